/*
 * Reads order detail rows for one order or for several orders. Each method builds a MyBatis-Plus
 * condition on the order_id column and passes it to the inherited list method. SupOrderServiceImpl
 * calls both methods through ISupOrderDetailService to attach detail lines to order headers.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.material.bean.SupOrderDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.mapper.SupOrderDetailMapper;
import com.lorlalio.business.zdssupbusiness.material.service.ISupOrderDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("supOrderDetailService")
public class SupOrderDetailServiceImpl extends BaseServiceImpl<SupOrderDetailMapper, SupOrderDetailEntity> implements ISupOrderDetailService {

    @Override
    public List<SupOrderDetailEntity> getAllByOrderId(Long orderId) {
        QueryWrapper<SupOrderDetailEntity> query = new QueryWrapper<>();
        // Equality on order_id returns only the lines of that one order.
        query.eq("order_id", orderId);
        return super.list(query);
    }

    @Override
    public List<SupOrderDetailEntity> getAllByOrderIds(List<Long> orderIds) {
        QueryWrapper<SupOrderDetailEntity> query = new QueryWrapper<>();
        // An IN condition on order_id returns the lines of all listed orders mixed in one list, so
        // a caller that needs them per order must group them by getOrderId.
        query.in("order_id", orderIds);
        return super.list(query);
    }
}
