package com.lorlalio.business.bedget.service;

import com.lorlalio.business.change.bean.ChangeconsdrawbudgetdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changeconsdrawbudgetdetail; CRUD comes from IBaseService.
 */
public interface IChangeconsdrawbudgetdetailService extends IBaseService<ChangeconsdrawbudgetdetailEntity> {

}
