/*
 * Maps one picking row of a subcontract settlement to the ejc_prosub_settle_picking table. It
 * holds untaxed and taxed cost amounts, subject and WBS references, and the source bill it came
 * from. The settle_id column ties it to its settlement's settlePickingList.
 */
package com.lorlalio.business.supbusiness.prosub.settle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A picking row of a subcontract settlement.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_settle_picking")
public class SettlePickingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("settle_id")
    private Long settleId;

    @TableField("settle_date")
    private Date settleDate;

    @TableField("cost_mny")
    private BigDecimal costMny;

    @TableField("cost_tax_mny")
    private BigDecimal costTaxMny;

    /**
     * Held as a BigDecimal, so any comparison against a code value should use compareTo.
     * BigDecimal.equals also weighs scale, which makes 1 and 1.0 unequal.
     */
    @TableField("deduct_money_type")
    private BigDecimal deductMoneyType;

    @TableField("picking_subject_code")
    private String pickingSubjectCode;

    @TableField("picking_subject_id")
    private Long pickingSubjectId;

    @TableField("picking_subject_name")
    private String pickingSubjectName;

    @TableField("picking_wbs_id")
    private Long pickingWbsId;

    @TableField("picking_wbs_code")
    private String pickingWbsCode;

    @TableField("picking_wbs_name")
    private String pickingWbsName;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_bill_code")
    private String sourceBillCode;
}
