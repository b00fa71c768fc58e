/*
 * Declares the service contract for allot order detail rows, using only the generic operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.order.service;

import com.lorlalio.business.zdsmaterial.cloudstore.order.bean.AllotOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAllotOrderDetailService extends IBaseService<AllotOrderDetailEntity> {
}
