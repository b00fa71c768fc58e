/*
 * Typed service contract for MaterialDeliveryDetailEntity, adding nothing beyond the generic
 * IBaseService operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialDeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialDeliveryDetailService extends IBaseService<MaterialDeliveryDetailEntity> {

}
