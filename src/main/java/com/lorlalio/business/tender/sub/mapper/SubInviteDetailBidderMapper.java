/*
 * Handles the bidder scope rows of invite detail lines, which nest through parent_id, and adds a
 * query that returns only the leaf rows of an invite.
 */
package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubInviteDetailBidderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 * C30详细清单招标范围 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubInviteDetailBidderMapper extends BaseCrudMapper<SubInviteDetailBidderEntity> {

    /**
     * Keeps rows with dr = 0 that no other row of the invite names as its parent. The parent_id is
     * not null filter matters because one NULL in a NOT IN list makes the whole condition false
     * for every row.
     */
    @Select("SELECT * FROM `ejc_tender_sub_invite_detail_bidder` where invite_id = #{inviteId} and dr = 0 and id not in (SELECT parent_id FROM `ejc_tender_sub_invite_detail_bidder`  where  invite_id = #{inviteId} and  parent_id is not null)")
    List<SubInviteDetailBidderEntity> selectSonDetail(Long inviteId);
}
