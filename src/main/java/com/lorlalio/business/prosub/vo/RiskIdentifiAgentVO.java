package com.lorlalio.business.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同风险识别结果: one risk the identification agent found in a contract (contractId), with the
 * fields of RiskIdentifiAgentEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RiskIdentifiAgentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String riskLevel;

    private String conContractContext;

    private String subContractContext;

    private String riskContext;

    private String riskAngle;

    private Long contractId;

    private String riskSource;

    private String improveSuggest;
}
