/*
 * Maps one row of ejc_tender_sub_talk, tied to an invitation, its document and an org, with a bill
 * code and an end time. The generated equals and hashCode also compare BaseEntity's fields.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包洽商谈判: one round (talkNum) of negotiation on a document; later rounds name the first in firstTalkId.
 * publishFlag 1 until published, then 0.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_sub_talk")
public class SubTalkEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "document_id")
    private Long documentId;

    @TableField(value = "org_id")
    private Long orgId;

    /**
     * The Long type allows null here, and no check ties firstTalkId to talkNum, so keeping the two
     * consistent rests with the caller.
     */
    @TableField(value = "first_talk_id")
    private Long firstTalkId;

    @TableField(value = "talk_num")
    private Integer talkNum;

    @TableField(value = "end_time")
    private Date endTime;

    @TableField(value = "publish_flag")
    private Integer publishFlag;
}
