/*
 * Mapper for invite detail rows, adding a bulk delete of an invite's detail rows.
 */
package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherInviteDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherInviteDetailMapper extends BaseCrudMapper<OtherInviteDetailEntity>{

    /**
     * Physically removes only the rows of this invite whose dr is 0; rows with any other dr value
     * stay in the table.
     */
    @Delete(" DELETE FROM ejc_tender_other_invite_detail WHERE invite_id = #{inviteId} and dr = 0")
    void delByInviteId(Long inviteId);
}
