/*
 * Maps ejc_probudget_plan with only its project and end month. Lombok's equals and hashCode
 * include BaseEntity's fields.
 */
package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目施工计划
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probudget_plan")
public class BudgetPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    /** 计划结束月，yyyy-MM 为月报 */
    @TableField("end_month")
    private String endMonth;
}
