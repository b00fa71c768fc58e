/*
 * Declares the service contract for ConcreteOrderDetailEntity, adding nothing to the generic
 * operations of IBaseService.
 */
package com.lorlalio.business.promaterial.order.service;

import com.lorlalio.business.promaterial.order.bean.ConcreteOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IConcreteOrderDetailService extends IBaseService<ConcreteOrderDetailEntity> {


}
