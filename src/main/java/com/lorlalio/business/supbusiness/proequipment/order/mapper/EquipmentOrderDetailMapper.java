/*
 * Gives MyBatis access to the rental order detail table, with the generic CRUD of BaseCrudMapper
 * and a bulk delete keyed by the parent order.
 */
package com.lorlalio.business.supbusiness.proequipment.order.mapper;

import com.lorlalio.business.supbusiness.proequipment.order.bean.EquipmentOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EquipmentOrderDetailMapper extends BaseCrudMapper<EquipmentOrderDetailEntity> {

	/**
	 * A plain SQL delete that removes every detail row carrying the given order_id.
	 */
	@Delete("delete from ejc_proequipment_rent_order_detail where order_id = #{orderId} ")
	Boolean deleteOrderDetailByOrderId(Long orderId);
}
