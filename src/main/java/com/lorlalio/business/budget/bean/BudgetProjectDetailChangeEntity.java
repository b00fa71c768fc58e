/*
 * Fieldless BaseEntity bound by @TableName to ejc_invest_budget_project_detail_change, so every
 * mapped column comes from BaseEntity.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 目标成本变更
 */
@Data
@TableName("ejc_invest_budget_project_detail_change")
public class BudgetProjectDetailChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
