/*
 * Service contract for delivery detail rows with only the generic IBaseService operations.
 */
package com.lorlalio.business.supbusiness.service;

import com.lorlalio.business.supbusiness.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDeliveryDetailService extends IBaseService<DeliveryDetailEntity> {
}
