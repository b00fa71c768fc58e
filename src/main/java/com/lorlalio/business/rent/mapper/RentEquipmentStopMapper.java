/*
 * MyBatis mapper for equipment-stop rows, adding a cascading delete to the CRUD inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentEquipmentStopEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RentEquipmentStopMapper extends BaseCrudMapper<RentEquipmentStopEntity> {

    /**
     * The LEFT JOIN removes the master row and every sub row whose pid equals the id; a master
     * with no sub rows is still deleted.
     */
    @Delete("DELETE m,s FROM ejc_proequipment_rent_equipment_stop m LEFT JOIN ejc_proequipment_rent_equipment_stop_sub s ON m.id = s.pid WHERE m.id = #{id}")
    Boolean delById(@Param("id") Long id);
}
