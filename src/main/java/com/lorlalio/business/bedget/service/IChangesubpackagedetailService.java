package com.lorlalio.business.bedget.service;

import com.lorlalio.business.change.bean.ChangesubpackagedetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changesubpackagedetail; CRUD comes from IBaseService.
 */
public interface IChangesubpackagedetailService extends IBaseService<ChangesubpackagedetailEntity> {

}
