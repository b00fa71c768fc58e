package com.lorlalio.business.tender.template.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.template.bean.TemplateDetailEntity} that callers send and receive.
 */
@Data
public class TemplateDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String scoringRubrics;
    private String scoringStandards;
    private Integer scoreValues;
    private String memo;
    private Long templateId;
}
