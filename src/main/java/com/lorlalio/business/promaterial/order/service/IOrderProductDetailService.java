/*
 * Service contract for OrderProductDetailEntity that adds nothing to the base service.
 */
package com.lorlalio.business.promaterial.order.service;

import com.lorlalio.business.promaterial.order.bean.OrderProductDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOrderProductDetailService extends IBaseService<OrderProductDetailEntity> {
}
