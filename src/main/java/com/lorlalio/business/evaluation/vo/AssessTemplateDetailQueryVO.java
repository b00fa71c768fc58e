/*
 * Carries one row of AssessTemplateMapper.selectTemplateWithDetails: a template detail item beside
 * its parent item's ids and content, with its tree index.
 */
package com.lorlalio.business.evaluation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AssessTemplateDetailQueryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long templateId;

    private Long detailId;

    private Long parentId;

    private Long parentDetailId;

    private String parentContent;

    private String content;

    private String evaluateStandard;

    private BigDecimal deductionUpperLimit;

    private String treeIndex;
}
