/*
 * Maps ejc_performance_contract for MyBatis-Plus with explicit column names. It holds a project's
 * bond contract state, its pay and withholding codes, and the due, deducted and remaining amounts.
 * Lombok's equals and hashCode include BaseEntity's fields.
 */
package com.lorlalio.business.performance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 履约保证金合同
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_performance_contract")
public class PerformanceContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The deduction and return bill entities also carry a project_id column.
     */
    @TableField("project_id")
    private Long projectId;

    @TableField("bill_state")
    private Integer billState;

    /** 缴纳方式 */
    @TableField("pay_type")
    private Integer payType;

    /** 扣留方式 */
    @TableField("withholding_type")
    private Integer withholdingType;

    /** 履约保证金是否待退还（1：是） */
    @TableField("performance_bond_return")
    private Integer performanceBondReturn;

    /** 应缴金额 */
    @TableField("amount_due")
    private BigDecimal amountDue;

    /** 已扣款金额 */
    @TableField("already_deducted_amount")
    private BigDecimal alreadyDeductedAmount;

    /** 剩余金额 */
    @TableField("remain_amount")
    private BigDecimal remainAmount;
}
