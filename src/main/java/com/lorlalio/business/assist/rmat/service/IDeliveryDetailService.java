/*
 * Binds the generic IBaseService operations to DeliveryDetailEntity and declares no methods of its
 * own.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDeliveryDetailService extends IBaseService<DeliveryDetailEntity> {

}
