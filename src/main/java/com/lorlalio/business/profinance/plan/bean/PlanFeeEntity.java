/*
 * Maps one row of ejc_profinance_plan_fee, the planned payment a plan makes toward one fee;
 * PlanFeeServiceImpl sums feePlanPayment grouped by feeId across these rows.
 */
package com.lorlalio.business.profinance.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 资金计划其他零星费用明细: the planned payment of one 其他零星费用 (feeId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_plan_fee")
public class PlanFeeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("plan_id")
    private Long planId;

    /**
     * PlanFeeServiceImpl counts a row toward the accumulated total only when this holds the
     * committed or passed code; rows in any other state add nothing.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("fee_id")
    private Long feeId;

    @TableField("fee_code")
    private String feeCode;

    /** 本次计划付款 */
    @TableField("fee_plan_payment")
    private BigDecimal feePlanPayment;

    @TableField("close_state")
    private String closeState;
}
