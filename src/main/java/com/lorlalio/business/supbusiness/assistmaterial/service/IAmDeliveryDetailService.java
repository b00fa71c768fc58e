/*
 * Service contract for delivery-detail entities that declares nothing beyond what the base service
 * provides.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmDeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAmDeliveryDetailService extends IBaseService<AmDeliveryDetailEntity> {
}
