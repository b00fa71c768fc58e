/*
 * Maps the header of a steel material purchase plan and holds its rows in planDetailList. Its
 * SubEntity annotation names promaterialPlanDetailService, the bean name of PlanDetailServiceImpl,
 * and the field PlanDetailEntity.planId.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Steel material purchase plan, on the plan table: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_plan")
public class PlanEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;

    /**
     * Not a column and set to an empty list, so looping over the rows of a header loaded without
     * them runs zero times instead of failing on null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "promaterialPlanDetailService", pidName = "planId")
    private List<PlanDetailEntity> planDetailList = new ArrayList<>();
}
