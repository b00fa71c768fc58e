/*
 * Adds one validation step on an order cancellation entity to the base CRUD service; because it
 * returns void, it reports no result through a return value.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.OrderCancelEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOrderCancelService extends IBaseService<OrderCancelEntity> {
    /**
     * 作废校验
     * @param orderCancel
     */
    public void  checkCancel(OrderCancelEntity orderCancel );
}
