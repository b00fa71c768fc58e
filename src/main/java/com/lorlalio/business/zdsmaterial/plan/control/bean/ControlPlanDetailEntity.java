package com.lorlalio.business.zdsmaterial.plan.control.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资总控计划明细: a material row of a control plan or of its change (on a change, num is what the change adds).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_control_plan_detail")
public class ControlPlanDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long planId;
    /** 1: a material new to the plan */
    private Integer rowType;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    /** the second-level category the row's category lies under */
    private Long parentMaterialTypeId;
    private String parentMaterialTypeCode;
    private String parentMaterialTypeName;
    private String propertyValue;
    private Long unitId;
    private BigDecimal num;
}
