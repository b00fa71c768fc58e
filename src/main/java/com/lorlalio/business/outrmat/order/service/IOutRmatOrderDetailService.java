package com.lorlalio.business.outrmat.order.service;

import com.lorlalio.business.outrmat.order.bean.OutRmatOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatOrderDetailService extends IBaseService<OutRmatOrderDetailEntity> {

    /** Deletes the rows of an order; true when any was deleted. */
    boolean deleteOrderDetailByOrderId(Long orderId);
}
