/*
 * Gives MyBatis access to the rental order table, with the generic CRUD of BaseCrudMapper and a
 * direct delete of a single order.
 */
package com.lorlalio.business.supbusiness.proequipment.order.mapper;

import com.lorlalio.business.supbusiness.proequipment.order.bean.EquipmentOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EquipmentOrderMapper extends BaseCrudMapper<EquipmentOrderEntity> {

	/**
	 * A plain SQL delete that removes the order row whose id matches.
	 */
	@Delete("delete from ejc_proequipment_rent_order where id = #{id} ")
	Boolean deleteOrder(Long id);
}
