/*
 * Carries one contract line of a plan for display, with further lines of the same type nested
 * under children, so a plan's contract lines can form a tree of any depth. The textual
 * billStateName and closeState sit beside the numeric billState and carry no link to it here.
 */
package com.lorlalio.business.profinance.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 资金计划合同明细, a node of the contract tree (tid/tpid, children).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PlanContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long planId;
    private Long parentId;
    private Integer billState;
    private String billStateName;
    private Long contractId;
    private String contractCode;
    private String contractPaymentType;
    private BigDecimal contractPlanPayment;
    private BigDecimal contractDeductionAdvancePayment;
    private BigDecimal releaseApplyMny;
    private String closeState;
    private String tid;
    private String tpid;
    private List<PlanContractVO> children;
}
