/*
 * Carries a plan header and its rows as PlanDetailVO items. The Lombok equals compares the list
 * element by element, so two plans that differ in a single row are unequal.
 */
package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 需用计划: a project's material plan with its rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PlanVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long orgId;

    private List<PlanDetailVO> planDetailList;

    private Long projectId;

    private String billCode;

    private String materialName;

    private Integer planFlag;

    private Integer referState;

    private Integer purchaseReferState;
}
