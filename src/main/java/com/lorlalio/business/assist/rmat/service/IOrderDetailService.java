/*
 * Binds the generic IBaseService operations to OrderDetailEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.OrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOrderDetailService extends IBaseService<OrderDetailEntity> {

}
