package com.lorlalio.business.bedget.service;

import com.lorlalio.business.change.bean.ChangeestimatesummarydetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changeestimatesummarydetail; CRUD comes from IBaseService.
 */
public interface IChangeestimatesummarydetailService extends IBaseService<ChangeestimatesummarydetailEntity> {

}
