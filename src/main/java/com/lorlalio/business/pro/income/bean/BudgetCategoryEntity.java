/*
 * Maps one row of ejc_income_budget_category: a project's budget category with its code, name,
 * income flag, memo and organisation. Lombok generates the accessors.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预算分类: a budget category of a project (its budgets are grouped under it).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_budget_category")
public class BudgetCategoryEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * project_id links the category to its project. Nothing here checks that the project exists.
     */
    @TableField("project_id")
    private Long projectId;
    @TableField("code")
    private String code;
    @TableField("name")
    private String name;
    /**
     * incomeFlag is an Integer, so an unset flag reads as null, and unboxing it directly in a
     * condition throws NullPointerException.
     */
    @TableField("income_flag")
    private Integer incomeFlag;
    @TableField("memo")
    private String memo;
    @TableField("org_id")
    private Long orgId;
}
