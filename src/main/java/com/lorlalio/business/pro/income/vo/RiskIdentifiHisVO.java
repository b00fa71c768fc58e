/*
 * Holds one history record of a risk identification as a Lombok data holder, with a pid,
 * contractId, agentId and operationRecord; it repeats the risk fields of RiskIdentifiVO.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 风险识别历史记录
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RiskIdentifiHisVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer status;

    private String riskLevel;

    private String riskLevelAgain;

    private String riskDescription;

    private String riskOpinion;

    private String operationRecord;

    private Long pid;

    private Long contractId;

    private Long agentId;

    private String improveSuggest;
}
