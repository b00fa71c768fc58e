/*
 * Maps a row of tcx_report_budget_manual_config: a keyed BigDecimal value attached to a budget
 * report and to one parent manual row, with an ordering number, a stage and a category. Each
 * accessor reads or writes one field with no checks. Null values, duplicate fieldKey entries and
 * repeated sequence numbers are therefore all accepted here.
 */
package com.lorlalio.business.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName(value = "tcx_report_budget_manual_config")
public class BudgetReportManualConfigEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    // 预算报表id
    @TableField(value = "budget_id")
    private Long budgetId;

    // 人工父级id
    @TableField(value = "budget_manual_id")
    private Long budgetManualId;

    // 键值
    @TableField(value = "field_key")
    private String fieldKey;

    // 名称
    @TableField(value = "field_name")
    private String fieldName;

    // 值
    @TableField(value = "field_value")
    private BigDecimal fieldValue;

    // 计算顺序
    @TableField(value = "sequence")
    private Integer sequence;

    // 费用计算阶段
    @TableField(value = "budget_stage_id")
    private Long budgetStageId;

    // 费用类别
    @TableField(value = "budget_type")
    private Long budgetType;

    // 费用类别名称
    @TableField(value = "budget_type_name")
    private String budgetTypeName;

    /**
     * budgetId and budgetManualId are set independently; nothing here checks that the manual row
     * named by budgetManualId belongs to the same report.
     */
    public Long getBudgetId() {
        return budgetId;
    }

    public void setBudgetId(Long budgetId) {
        this.budgetId = budgetId;
    }

    public Long getBudgetManualId() {
        return budgetManualId;
    }

    public void setBudgetManualId(Long budgetManualId) {
        this.budgetManualId = budgetManualId;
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

    public BigDecimal getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(BigDecimal fieldValue) {
        this.fieldValue = fieldValue;
    }

    /**
     * sequence is an Integer and may be null. Any ordering by it must place or reject null values
     * itself, since natural Integer comparison throws NullPointerException on null.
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
     * budgetType is a Long id and budgetTypeName a separate text field; setting one does not
     * update the other.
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
