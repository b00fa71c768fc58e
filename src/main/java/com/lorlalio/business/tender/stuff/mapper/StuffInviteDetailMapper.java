/*
 * MyBatis mapper for StuffInviteDetailEntity that adds a bulk delete by invite.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffInviteDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StuffInviteDetailMapper extends BaseCrudMapper<StuffInviteDetailEntity> {

    /**
     * Physically removes the invite's rows that have dr = 0. Rows whose dr is not 0 stay in the
     * table.
     */
    @Delete(" DELETE FROM ejc_tender_stuff_invite_detail WHERE invite_id = #{inviteId} and dr = 0")
    void delByInviteId(Long inviteId);
}
