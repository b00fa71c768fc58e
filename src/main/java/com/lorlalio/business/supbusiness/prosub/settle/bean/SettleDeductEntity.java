/*
 * Maps one deduction row of a subcontract settlement to the ejc_prosub_settle_deduct table through
 * MyBatis-Plus, with each field bound to the column named in its @TableField. The settle_id column
 * ties the row to its settlement, whose settleDeductList gathers such rows by that property.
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
 * A deduction row of a subcontract settlement.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_settle_deduct")
public class SettleDeductEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The untaxed and taxed amounts are separate columns, and this entity does not derive one from
     * the other.
     */
    @TableField("deduct_mny")
    private BigDecimal deductMny;

    @TableField("deduct_subject_code")
    private String deductSubjectCode;

    @TableField("deduct_subject_id")
    private Long deductSubjectId;

    @TableField("deduct_subject_name")
    private String deductSubjectName;

    @TableField("deduct_tax_mny")
    private BigDecimal deductTaxMny;

    @TableField("deduct_wbs_code")
    private String deductWbsCode;

    @TableField("deduct_wbs_id")
    private Long deductWbsId;

    @TableField("deduct_wbs_name")
    private String deductWbsName;

    @TableField("happen_date")
    private Date happenDate;

    @TableField("input_cost_flag")
    private Integer inputCostFlag;

    @TableField("reward_deduction_type")
    private Integer rewardDeductionType;

    @TableField("settle_id")
    private Long settleId;

    /**
     * Numeric id of the row's source, stored next to sourceBillCode. It is a Long here, while
     * SettleEntity declares its own sourceId as a String.
     */
    @TableField("source_id")
    private Long sourceId;

    @TableField("source_bill_code")
    private String sourceBillCode;
}
