/*
 * Mapper for equipment start bills. delById runs one multi-table DELETE: the LEFT JOIN on pid
 * removes the main row together with all of its sub rows, and it still removes the main row when
 * that row has no sub rows.
 */
package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentEquipmentStartEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 设备租赁调拨进场单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentEquipmentStartMapper extends BaseCrudMapper<RentEquipmentStartEntity> {
    @Delete("DELETE m,s FROM ejc_proequipment_rent_equipment_start m LEFT JOIN ejc_proequipment_rent_equipment_start_sub s ON m.id = s.pid WHERE m.id = #{id}")
    Boolean   delById(@Param("id")Long id);

}
