/*
 * Service contract for OrderDetailEntity, adding nothing beyond the operations inherited from the
 * base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.OrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOrderDetailService extends IBaseService<OrderDetailEntity> {
}
