/*
 * Stores one numeric field value for a manual line in table tcx_budget_manual_config. Each row
 * holds a field key, its display name, a BigDecimal value and a sort sequence, and is linked by
 * budgetId to the budget and by budgetManualId to a single manual line. A stage id and a budget
 * type id with a copied type name complete the row. BudgetEntity holds no list of this type.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("tcx_budget_manual_config")
public class BudgetManualConfigEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 外键ID
	 */
    @TableField("budget_id")
	private Long budgetId;

	/**
	 * 外键人工行ID
	 */
	@TableField("budget_manual_id")
	private Long budgetManualId;

	/**
	 * 字段ID
	 */
	@TableField("field_key")
	private String fieldKey;

	/**
	 * 字段名称
	 */
	@TableField("field_name")
	private String fieldName;

	/**
	 * 字段值
	 */
	@TableField("field_value")
	private BigDecimal fieldValue;

	/**
	 * 排序
	 */
	@TableField("sequence")
	private Integer sequence;
	/**
	 * 预算阶段id
	 */
	@TableField("budget_stage_id")
	private Long budgetStageId;

	/**
	 * 预算类型
	 */
	@TableField(value = "budget_type")
	private Long budgetType;

	/**
	 * 预算类型名称
	 */
	@TableField(value = "budget_type_name")
	private String budgetTypeName;

	/**
	 * Both foreign keys are plain Long ids, and the entity keeps no reference to the parent
	 * objects.
	 */
	public Long getBudgetId() { return budgetId; }

	public void setBudgetId(Long budgetId) { this.budgetId = budgetId; }

	public Long getBudgetManualId() { return budgetManualId; }

	public void setBudgetManualId(Long budgetManualId) { this.budgetManualId = budgetManualId; }

	public String getFieldKey() {
		return fieldKey;
	}

	public void setFieldKey(String fieldKey) {
		this.fieldKey = fieldKey;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	/**
	 * Values are BigDecimal, so a field whose value is text has no place in this row.
	 */
	public BigDecimal getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(BigDecimal fieldValue) {
		this.fieldValue = fieldValue;
	}

	/**
	 * sequence is a nullable Integer, so code that sorts rows by it must handle null.
	 */
	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public Long getBudgetStageId() {
		return budgetStageId;
	}

	public void setBudgetStageId(Long budgetStageId) {
		this.budgetStageId = budgetStageId;
	}

	/**
	 * budgetType is a Long id and budgetTypeName is a copied label, and setting one never changes
	 * the other.
	 */
	public Long getBudgetType() {
		return budgetType;
	}

	public void setBudgetType(Long budgetType) {
		this.budgetType = budgetType;
	}

	public String getBudgetTypeName() {
		return budgetTypeName;
	}

	public void setBudgetTypeName(String budgetTypeName) {
		this.budgetTypeName = budgetTypeName;
	}
}
