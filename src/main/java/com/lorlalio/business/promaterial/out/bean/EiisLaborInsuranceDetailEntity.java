/*
 * Maps one row of the eiis_labor_insurance_detail table through MyBatis-Plus annotations, adding
 * column-backed fields to what BaseEntity supplies, with a plain getter and setter per field.
 * EiisLaborInsuranceEntity holds a list of these rows and names planId as the link between them.
 */
package com.lorlalio.business.promaterial.out.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName(value = "eiis_labor_insurance_detail")
public class EiisLaborInsuranceDetailEntity extends BaseEntity {

    /**
     * Fixed serialization version, so instances serialized earlier stay readable as long as the
     * value is kept unchanged.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "detail_id")
    private String detailId;
    @TableField(value = "plan_id")
    private String planId;
    @TableField(value = "labor_material_name")
    private String laborMaterialName;
    @TableField(value = "unit")
    private String unit;
    /**
     * The quantities and is_special are boxed Integer, so a null column stays null here and
     * callers that unbox them must handle that. They hold whole numbers only, unlike the
     * BigDecimal quantities used by the outbound store endpoints.
     */
    @TableField(value = "standard_amount")
    private Integer standardAmount;
    @TableField(value = "has_used_amount")
    private Integer hasUsedAmount;
    @TableField(value = "regress_amount")
    private Integer regressAmount;
    @TableField(value = "new_add_amount")
    private Integer newAddAmount;
    @TableField(value = "remain_amount")
    private Integer remainAmount;
    @TableField(value = "fact_used_amount")
    private Integer factUsedAmount;
    @TableField(value = "fact_regress_amount")
    private Integer factRegressAmount;
    @TableField(value = "is_special")
    private Integer isSpecial;

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getLaborMaterialName() {
        return laborMaterialName;
    }

    public void setLaborMaterialName(String laborMaterialName) {
        this.laborMaterialName = laborMaterialName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getStandardAmount() {
        return standardAmount;
    }

    public void setStandardAmount(Integer standardAmount) {
        this.standardAmount = standardAmount;
    }

    public Integer getHasUsedAmount() {
        return hasUsedAmount;
    }

    public void setHasUsedAmount(Integer hasUsedAmount) {
        this.hasUsedAmount = hasUsedAmount;
    }

    public Integer getRegressAmount() {
        return regressAmount;
    }

    public void setRegressAmount(Integer regressAmount) {
        this.regressAmount = regressAmount;
    }

    public Integer getNewAddAmount() {
        return newAddAmount;
    }

    public void setNewAddAmount(Integer newAddAmount) {
        this.newAddAmount = newAddAmount;
    }

    public Integer getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(Integer remainAmount) {
        this.remainAmount = remainAmount;
    }

    public Integer getFactUsedAmount() {
        return factUsedAmount;
    }

    public void setFactUsedAmount(Integer factUsedAmount) {
        this.factUsedAmount = factUsedAmount;
    }

    public Integer getFactRegressAmount() {
        return factRegressAmount;
    }

    public void setFactRegressAmount(Integer factRegressAmount) {
        this.factRegressAmount = factRegressAmount;
    }

    public Integer getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(Integer isSpecial) {
        this.isSpecial = isSpecial;
    }
}
