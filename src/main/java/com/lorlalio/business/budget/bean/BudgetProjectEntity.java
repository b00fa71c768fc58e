/*
 * Entity for ejc_invest_budget_project whose one own field, changeStatus, is an Integer flag read
 * from that table.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 已启动工程预算；changeStatus 1 为未变更
 */
@Data
@TableName("ejc_invest_budget_project")
public class BudgetProjectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer changeStatus;
}
