/*
 * MyBatis mapper for order detail rows that adds one hand-written delete to the inherited
 * BaseCrudMapper statements.
 */
package com.lorlalio.business.supbusiness.promaterial.order.mapper;

import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialOrderDetailMapper extends BaseCrudMapper<MaterialOrderDetailEntity> {

    /**
     * Removes every detail row with this order_id, whether zero, one or many; MyBatis turns the
     * row count into true when at least one row went.
     */
    @Delete("delete from ejc_promaterial_order_detail where order_id = #{orderId} ")
    Boolean deleteOrderDetailByOrderId(Long orderId);
}
