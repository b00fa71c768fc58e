/*
 * Maps one row of ejc_promaterial_bat_plan; each field is bound by @TableField to the column of
 * the same name in snake_case, and BaseEntity supplies the shared columns.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 招采计划: a batch (bid) plan with its purchase state (BatPlanEnum) and tender agent.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_bat_plan")
public class BatPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("plan_name")
    private String planName;

    /**
     * Integer code, separate from billState; the two are stored in different columns and can
     * differ.
     */
    @TableField("plan_state")
    private Integer planState;

    /**
     * Id and name are both stored, as are projectId with projectName, so the names are read from
     * their own columns and not looked up from the ids.
     */
    @TableField("trustees_id")
    private Long trusteesId;

    @TableField("trustees_name")
    private String trusteesName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("org_id")
    private Long orgId;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_code")
    private String parentOrgCode;

    @TableField("unit_name")
    private String unitName;

    @TableField("purchase_name")
    private String purchaseName;
}
