/*
 * Typed service contract for MaterialChangePaymentEntity, adding nothing beyond the generic
 * IBaseService operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialChangePaymentService extends IBaseService<MaterialChangePaymentEntity> {

}
