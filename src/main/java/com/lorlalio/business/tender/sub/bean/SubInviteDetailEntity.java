/*
 * Maps ejc_tender_sub_invite_detail, one bill item of an invitation with quantity, tax rate and
 * amounts; SubDocumentDetailEntity has the same columns keyed by document instead.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 招标明细: one row of a subcontract invitation.
 */
@Data
@TableName("ejc_tender_sub_invite_detail")
public class SubInviteDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Lombok's equals covers only the fields declared here, not BaseEntity's.
     */
    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "doc_id")
    private Long docId;

    @TableField(value = "doc_category_id")
    private Long docCategoryId;

    @TableField(value = "rule")
    private String rule;

    @TableField(value = "content")
    private String content;

    @TableField(value = "num")
    private BigDecimal num;

    @TableField(value = "tax_rate")
    private BigDecimal taxRate;

    /**
     * mny and taxMny are stored as given; nothing here derives them from num and taxRate.
     */
    @TableField(value = "mny")
    private BigDecimal mny;

    @TableField(value = "tax_mny")
    private BigDecimal taxMny;

    @TableField(value = "memo")
    private String memo;
}
