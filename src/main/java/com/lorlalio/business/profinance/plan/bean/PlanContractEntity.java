package com.lorlalio.business.profinance.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 资金计划合同明细, a tree: parentId links a row to its parent row; tid/tpid are the ids the
 * page gives a new row and its parent before they are saved.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_plan_contract")
public class PlanContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("plan_id")
    private Long planId;

    @TableField("parent_id")
    private Long parentId;

    @TableField("bill_state")
    private Integer billState;

    @TableField("bill_state_name")
    private String billStateName;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_code")
    private String contractCode;

    /** 付款类型: 预付款 / 进度款 */
    @TableField("contract_payment_type")
    private String contractPaymentType;

    /** 本次计划付款 */
    @TableField("contract_plan_payment")
    private BigDecimal contractPlanPayment;

    /** 进度款抵扣预付款 */
    @TableField("contract_deduction_advance_payment")
    private BigDecimal contractDeductionAdvancePayment;

    /** 释放申请金额 */
    @TableField("release_apply_mny")
    private BigDecimal releaseApplyMny;

    @TableField("close_state")
    private String closeState;

    @TableField(exist = false)
    private String tid;

    @TableField(exist = false)
    private String tpid;
}
