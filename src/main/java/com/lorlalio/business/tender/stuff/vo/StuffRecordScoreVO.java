/*
 * Carries one scored rubric of a record, linked by recordId and scoringTemplateDetailId.
 */
package com.lorlalio.business.tender.stuff.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.stuff.bean.StuffRecordScoreEntity}: one scoring row of a record.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StuffRecordScoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long recordId;
    private Long scoringTemplateDetailId;
    private String scoringRubrics;
    private String scoringStandards;
    /**
     * scoreValues and score are both Integer, so fractional marks cannot be held and either can be
     * null.
     */
    private Integer scoreValues;
    private Integer score;
    private Integer billState;
}
