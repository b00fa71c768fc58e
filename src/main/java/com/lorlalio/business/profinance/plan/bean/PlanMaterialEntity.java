/*
 * Maps one row of ejc_profinance_plan_material, linking a plan to one material settlement;
 * PlanMaterialServiceImpl sums materialPlanPayment grouped by materialSettleId across these rows.
 */
package com.lorlalio.business.profinance.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 资金计划零星材料采购结算明细: the planned payment of one 零星材料采购结算 (materialSettleId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_plan_material")
public class PlanMaterialEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("plan_id")
    private Long planId;

    /**
     * Only rows whose state is the committed or passed code enter PlanMaterialServiceImpl's
     * totals; a row in any other state is left out of every sum.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("material_settle_id")
    private Long materialSettleId;

    @TableField("material_settle_code")
    private String materialSettleCode;

    /** 本次计划付款 */
    @TableField("material_plan_payment")
    private BigDecimal materialPlanPayment;

    @TableField("close_state")
    private String closeState;
}
