package com.lorlalio.business.change.service;

import com.lorlalio.business.change.bean.ChangePlanprojectdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of ChangePlanprojectdetail; CRUD comes from IBaseService.
 */
public interface IChangePlanprojectdetailService extends IBaseService<ChangePlanprojectdetailEntity> {

}
