/*
 * Mapper for the split detail rows of an invite, which form a tree through parent_id. It adds a
 * query that returns only the leaf rows.
 */
package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubInviteDetailBidderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * @ClassName ProsubInviteDetailBidderMapper
 * @Description 分包邀请招标拆分清单Mapper
 **/
@Mapper
public interface ProsubInviteDetailBidderMapper extends BaseCrudMapper<ProsubInviteDetailBidderEntity> {

    /**
     * Keeps the live rows of the invite whose id is no row's parent_id. The parent_id is not null
     * filter matters, because one NULL in a NOT IN list would make the query return nothing. The
     * inner query ignores dr, so a row with only deleted children is still left out. Example: rows
     * 1 (no parent), 2 and 3 (parent 1) return rows 2 and 3.
     */
    @Select("SELECT * FROM `ejc_tender_prosub_invite_detail_bidder` where invite_id = #{inviteId} and dr = 0 and id not in (SELECT parent_id FROM `ejc_tender_prosub_invite_detail_bidder`  where  invite_id = #{inviteId} and  parent_id is not null)")
    List<ProsubInviteDetailBidderEntity> selectSonDetail(Long inviteId);
}
