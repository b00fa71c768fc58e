/*
 * Maps one row of ejc_profinance_plan_temporary, linking a plan to one rental settlement;
 * PlanTemporaryServiceImpl sums temporaryPlanPayment grouped by temporarySettleId across these
 * rows.
 */
package com.lorlalio.business.profinance.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 资金计划临时机械租赁结算明细: the planned payment of one 临时机械租赁结算 (temporarySettleId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_plan_temporary")
public class PlanTemporaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("plan_id")
    private Long planId;

    /**
     * Only rows whose state is the committed or passed code enter PlanTemporaryServiceImpl's
     * totals; a row in any other state is left out of every sum.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("temporary_settle_id")
    private Long temporarySettleId;

    @TableField("temporary_settle_code")
    private String temporarySettleCode;

    /** 本次计划付款 */
    @TableField("temporary_plan_payment")
    private BigDecimal temporaryPlanPayment;

    @TableField("close_state")
    private String closeState;
}
