/*
 * Maps a material plan header through MyBatis-Plus, with its PlanDetailEntity rows as a @SubEntity
 * list served by planDetailService and matched on planId. referState and purchaseReferState are
 * separate columns, each set on its own.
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
 * 需用计划: a project's material plan; its refer state says how much of it is declared (0 none, 1\npart, 2 all).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_plan")
public class PlanEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("material_name")
    private String materialName;

    /**
     * Starts empty, not null, and is no column of the header table.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "planDetailService", pidName = "planId")
    private List<PlanDetailEntity> planDetailList = new ArrayList<>();

    @TableField("plan_flag")
    private Integer planFlag;

    @TableField("refer_state")
    private Integer referState;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;

    @TableField("purchase_refer_state")
    private Integer purchaseReferState;
}
