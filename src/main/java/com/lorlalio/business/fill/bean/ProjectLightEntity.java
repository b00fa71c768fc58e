package com.lorlalio.business.fill.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目级灯检结果: the light of a project's execution plan (execPlanId) from the warning run, with
 * the project, org and corp it belongs to.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_project_light")
public class ProjectLightEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("exec_plan_id")
    private Long execPlanId;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("corp_id")
    private Long corpId;

    @TableField("corp_name")
    private String corpName;

    /** The worst light of the plan's nodes (LightTypeEnum code). */
    @TableField("light_type")
    private Integer lightType;

    /** The largest difference of the plan's nodes, in days. */
    @TableField("diff_value")
    private BigDecimal diffValue;
}
