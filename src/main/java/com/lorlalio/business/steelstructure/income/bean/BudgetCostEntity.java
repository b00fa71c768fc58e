/*
 * Maps one row of ejc_steel_budget_cost through MyBatis-Plus, binding each persisted field to its
 * column with @TableField, and extends BaseEntity. Rows form a tree: parentId refers to another
 * row and leafFlag marks whether a row is a detail line. tid and tpid are marked exist = false, so
 * MyBatis-Plus neither selects nor writes them and they live only in memory. Accessors read and
 * write fields with no checks or derivation, so the untaxed, taxed and tax amounts agree only if
 * callers keep them in step.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 预算-成本支出对象 ejc_steel_budget_cost
 *
 */
@TableName("ejc_steel_budget_cost")
public class BudgetCostEntity extends BaseEntity {

	/**
	 * Fixed version id. Changing it makes instances serialised with 1L fail to deserialise with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /** 预决算id */
    @TableField(value = "budget_id")
    private Long budgetId;

    /** 明细序号 */
    @TableField(value = "detail_index")
    private String detailIndex;

    /** 上级明细 */
    @TableField(value = "parent_id")
    private Long parentId;

    /** 成本项目编码 */
    @TableField(value = "cost_code")
    private String costCode;

    /** 成本项目名称 */
    @TableField(value = "cost_name")
    private String costName;

    /** 计量单位 */
    @TableField(value = "cost_unit")
    private String costUnit;

    /** 数量 */
    @TableField(value = "cost_num")
    private BigDecimal costNum;

    /** 税率 */
    @TableField(value = "cost_tax_rate")
    private BigDecimal costTaxRate;

    /** 单价（不含税） */
    @TableField(value = "cost_price")
    private BigDecimal costPrice;

    /** 单价（含税） */
    @TableField(value = "cost_tax_price")
    private BigDecimal costTaxPrice;

    /** 金额（不含税） */
    @TableField(value = "cost_mny")
    private BigDecimal costMny;

    /** 金额（含税） */
    @TableField(value = "cost_tax_mny")
    private BigDecimal costTaxMny;

    /** 税额 */
	@TableField(value = "cost_tax")
	private BigDecimal costTax;

    /** 备注 */
    @TableField(value = "cost_memo")
    private String costMemo;

    /** 是否明细 */
    @TableField(value = "leaf_flag")
    private Boolean leafFlag;

    /** 成本科目id */
    @TableField(value = "cost_subject_id")
    private Long costSubjectId;

    /** 成本科目名称 */
    @TableField(value = "cost_subject_name")
    private String costSubjectName;
    
    /**
     * 临时id,用于解析树型结构
     */
    @TableField(exist = false)
    private String tid;
    
    /**
     * 父临时id,用于解析树型结构
     */
    @TableField(exist = false)
    private String tpid;


	public Long getCostSubjectId() {
		return costSubjectId;
	}

	/**
	 * Subject id and subject name are separate columns. Setting one leaves the other unchanged, so
	 * both must be written together.
	 */
	public void setCostSubjectId(Long costSubjectId) {
		this.costSubjectId = costSubjectId;
	}

	public String getCostSubjectName() {
		return costSubjectName;
	}

	public void setCostSubjectName(String costSubjectName) {
		this.costSubjectName = costSubjectName;
	}

	/**
	 * Stored, not computed. With costTaxMny 113.00 and costMny 100.00, this stays null unless a
	 * caller sets 13.00.
	 */
	public BigDecimal getCostTax() {
		return costTax;
	}

	public void setCostTax(BigDecimal costTax) {
		this.costTax = costTax;
	}

	/**
	 * Not persisted, so this is null on any entity loaded from the database until code sets it.
	 */
	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	/**
	 * Links to another entity's tid. Matching is by String value, so it only works when both sides
	 * use the same text form.
	 */
	public String getTpid() {
		return tpid;
	}

	public void setTpid(String tpid) {
		this.tpid = tpid;
	}

	public Long getBudgetId() {
		return budgetId;
	}

	public void setBudgetId(Long budgetId) {
		this.budgetId = budgetId;
	}
	public String getDetailIndex() {
		return detailIndex;
	}

	public void setDetailIndex(String detailIndex) {
		this.detailIndex = detailIndex;
	}
	public Long getParentId() {
		return parentId;
	}

	/**
	 * May be null. Nothing here checks that the parent exists or that the chain has no loop.
	 */
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public String getCostCode() {
		return costCode;
	}

	public void setCostCode(String costCode) {
		this.costCode = costCode;
	}
	public String getCostName() {
		return costName;
	}

	public void setCostName(String costName) {
		this.costName = costName;
	}
	public String getCostUnit() {
		return costUnit;
	}

	public void setCostUnit(String costUnit) {
		this.costUnit = costUnit;
	}
	public BigDecimal getCostNum() {
		return costNum;
	}

	public void setCostNum(BigDecimal costNum) {
		this.costNum = costNum;
	}
	/**
	 * Whether a rate is held as 0.13 or as 13 is not fixed by this class. Callers must agree on
	 * one form.
	 */
	public BigDecimal getCostTaxRate() {
		return costTaxRate;
	}

	public void setCostTaxRate(BigDecimal costTaxRate) {
		this.costTaxRate = costTaxRate;
	}
	public BigDecimal getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(BigDecimal costPrice) {
		this.costPrice = costPrice;
	}
	public BigDecimal getCostTaxPrice() {
		return costTaxPrice;
	}

	public void setCostTaxPrice(BigDecimal costTaxPrice) {
		this.costTaxPrice = costTaxPrice;
	}
	/**
	 * Not derived from costNum × costPrice. For example, 2 × 50.00 gives 100.00 only if a caller
	 * stores it.
	 */
	public BigDecimal getCostMny() {
		return costMny;
	}

	public void setCostMny(BigDecimal costMny) {
		this.costMny = costMny;
	}
	public BigDecimal getCostTaxMny() {
		return costTaxMny;
	}

	public void setCostTaxMny(BigDecimal costTaxMny) {
		this.costTaxMny = costTaxMny;
	}
	public String getCostMemo() {
		return costMemo;
	}

	public void setCostMemo(String costMemo) {
		this.costMemo = costMemo;
	}
	/**
	 * Returns the Boolean wrapper, which is null when the column is null. A plain if
	 * (getLeafFlag()) then throws NullPointerException.
	 */
	public Boolean getLeafFlag() {
		return leafFlag;
	}

	public void setLeafFlag(Boolean leafFlag) {
		this.leafFlag = leafFlag;
	}
}
