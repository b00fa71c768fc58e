/*
 * Holds a risk identification of a contract as a Lombok data holder, with its level, a second
 * level, description, opinion and suggestion.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 风险识别
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RiskIdentifiVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer status;

    private String riskLevel;

    private String riskLevelAgain;

    private String riskDescription;

    private String riskOpinion;

    private Long contractId;

    private Long agentId;

    private String improveSuggest;

    /**
     * Starts as an empty list of history records, so callers can add to it without a null check.
     */
    private List<RiskIdentifiHisVO> riskIdentifiHisList = new ArrayList<>();
}
