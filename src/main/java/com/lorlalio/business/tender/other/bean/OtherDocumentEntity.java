package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 其他招标文件: the columns its deadline changes and its approval hook read (name, project, offer deadline),
 * and the talk's: its org and its negotiation round (talkNum).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_other_document")
public class OtherDocumentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "document_name")
    private String documentName;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "offer_end_time")
    private Date offerEndTime;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "talk_num")
    private Integer talkNum;
}
