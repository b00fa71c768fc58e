/*
 * Row model for the ejc_prjfinance_duty_letter_costlist table, mapped by MyBatis-Plus annotations
 * onto the columns declared here plus those inherited from BaseEntity. The accessors only read and
 * write fields: nothing here computes amount from formula or checks addOrDelete, so callers must
 * keep these values consistent with each other.
 */
package com.lorlalio.business.projectDutyLetter.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 任务书增减费用
 */
@TableName("ejc_prjfinance_duty_letter_costlist")
public class ProjectDutyLetterCostlistEntity extends BaseEntity {
    /**
     * Fixed so Java serialization keeps a stable class ID instead of deriving one from the class
     * shape, which would change whenever a field is added.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "cost_id")
    private Long costId;
    @TableField(value = "cost_name")
    private String costName;

    /**
     * Kept as a free String; the class places no limit on which values are stored.
     */
    @TableField(value = "add_or_delete")
    private String addOrDelete;

    /**
     * formula and formulaDescribe are separate columns, and setting one leaves the other
     * unchanged.
     */
    @TableField(value = "formula")
    private String formula;
    @TableField(value = "formula_describe")
    private String formulaDescribe;
    /**
     * BigDecimal keeps exact decimal values for money; an unset amount is null, not zero, so sums
     * over these rows must handle null.
     */
    @TableField(value = "amount")
    private BigDecimal amount;
    /**
     * 说明
     */
    @TableField("remarks")
    private String remarks;

    /**
     * Only the raw Long key is stored; no related object is loaded into this entity.
     */
    @TableField(value = "duty_letter_id")
    private Long dutyLetterId;

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public Long getCostId() {
        return costId;
    }

    public void setCostId(Long costId) {
        this.costId = costId;
    }

    public String getAddOrDelete() {
        return addOrDelete;
    }

    public void setAddOrDelete(String addOrDelete) {
        this.addOrDelete = addOrDelete;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getFormulaDescribe() {
        return formulaDescribe;
    }

    public void setFormulaDescribe(String formulaDescribe) {
        this.formulaDescribe = formulaDescribe;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Long getDutyLetterId() {
        return dutyLetterId;
    }

    public void setDutyLetterId(Long dutyLetterId) {
        this.dutyLetterId = dutyLetterId;
    }
}
