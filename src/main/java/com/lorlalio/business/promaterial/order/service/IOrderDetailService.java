/*
 * Declares the service contract for OrderDetailEntity, with only the operations IBaseService
 * already defines.
 */
package com.lorlalio.business.promaterial.order.service;

import com.lorlalio.business.promaterial.order.bean.OrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOrderDetailService extends IBaseService<OrderDetailEntity> {


}
