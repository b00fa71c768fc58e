/*
 * MyBatis mapper for order detail rows; adds to the inherited CRUD a delete keyed by the parent
 * order.
 */
package com.lorlalio.business.supbusiness.mapper;

import com.lorlalio.business.supbusiness.bean.OrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * 采购订单明细表Mapper
 */
@Mapper
public interface OrderDetailMapper extends BaseCrudMapper<OrderDetailEntity> {

    /**
     * Removes every detail row of one order in a single statement.
     */
    @Delete("delete from ejc_wzxt_order_detail where order_id = #{orderId} ")
    Boolean deleteOrderDetailByOrderId(Long orderId);


}
