/*
 * Maps each field to its column in tcx_report_budget_cost through @TableField; budgetId ties the
 * row to a budget and pid to its parent row. Lombok's equals skips BaseEntity's fields here,
 * because @Data is used without callSuper.
 */
package com.lorlalio.business.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 预算报表的成本项：预算费用项（同 id、同 pid 树）加上已发生金额与发生占比。
 */
@Data
@TableName("tcx_report_budget_cost")
public class BudgetReportCostEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField("budget_id")
	private Long budgetId;

	@TableField("pid")
	private Long pid;

	@TableField("code")
	private String code;

	/**
	 * costId is kept as text, unlike the Long ids beside it.
	 */
	@TableField("cost_id")
	private String costId;

	@TableField("cost_name")
	private String costName;

	/** 预算金额 */
	@TableField("cost_amount")
	private BigDecimal costAmount;

	/** 已发生金额 */
	@TableField("occur_amount")
	private BigDecimal occurAmount;

	/** 已发生占比（%） */
	@TableField("occur_rate")
	private BigDecimal occurRate;
}
