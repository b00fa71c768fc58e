/*
 * Service type for order-delivery rows, offering only IBaseService's generic operations on them.
 */
package com.lorlalio.business.outrmat.order.service;

import com.lorlalio.business.outrmat.order.bean.OutRmatOrderDeliveryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatOrderDeliveryService extends IBaseService<OutRmatOrderDeliveryEntity> {

}
