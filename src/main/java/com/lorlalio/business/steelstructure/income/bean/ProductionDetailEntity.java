/*
 * Maps one row of ejc_steel_production_detail through MyBatis-Plus: a budget tied to a production
 * record, with budget totals and the current, previous and cumulative output amounts in
 * tax-exclusive and tax-inclusive form. Five child collections hang off it. Each is marked exist =
 * false so it never becomes a column, and each is tagged @SubEntity with a service name and
 * pidName detailId. detailId is the field through which child rows such as
 * ProductionDetailCostEntity and ProductionDetailMeasureEntity point back to this row. Accessors
 * only read and write fields, and no total is computed from the children here.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the cost and measure rows it owns, this entity has no parentId or leafFlag, so its own
 * rows carry no tree structure.
 */
@TableName("ejc_steel_production_detail")
public class ProductionDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Links this row to its production record. It is a plain nullable Long with no check on
     * whether it is set.
     */
    @TableField(value = "production_id")
    private Long productionId;
    /**
     * 预算书id
     */
    @TableField(value = "budget_id")
    private Long budgetId;

    /**
     * budgetCode and budgetName are stored as given alongside budgetId. Nothing here looks them up
     * from the budget, so they keep whatever was last set.
     */
    @TableField(value = "budget_code")
    private String budgetCode;

    @TableField(value = "budget_name")
    private String budgetName;
    /**
     * 预算模式
     */
    @TableField(value = "budget_model")
    private Integer  budgetModel;
    /**
     * 预算来源
     */
    @TableField(value = "budget_source")
    private String budgetSource;
    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    private BigDecimal taxRate;
    /**
     * 预算总金额
     */
    @TableField(value = "budget_mny")
    private BigDecimal budgetMny;
    /**
     * 预算总含税金额
     */
    @TableField(value = "budget_tax_mny")
    private BigDecimal budgetTaxMny;
    /**
     * 本期产值金额
     */
    @TableField(value = "production_mny")
    private BigDecimal productionMny;
    /**
     * 本期含税产值金额
     */
    @TableField(value = "production_tax_mny")
    private BigDecimal productionTaxMny;
    /**
     * 上期产值金额
     */
    @TableField(value = "last_production_mny")
    private BigDecimal lastProductionMny;
    /**
     * 上期含税产值金额
     */
    @TableField(value = "last_production_tax_mny")
    private BigDecimal lastProductionTaxMny;
    /**
     * 累计产值金额
     */
    @TableField(value = "sum_production_mny")
    private BigDecimal sumProductionMny;
    /**
     * 累计含税产值金额
     */
    @TableField(value = "sum_production_tax_mny")
    private BigDecimal sumProductionTaxMny;
    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    @TableField(exist = false)
    @SubEntity(serviceName = "productionDetailCostService", pidName = "detailId")
    private List<ProductionDetailCostEntity> costList = new ArrayList<ProductionDetailCostEntity>();

    /**
     * Same pattern as costList: the list starts empty, not null, and is never written as a column.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "productionDetailSubService", pidName = "detailId")
    private List<ProductionDetailSubEntity> subList = new ArrayList<ProductionDetailSubEntity>();

    /**
     * Holds ProductionDetailMeasureEntity rows, whose detailId field is the one named by pidName
     * here.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "productionDetailMeasureService", pidName = "detailId")
    private List<ProductionDetailMeasureEntity> measureList = new ArrayList<ProductionDetailMeasureEntity>();

    @TableField(exist = false)
    @SubEntity(serviceName = "productionDetailOtherService", pidName = "detailId")
    private List<ProductionDetailOtherEntity> otherList = new ArrayList<ProductionDetailOtherEntity>();

    @TableField(exist = false)
    @SubEntity(serviceName = "productionDetailFeeService", pidName = "detailId")
    private List<ProductionDetailFeeEntity> feeList = new ArrayList<ProductionDetailFeeEntity>();

    public Long getProductionId() {
        return productionId;
    }

    public void setProductionId(Long productionId) {
        this.productionId = productionId;
    }

    public Long getBudgetId() {
        return budgetId;
    }

    public void setBudgetId(Long budgetId) {
        this.budgetId = budgetId;
    }

    public String getBudgetCode() {
        return budgetCode;
    }

    public void setBudgetCode(String budgetCode) {
        this.budgetCode = budgetCode;
    }

    public String getBudgetName() {
        return budgetName;
    }

    public void setBudgetName(String budgetName) {
        this.budgetName = budgetName;
    }

    /**
     * Returned as a nullable Integer, and no allowed values are defined here. Code that branches
     * on it must handle null and unexpected numbers.
     */
    public Integer getBudgetModel() {
        return budgetModel;
    }

    public void setBudgetModel(Integer budgetModel) {
        this.budgetModel = budgetModel;
    }

    public String getBudgetSource() {
        return budgetSource;
    }

    public void setBudgetSource(String budgetSource) {
        this.budgetSource = budgetSource;
    }

    /**
     * A single rate for the whole budget, stored apart from the per-row rates on the cost and
     * measure children. Neither value is copied into the other here.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getBudgetMny() {
        return budgetMny;
    }

    public void setBudgetMny(BigDecimal budgetMny) {
        this.budgetMny = budgetMny;
    }

    public BigDecimal getBudgetTaxMny() {
        return budgetTaxMny;
    }

    public void setBudgetTaxMny(BigDecimal budgetTaxMny) {
        this.budgetTaxMny = budgetTaxMny;
    }

    public BigDecimal getProductionMny() {
        return productionMny;
    }

    public void setProductionMny(BigDecimal productionMny) {
        this.productionMny = productionMny;
    }

    public BigDecimal getProductionTaxMny() {
        return productionTaxMny;
    }

    public void setProductionTaxMny(BigDecimal productionTaxMny) {
        this.productionTaxMny = productionTaxMny;
    }

    public BigDecimal getLastProductionMny() {
        return lastProductionMny;
    }

    public void setLastProductionMny(BigDecimal lastProductionMny) {
        this.lastProductionMny = lastProductionMny;
    }

    public BigDecimal getLastProductionTaxMny() {
        return lastProductionTaxMny;
    }

    public void setLastProductionTaxMny(BigDecimal lastProductionTaxMny) {
        this.lastProductionTaxMny = lastProductionTaxMny;
    }

    public BigDecimal getSumProductionMny() {
        return sumProductionMny;
    }

    public void setSumProductionMny(BigDecimal sumProductionMny) {
        this.sumProductionMny = sumProductionMny;
    }

    /**
     * Stored as given. It is not summed from lastProductionTaxMny and productionTaxMny.
     */
    public BigDecimal getSumProductionTaxMny() {
        return sumProductionTaxMny;
    }

    public void setSumProductionTaxMny(BigDecimal sumProductionTaxMny) {
        this.sumProductionTaxMny = sumProductionTaxMny;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public List<ProductionDetailCostEntity> getCostList() {
        return costList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through here. Passing null replaces the empty default, and getCostList then returns null.
     */
    public void setCostList(List<ProductionDetailCostEntity> costList) {
        this.costList = costList;
    }

    public List<ProductionDetailSubEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<ProductionDetailSubEntity> subList) {
        this.subList = subList;
    }

    public List<ProductionDetailMeasureEntity> getMeasureList() {
        return measureList;
    }

    public void setMeasureList(List<ProductionDetailMeasureEntity> measureList) {
        this.measureList = measureList;
    }

    public List<ProductionDetailOtherEntity> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<ProductionDetailOtherEntity> otherList) {
        this.otherList = otherList;
    }

    public List<ProductionDetailFeeEntity> getFeeList() {
        return feeList;
    }

    /**
     * Same reference semantics as setCostList: a null argument makes getFeeList return null.
     */
    public void setFeeList(List<ProductionDetailFeeEntity> feeList) {
        this.feeList = feeList;
    }
}
