package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.SubpackageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Subpackage; CRUD comes from IBaseService.
 */
public interface ISubpackageService extends IBaseService<SubpackageEntity> {

}
