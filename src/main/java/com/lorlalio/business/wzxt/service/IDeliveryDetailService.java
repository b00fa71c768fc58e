/*
 * Declares the service contract for DeliveryDetailEntity, with only the generic IBaseService
 * operations inherited.
 */
package com.lorlalio.business.wzxt.service;

import com.lorlalio.business.wzxt.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDeliveryDetailService extends IBaseService<DeliveryDetailEntity> {
}
