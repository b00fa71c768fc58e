/*
 * Typed service contract for MaterialContractPaymentEntity, adding nothing beyond the generic
 * IBaseService operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialContractPaymentService extends IBaseService<MaterialContractPaymentEntity> {

}
