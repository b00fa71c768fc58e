package com.lorlalio.business.bedget.service;

import com.lorlalio.business.change.bean.ChangedesignestimatedetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changedesignestimatedetail; CRUD comes from IBaseService.
 */
public interface IChangedesignestimatedetailService extends IBaseService<ChangedesignestimatedetailEntity> {

}
