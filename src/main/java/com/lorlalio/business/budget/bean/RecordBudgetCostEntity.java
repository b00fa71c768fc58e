/*
 * Same columns as BudgetCostEntity but stored in tcx_record_budget_cost, each field mapped by an
 * explicit @TableField; rows hang off a record bill through record_budget_id instead of a budget,
 * and pid links a row to its parent.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 备案预算费用项, a tree by pid under its record bill.
 */
@Data
@TableName("tcx_record_budget_cost")
public class RecordBudgetCostEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Column record_budget_id, standing where budget_id stands in BudgetCostEntity.
	 */
	@TableField("record_budget_id")
	private Long recordBudgetId;

	/** 上级费用项id */
	@TableField("pid")
	private Long pid;

	@TableField("code")
	private String code;

	/** 费用科目id（材料类别或人工类别的id） */
	@TableField("cost_id")
	private String costId;

	@TableField("cost_name")
	private String costName;

	/** 预算金额 */
	@TableField("cost_amount")
	private BigDecimal costAmount;

	/** 初始（首次审批通过时的）金额 */
	@TableField("initial_amount")
	private BigDecimal initialAmount;

	/** 核增金额 */
	@TableField("change_amount")
	private BigDecimal changeAmount;
}
