/*
 * Maps one row of ejc_tender_sub_talk_record, with a bill code and an org. The generated equals
 * and hashCode also compare BaseEntity's fields.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包谈判记录: the record of one negotiation round (talkNum) of a document (billId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_sub_talk_record")
public class SubTalkRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * No link to a SubTalkEntity is declared here, so a record is found by billId and talkNum
     * together.
     */
    @TableField(value = "bill_id")
    private Long billId;

    @TableField(value = "talk_num")
    private Integer talkNum;

    @TableField(value = "org_id")
    private Long orgId;
}
