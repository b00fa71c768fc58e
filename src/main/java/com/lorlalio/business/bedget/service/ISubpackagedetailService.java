package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.SubpackagedetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Subpackagedetail; CRUD comes from IBaseService.
 */
public interface ISubpackagedetailService extends IBaseService<SubpackagedetailEntity> {

}
