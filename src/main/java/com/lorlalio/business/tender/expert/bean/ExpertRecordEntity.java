/*
 * Maps one row of ejc_tender_expert_record, which ties an expert to one supplier's scheme within
 * an invitation's document and holds a bill state; equals and hashCode also weigh BaseEntity's
 * fields.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专家评分记录: one expert's scoring of one supplier's scheme of a tender; its scores are ExpertRecordScoreEntity
 * rows (record_id).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_expert_record")
public class ExpertRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "document_id")
    private Long documentId;

    @TableField(value = "expert_id")
    private Long expertId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    /**
     * supplierName and schemeName are stored on the record next to their ids, so they keep the
     * text written at save time.
     */
    @TableField(value = "supplier_name")
    private String supplierName;

    @TableField(value = "document_scheme_id")
    private Long documentSchemeId;

    @TableField(value = "scheme_name")
    private String schemeName;

    @TableField(value = "bill_state")
    private Integer billState;
}
