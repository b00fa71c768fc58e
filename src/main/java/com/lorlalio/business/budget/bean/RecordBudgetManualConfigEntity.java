/*
 * Maps one row of tcx_record_budget_manual_config, a keyed numeric setting attached to a reported
 * budget and to one of its manual-labour rows by two id columns. The class holds data only. The
 * reported-budget header declares no child list of this type, so these rows are reached through
 * the ids rather than through a SubEntity list.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 报备预算人工配置
 */
@TableName("tcx_record_budget_manual_config")
public class RecordBudgetManualConfigEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("record_budget_id")
    private Long recordBudgetId;

    /**
     * Points at a RecordBudgetManualEntity row; both ids are nullable Longs, and nothing here
     * checks that they belong to the same budget.
     */
    @TableField("record_budget_manual_id")
    private Long recordBudgetManualId;

    /**
     * fieldKey identifies the setting, and fieldName holds its display text separately; the two
     * are set independently.
     */
    @TableField (value = "field_key")
    private String fieldKey;

    @TableField (value = "field_name")
    private String fieldName;

    /**
     * BigDecimal only, so every setting stored this way is numeric; a null value means the setting
     * is unset.
     */
    @TableField(value = "field_value")
    private BigDecimal fieldValue;

    /**
     * Stored as given; nothing in this class sorts rows by it or checks duplicates.
     */
    @TableField(value = "sequence")
    private Integer sequence;

    @TableField(value = "budget_stage_id")
    private Long budgetStageId;

    /**
     * Long code paired with the copied label budgetTypeName; each is written separately, so the
     * label can go stale.
     */
    @TableField(value = "budget_type")
    private Long budgetType;

    @TableField(value = "budget_type_name")
    private String budgetTypeName;

    public Long getRecordBudgetId() {
        return recordBudgetId;
    }

    public void setRecordBudgetId(Long recordBudgetId) {
        this.recordBudgetId = recordBudgetId;
    }

    public Long getRecordBudgetManualId() {
        return recordBudgetManualId;
    }

    public void setRecordBudgetManualId(Long recordBudgetManualId) {
        this.recordBudgetManualId = recordBudgetManualId;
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
