/*
 * MyBatis mapper for order detail rows that adds one raw SQL delete of every detail row belonging
 * to a given order id.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.mapper;

import com.lorlalio.business.supbusiness.proequipmentcorp.order.bean.CorpRentOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: 备注：设备租赁-订单明细
 */
@Mapper
public interface CorpRentOrderDetailMapper extends BaseCrudMapper<CorpRentOrderDetailEntity> {

    /**
     * Deletes all matching rows in one statement, however many details the order has.
     */
    @Delete("delete from ejc_proequipmentcorp_rent_order_detail where order_id = #{orderId} ")
    Boolean deleteOrderDetailByOrderId(Long orderId);
}
