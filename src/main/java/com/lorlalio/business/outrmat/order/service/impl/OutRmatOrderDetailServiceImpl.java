/*
 * Stores an order's material rows and can clear all rows of one order at once.
 */
package com.lorlalio.business.outrmat.order.service.impl;

import com.lorlalio.business.outrmat.order.bean.OutRmatOrderDetailEntity;
import com.lorlalio.business.outrmat.order.mapper.OutRmatOrderDetailMapper;
import com.lorlalio.business.outrmat.order.service.IOutRmatOrderDetailService;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRmatOrderDetailService")
public class OutRmatOrderDetailServiceImpl extends BaseServiceImpl<OutRmatOrderDetailMapper, OutRmatOrderDetailEntity> implements IOutRmatOrderDetailService {

    @Override
    public boolean deleteOrderDetailByOrderId(Long orderId) {
        // One delete by order_id, with no read of the rows first; the order header is left
        // untouched.
        return remove(new LambdaQueryWrapper<OutRmatOrderDetailEntity>().eq(OutRmatOrderDetailEntity::getOrderId, orderId));
    }
}
