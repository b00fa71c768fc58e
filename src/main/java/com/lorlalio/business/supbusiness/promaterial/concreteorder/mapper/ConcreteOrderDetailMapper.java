/*
 * MyBatis mapper for concrete order detail rows; it inherits generic CRUD from BaseCrudMapper and
 * adds one hand-written SQL delete keyed on the parent order.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.mapper;

import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: ConcreteOrderDetailMapper
 */
@Mapper
public interface ConcreteOrderDetailMapper extends BaseCrudMapper<ConcreteOrderDetailEntity> {

    /**
     * Physically removes all detail rows of one order; MyBatis returns false when no row matched.
     */
    @Delete("delete from ejc_promaterial_concrete_order_detail where order_id = #{orderId} ")
	Boolean deleteOrderDetailByOrderId(Long orderId);

}
