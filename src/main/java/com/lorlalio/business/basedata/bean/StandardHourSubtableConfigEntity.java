/*
 * Header-column configuration row for a standard-hour bill, mapped to
 * tcx_standard_hour_subtable_config. Each row ties a bill and one of its detail lines to an output
 * column, giving the column's key, display name, estimated value, budget stage, budget category
 * and sort position.
 */
package com.lorlalio.business.basedata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 人材机标准工时-表头子表配置
 */
@TableName("tcx_standard_hour_subtable_config")
public class StandardHourSubtableConfigEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 人材机标准工时id
     */
    @TableField(value = "standard_hour_id")
    private Long standardHourId;


    /**
     * 人材机标准工时明细id
     */
    @TableField(value = "standard_hour_detail_id")
    private Long standardHourDetailId;

    /**
     * 表头输出key
     */
    @TableField(value = "field_key")
    private String fieldKey;

    /**
     * 表头名称
     */
    @TableField(value = "field_name")
    private String fieldName;

    /**
     * 预估值
     */
    @TableField(value = "field_value")
    private BigDecimal fieldValue;

    /**
     * 预算阶段
     */
    @TableField(value = "budget_stage_id")
    private Long budgetStageId;

    /**
     * 预算大类
     */
    @TableField(value = "budget_type")
    private Long budgetType;

    /**
     * 预算大类名称
     */
    @TableField(value = "budget_type_name")
    private String budgetTypeName;

    /**
     * 排序
     */
    @TableField(value = "sequence")
    private Integer sequence;

    public Long getStandardHourId() {
        return standardHourId;
    }

    public void setStandardHourId(Long standardHourId) {
        this.standardHourId = standardHourId;
    }

    /**
     * Points to one detail line of the bill named by standardHourId, so a config row is scoped to
     * a single line rather than to the whole bill.
     */
    public Long getStandardHourDetailId() {
        return standardHourDetailId;
    }

    public void setStandardHourDetailId(Long standardHourDetailId) {
        this.standardHourDetailId = standardHourDetailId;
    }

    /**
     * fieldKey is the key the column is emitted under, while fieldName is the label shown for it;
     * the two are set independently.
     */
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
     * The estimate is a BigDecimal and may be null until set; its scale is kept as supplied, so
     * compare with compareTo rather than equals.
     */
    public BigDecimal getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(BigDecimal fieldValue) {
        this.fieldValue = fieldValue;
    }

    /**
     * Sort position stored as a nullable Integer in column sequence.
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
     * Budget category is stored as an id plus a separate name column, which callers fill together.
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
