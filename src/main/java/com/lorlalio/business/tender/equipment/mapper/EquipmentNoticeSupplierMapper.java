/*
 * MyBatis mapper for EquipmentNoticeSupplierEntity, adding one update that marks a row's state.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface EquipmentNoticeSupplierMapper extends BaseCrudMapper<EquipmentNoticeSupplierEntity> {
    /**
     * Sets state to 1 on the row with this id whatever its current state. MyBatis turns the
     * affected-row count into the Boolean, which is true when a row was updated.
     */
    @Update("UPDATE ejc_tender_equipment_notice_supplier SET state = 1 WHERE id = #{id} ")
    Boolean updateState(Long id);
}
