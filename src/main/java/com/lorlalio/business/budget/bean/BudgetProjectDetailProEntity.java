/*
 * MyBatis-Plus entity for ejc_invest_budget_project_detail_pro; without @TableField its fields
 * follow the default camelCase-to-underscore column naming, e.g. taxMny to tax_mny and budgetId to
 * budget_id.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 项目预算明细（budgetId 为预算，commonId 为工程内容）
 */
@Data
@TableName("ejc_invest_budget_project_detail_pro")
public class BudgetProjectDetailProEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long budgetId;

    private Long commonId;

    private Integer costType;

    private BigDecimal quantity;

    private BigDecimal price;

    private BigDecimal mny;

    private BigDecimal taxMny;
}
