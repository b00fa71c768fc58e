/*
 * Service contract for rent order details that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.order.service;

import com.lorlalio.business.order.bean.RentOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentOrderDetailService extends IBaseService<RentOrderDetailEntity> {
}
