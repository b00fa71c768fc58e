/*
 * MyBatis mapper for EquipmentInviteDetailEntity that adds a bulk delete of an invite's detail
 * rows.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EquipmentInviteDetailMapper extends BaseCrudMapper<EquipmentInviteDetailEntity> {

    /**
     * Removes every row of inviteId whose dr is 0 as a real DELETE; rows with any other dr value
     * remain untouched.
     */
    @Delete(" DELETE FROM ejc_tender_equipment_invite_detail WHERE invite_id = #{inviteId} and dr = 0")
    void delByInviteId(Long inviteId);
}
