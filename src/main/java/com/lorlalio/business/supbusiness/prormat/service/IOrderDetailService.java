/*
 * Service contract for OrderDetailEntity that adds nothing to the inherited IBaseService methods.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.OrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOrderDetailService extends IBaseService<OrderDetailEntity> {

}
