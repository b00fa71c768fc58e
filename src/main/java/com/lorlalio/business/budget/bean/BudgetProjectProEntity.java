/*
 * Entity for ejc_invest_budget_project_pro; BudgetProjectProServiceImpl filters it by project_id
 * and bill_state to find a project's started budget.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 项目预算；已启动版为单据状态 1、3 的那张，changeStatus 1 为未变更
 */
@Data
@TableName("ejc_invest_budget_project_pro")
public class BudgetProjectProEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private Integer billState;

    private Integer changeStatus;
}
