/*
 * Maps the header of a concrete demand plan through MyBatis-Plus. Its ConcretePlanDetailEntity
 * rows are declared as a @SubEntity list served by concretePlanDetailService and matched on the
 * rows' planId.
 */
package com.lorlalio.business.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 混凝土需用计划: a project's concrete demand plan; the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_concrete_plan")
public class ConcretePlanEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;

    /** the materials of its rows, joined with commas */
    @TableField("material_name")
    private String materialName;

    @TableField("plan_flag")
    private Integer planFlag;

    /**
     * Not a column; it starts empty rather than null, so iterating it before any rows are loaded
     * does no harm.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "concretePlanDetailService", pidName = "planId")
    private List<ConcretePlanDetailEntity> planDetailList = new ArrayList<>();
}
