package com.lorlalio.business.change.service;

import com.lorlalio.business.change.bean.ChangesubpackagesupplydetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changesubpackagesupplydetail; CRUD comes from IBaseService.
 */
public interface IChangesubpackagesupplydetailService extends IBaseService<ChangesubpackagesupplydetailEntity> {

}
