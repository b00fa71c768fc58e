/*
 * Holds one plan row: its plan and project ids, its material with category, spec and price, and
 * five quantity fields. Lombok generates accessors, and equals/hashCode that also take in BaseVO's
 * fields.
 */
package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 需用计划明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PlanDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long planId;
    private Long projectId;
    private Long materialId;
    private String materialName;
    private BigDecimal num;
    private BigDecimal surplusNums;
    private BigDecimal outStoreSurplusNum;

    private String materialCategoryName;

    private BigDecimal nums;

    private BigDecimal price;

    private String spec;

    private BigDecimal occupyNums;
}
