/*
 * Stores one numeric field value for a change budget as a key, name and value row in
 * tcx_change_budget_manual_config. Each row points to a change-budget header and to a manual work
 * row through two separate Long ids. sequence gives its position among sibling rows.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("tcx_change_budget_manual_config")
public class ChangeBudgetManualConfigEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 变更预算ID;外键表tcx_change_budget的ID;
	 */
	@TableField("change_budget_id")
	private Long changeBudgetId;

	/**
	 * 自主预算工作ID;外键表tcx_change_budget_manual的ID;
	 */
	@TableField("change_budget_manual_id")
	private Long changeBudgetManualId;

	/**
	 * 字段编码;
	 */
	@TableField("field_key")
	private String fieldKey;

	/**
	 * 字段名称;
	 */
	@TableField("field_name")
	private String fieldName;

	/**
	 * 字段值;
	 */
	@TableField("field_value")
	private BigDecimal fieldValue;

	/**
	 * 序号;
	 */
	@TableField("sequence")
	private Integer sequence;

	/**
	 * 预算阶段ID;
	 */
	@TableField("budget_stage_id")
	private Long budgetStageId;

	/**
	 * 预算类型ID;
	 */
	@TableField("budget_type")
	private Long budgetType;

	/**
	 * 预算类型名称;
	 */
	@TableField("budget_type_name")
	private String budgetTypeName;

	/**
	 * Both ids are plain Longs with no object references, so either may be null, or point at no
	 * row, without this class noticing.
	 */
	public Long getChangeBudgetId() {
		return changeBudgetId;
	}

	public void setChangeBudgetId(Long changeBudgetId) {
		this.changeBudgetId = changeBudgetId;
	}

	public Long getChangeBudgetManualId() {
		return changeBudgetManualId;
	}

	public void setChangeBudgetManualId(Long changeBudgetManualId) {
		this.changeBudgetManualId = changeBudgetManualId;
	}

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
	 * Values are BigDecimal only, so a text value cannot be stored here. fieldKey and fieldName
	 * are separate columns, and changing one does not update the other.
	 */
	public BigDecimal getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(BigDecimal fieldValue) {
		this.fieldValue = fieldValue;
	}

	/**
	 * Integer, so an unset position is null. Nothing here keeps sequence values unique or without
	 * gaps.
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
