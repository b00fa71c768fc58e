/*
 * Maps a row of ejc_tender_other_invite_detail, holding only its invitation's id beyond
 * BaseEntity's fields, which equals and hashCode leave out.
 */
package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 招标明细: one row of an other invitation.
 */
@Data
@TableName("ejc_tender_other_invite_detail")
public class OtherInviteDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;
}
