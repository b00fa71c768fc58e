package com.lorlalio.business.change.service;

import com.lorlalio.business.change.bean.ChangesubpackagedetaillEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changesubpackagedetaill; CRUD comes from IBaseService.
 */
public interface IChangesubpackagedetaillService extends IBaseService<ChangesubpackagedetaillEntity> {

}
