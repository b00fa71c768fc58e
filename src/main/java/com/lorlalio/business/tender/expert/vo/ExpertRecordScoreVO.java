/*
 * Carries one scored rubric line of an expert's record between callers and the service, with its
 * standards, score, weight and the template line it sits under.
 */
package com.lorlalio.business.tender.expert.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.expert.bean.ExpertRecordScoreEntity} that callers send and receive.
 */
@Data
public class ExpertRecordScoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long recordId;
    private Long scoringTemplateDetailId;
    private String scoringRubrics;
    private String scoringStandards;
    private Integer scoreValues;
    /**
     * Kept as BigDecimal for exact decimals, apart from the Integer scoreValues; neither is
     * computed from the other here.
     */
    private BigDecimal score;
    private Integer billState;
    private Long scoringTemplateDetailParentId;
    private BigDecimal weight;
}
