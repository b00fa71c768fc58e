/*
 * Typed service contract for MaterialRecordPaymentEntity, adding nothing beyond the generic
 * IBaseService operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialRecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialRecordPaymentService extends IBaseService<MaterialRecordPaymentEntity> {

}
