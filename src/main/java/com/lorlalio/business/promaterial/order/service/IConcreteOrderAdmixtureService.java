/*
 * Declares the service contract for ConcreteOrderAdmixtureEntity, adding nothing to the generic
 * operations of IBaseService.
 */
package com.lorlalio.business.promaterial.order.service;

import com.lorlalio.business.promaterial.order.bean.ConcreteOrderAdmixtureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IConcreteOrderAdmixtureService extends IBaseService<ConcreteOrderAdmixtureEntity> {


}
