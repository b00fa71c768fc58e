package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 招标明细(标段): one row of an invitation's lots, under its parent row.
 */
@Data
@TableName("ejc_tender_sub_invite_detail_bidder")
public class SubInviteDetailBidderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;
    @TableField(value = "parent_id")
    private Long parentId;

    /** the invitation a 定标立项's row is taken from */
    @TableField(value = "source_id")
    private Long sourceId;
}
