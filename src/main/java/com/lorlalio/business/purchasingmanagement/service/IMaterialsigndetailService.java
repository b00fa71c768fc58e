/*
 * Empty service interface for MaterialsigndetailEntity; each of its operations is inherited from
 * IBaseService for that entity.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.MaterialsigndetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialsigndetailService extends IBaseService<MaterialsigndetailEntity> {
}
