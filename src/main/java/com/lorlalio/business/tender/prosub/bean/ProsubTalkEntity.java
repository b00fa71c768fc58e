/*
 * Maps one negotiation round of a tender document. The document service finds rounds by billId,
 * which holds the document's id, and orders them by talkNum.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专业分包洽商谈判：招标文件（billId）的第 talkNum 轮报价，publishFlag 1 未发布、0 已发布
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_prosub_talk")
public class ProsubTalkEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "bill_id")
    private Long billId;

    /**
     * Pushed quotations go to the published round with the highest talkNum. The up-to-round view
     * includes every round whose talkNum is at most the chosen one's.
     */
    @TableField(value = "talk_num")
    private Integer talkNum;

    @TableField(value = "offer_end_time")
    private Date offerEndTime;

    @TableField(value = "publish_flag")
    private Integer publishFlag;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "memo")
    private String memo;
}
