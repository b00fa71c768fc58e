/*
 * Besides the scoring link, each row records the invitation, document, template and organisation
 * ids, the scorer's employee id and name, a tax memo and a bill state.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评标记录: one expert's scoring of one supplier's scheme of a material tender document; its scores are
 * StuffRecordScoreEntity rows (record_id).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_stuff_record")
public class StuffRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "document_id")
    private Long documentId;

    @TableField(value = "template_id")
    private Long templateId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;

    @TableField(value = "tax_memo")
    private String taxMemo;

    /**
     * The scheme's name and money with and without tax are stored on this row too, so a later
     * change to the scheme row leaves a saved record unchanged.
     */
    @TableField(value = "document_scheme_id")
    private Long documentSchemeId;

    @TableField(value = "scheme_name")
    private String schemeName;

    @TableField(value = "money")
    private BigDecimal money;

    @TableField(value = "money_tax")
    private BigDecimal moneyTax;

    @TableField(value = "employee_id")
    private Long employeeId;

    @TableField(value = "employee_name")
    private String employeeName;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "bill_state")
    private Integer billState;
}
