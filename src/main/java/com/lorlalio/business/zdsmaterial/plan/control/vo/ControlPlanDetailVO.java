/*
 * Carries a control plan detail row to and from callers, with fields matching
 * ControlPlanDetailEntity by name and type.
 */
package com.lorlalio.business.zdsmaterial.plan.control.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资总控计划明细 (ControlPlanDetailEntity).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ControlPlanDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long planId;
    /**
     * rowType 1 marks a material new to the plan, as on the entity.
     */
    private Integer rowType;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    /**
     * The parent type fields name the second-level category above materialTypeId.
     */
    private Long parentMaterialTypeId;
    private String parentMaterialTypeCode;
    private String parentMaterialTypeName;
    private String propertyValue;
    private Long unitId;
    private BigDecimal num;
}
