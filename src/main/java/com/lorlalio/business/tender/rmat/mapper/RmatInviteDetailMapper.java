/*
 * MyBatis mapper for invite detail rows, adding a bulk delete of the rows that belong to one
 * invite.
 */
package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatInviteDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
  * 物资加工邀标单子表 Mapper 接口
 * </p>
 */
@Mapper
public interface RmatInviteDetailMapper extends BaseCrudMapper<RmatInviteDetailEntity> {

    /**
     * Issues a real DELETE rather than flagging dr, and it removes only rows whose dr is still 0.
     */
    @Delete(" DELETE FROM ejc_tender_rmat_invite_detail WHERE invite_id = #{inviteId} and dr = 0")
    void delByInviteId(Long inviteId);
}
