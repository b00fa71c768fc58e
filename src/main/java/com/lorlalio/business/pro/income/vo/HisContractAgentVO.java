/*
 * Pairs a history contract's text with the reviewed contract's text and a difference analysis,
 * keyed by reviewId and customerId; Lombok generates the accessors and equals.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 历史合同对比: a history contract set against the contract under review.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class HisContractAgentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String hisContractName;

    private String hisConContractContext;

    private String conContractContext;

    private String diffAnalysis;

    private Long reviewId;

    private Long customerId;
}
