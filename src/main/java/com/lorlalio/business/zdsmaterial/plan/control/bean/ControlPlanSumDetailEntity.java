/*
 * Maps one row of the control plan sum detail table: a material under a project and its org, with
 * the controlled quantity, the quantity already planned, and price fields.
 * ControlPlanSumDetailServiceImpl reads these rows for the purchase ledger, the change counts and
 * the export.
 */
package com.lorlalio.business.zdsmaterial.plan.control.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资总控计划汇总明细: a material of a project's control plan sum, its controlled quantity (num) and the quantity
 * already taken into purchase plans (planNum).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_control_plan_sum_detail")
public class ControlPlanSumDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * planId is the id of the ControlPlanSumEntity this row belongs to, and there is one sum per
     * project.
     */
    private Long planId;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    private String propertyValue;
    private Long unitId;
    private String unitName;
    /**
     * num less planNum is what is still open for purchase plans; ControlPlanSumDetailVO carries
     * that difference as surplusPlanNum.
     */
    private BigDecimal num;
    private BigDecimal planNum;
    private BigDecimal price;
    private BigDecimal mny;
    private String memo;
}
