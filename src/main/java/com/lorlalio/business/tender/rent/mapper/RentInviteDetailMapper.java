/*
 * MyBatis mapper for invite detail rows that inherits the shared CRUD operations and adds a bulk
 * removal by invite.
 */
package com.lorlalio.business.tender.rent.mapper;

import com.lorlalio.business.tender.rent.bean.RentInviteDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * @desc   mapper接口
 *
 */
@Mapper
public interface RentInviteDetailMapper extends BaseCrudMapper<RentInviteDetailEntity> {

    /**
     * Physically deletes the invite's rows that have dr = 0. Rows whose dr is set are kept.
     */
    @Delete(" DELETE FROM ejc_tender_rent_invite_detail WHERE invite_id = #{inviteId} and dr = 0")
    void delByInviteId(Long inviteId);
}
