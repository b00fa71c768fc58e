/*
 * Maps one row of the ejc_steel_production_detail_cost table through MyBatis-Plus: an estimated
 * cost item with its quantity, prices, tax rate and amounts, plus output figures for this period,
 * the previous period, the running total and the remainder, each in tax-exclusive and
 * tax-inclusive form. Rows form a tree through parentId and leafFlag. Each row belongs to a
 * ProductionDetailEntity through detailId, the field that entity's costList names as its pidName.
 * Every accessor reads or writes exactly one field and nothing is derived here, so a setter
 * changes only its own figure and leaves related ones as they were.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_steel_production_detail_cost")
public class ProductionDetailCostEntity extends BaseEntity {

	/**
	 * An explicit serialization id, so adding or removing fields does not change it automatically.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Points to the owning ProductionDetailEntity row. That entity's costList annotation names
	 * this field by the literal string detailId, so a rename here must be mirrored there.
	 */
	@TableField(value = "detail_id")
	private Long detailId;
	/**
	 * 序号
	 */
	@TableField(value = "detail_index")
	private String detailIndex;
	/**
	 * 父级id
	 */
	@TableField(value = "parent_id")
	private Long parentId;
	/**
	 * 末级标识
	 */
	@TableField(value = "leaf_flag")
	private Boolean leafFlag;
	/**
	 * 暂估编码
	 */
	@TableField(value = "cost_code")
	private String costCode;
	/**
	 * 暂估名称
	 */
	@TableField(value = "cost_name")
	private String costName;
	/**
	 * 单位
	 */
	@TableField(value = "cost_unit")
	private String costUnit;
	/**
	 * 暂估工程量
	 */
	@TableField(value = "cost_num")
	private BigDecimal costNum;
	/**
	 * 暂估单价
	 */
	@TableField(value = "cost_price")
	private BigDecimal costPrice;
	/**
	 * 暂估含税单价
	 */
	@TableField(value = "cost_tax_price")
	private BigDecimal costTaxPrice;
	/**
	 * 税率
	 */
	@TableField(value = "cost_tax_rate")
	private BigDecimal costTaxRate;
	/**
	 * 不含税暂估金额
	 */
	@TableField(value = "cost_mny")
	private BigDecimal costMny;
	/**
	 * 含税暂估金额
	 */
	@TableField(value = "cost_tax_mny")
	private BigDecimal costTaxMny;
	/**
	 * 产值工程量
	 */
	@TableField(value = "production_num")
	private BigDecimal productionNum;
	/**
	 * 不含税产值
	 */
	@TableField(value = "production_mny")
	private BigDecimal productionMny;
	/**
	 * 含税产值
	 */
	@TableField(value = "production_tax_mny")
	private BigDecimal productionTaxMny;
	/**
	 * 备注
	 */
	@TableField(value = "memo")
	private String memo;
	/**
	 * 上期产值工程量
	 */
	@TableField(value = "last_production_num")
	private BigDecimal lastProductionNum;
	/**
	 * 上期不含税产值
	 */
	@TableField(value = "last_production_mny")
	private BigDecimal lastProductionMny;
	/**
	 * 上期含税产值
	 */
	@TableField(value = "last_production_tax_mny")
	private BigDecimal lastProductionTaxMny;
	/**
	 * 累计产值工程量
	 */
	@TableField(value = "sum_production_num")
	private BigDecimal sumProductionNum;
	/**
	 * 累计不含税产值
	 */
	@TableField(value = "sum_production_mny")
	private BigDecimal sumProductionMny;
	/**
	 * 累计含税产值
	 */
	@TableField(value = "sum_production_tax_mny")
	private BigDecimal sumProductionTaxMny;
	/**
	 * 剩余工程量
	 */
	@TableField(value = "surplus_production_num")
	private BigDecimal surplusProductionNum;
	/**
	 * 剩余不含税产值
	 */
	@TableField(value = "surplus_production_mny")
	private BigDecimal surplusProductionMny;
	/**
	 * 剩余含税产值
	 */
	@TableField(value = "surplus_production_tax_mny")
	private BigDecimal surplusProductionTaxMny;
	/**
	 * 关联预算书id
	 */
	@TableField(value = "budget_id")
	private Long budgetId;
	/**
	 * 关联预算详情Id
	 */
	@TableField(value = "budget_detail_id")
	private Long budgetDetailId;

	/**
	 * exist = false keeps tid out of generated inserts, updates and selects. Its value lives only
	 * in memory and is null on an object freshly loaded from the table.
	 */
	@TableField(exist = false)
	private String tid;
	/**
	 * Also excluded from SQL by exist = false, so a value set here does not survive a save and
	 * reload.
	 */
	@TableField(exist = false)
	private String tpid;

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTpid() {
		return tpid;
	}

	public void setTpid(String tpid) {
		this.tpid = tpid;
	}

	public Long getDetailId() {
		return detailId;
	}

	public void setDetailId(Long detailId) {
		this.detailId = detailId;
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

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * Returns the Boolean wrapper, which is null when the column is null or was never set. Testing
	 * it directly in an if statement would throw a NullPointerException on unboxing.
	 */
	public Boolean getLeafFlag() {
		return leafFlag;
	}

	public void setLeafFlag(Boolean leafFlag) {
		this.leafFlag = leafFlag;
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

	/**
	 * Like every BigDecimal here, this may be null. BigDecimal methods such as multiply throw
	 * NullPointerException when given null, so guard before computing with it.
	 */
	public BigDecimal getCostNum() {
		return costNum;
	}

	public void setCostNum(BigDecimal costNum) {
		this.costNum = costNum;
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
	 * Returns the rate exactly as stored. No scale or unit conversion is applied here, so whether
	 * the data holds 9 or 0.09 is decided by whoever sets it.
	 */
	public BigDecimal getCostTaxRate() {
		return costTaxRate;
	}

	public void setCostTaxRate(BigDecimal costTaxRate) {
		this.costTaxRate = costTaxRate;
	}

	public BigDecimal getCostMny() {
		return costMny;
	}

	/**
	 * Stores the tax-exclusive amount alone. costNum, costPrice and costTaxMny are not touched, so
	 * changing one figure does not update the others.
	 */
	public void setCostMny(BigDecimal costMny) {
		this.costMny = costMny;
	}

	public BigDecimal getCostTaxMny() {
		return costTaxMny;
	}

	public void setCostTaxMny(BigDecimal costTaxMny) {
		this.costTaxMny = costTaxMny;
	}

	public BigDecimal getProductionNum() {
		return productionNum;
	}

	public void setProductionNum(BigDecimal productionNum) {
		this.productionNum = productionNum;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public BigDecimal getLastProductionNum() {
		return lastProductionNum;
	}

	public void setLastProductionNum(BigDecimal lastProductionNum) {
		this.lastProductionNum = lastProductionNum;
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

	/**
	 * The running total is a stored value. It is not computed from lastProductionNum and
	 * productionNum, so it must be set explicitly.
	 */
	public BigDecimal getSumProductionNum() {
		return sumProductionNum;
	}

	public void setSumProductionNum(BigDecimal sumProductionNum) {
		this.sumProductionNum = sumProductionNum;
	}

	public BigDecimal getSumProductionMny() {
		return sumProductionMny;
	}

	public void setSumProductionMny(BigDecimal sumProductionMny) {
		this.sumProductionMny = sumProductionMny;
	}

	public BigDecimal getSumProductionTaxMny() {
		return sumProductionTaxMny;
	}

	public void setSumProductionTaxMny(BigDecimal sumProductionTaxMny) {
		this.sumProductionTaxMny = sumProductionTaxMny;
	}

	/**
	 * The remainder is stored, not derived from costNum and sumProductionNum. Setting either of
	 * those leaves this value unchanged.
	 */
	public BigDecimal getSurplusProductionNum() {
		return surplusProductionNum;
	}

	public void setSurplusProductionNum(BigDecimal surplusProductionNum) {
		this.surplusProductionNum = surplusProductionNum;
	}

	public BigDecimal getSurplusProductionMny() {
		return surplusProductionMny;
	}

	public void setSurplusProductionMny(BigDecimal surplusProductionMny) {
		this.surplusProductionMny = surplusProductionMny;
	}

	public BigDecimal getSurplusProductionTaxMny() {
		return surplusProductionTaxMny;
	}

	public void setSurplusProductionTaxMny(BigDecimal surplusProductionTaxMny) {
		this.surplusProductionTaxMny = surplusProductionTaxMny;
	}

	public Long getBudgetId() {
		return budgetId;
	}

	public void setBudgetId(Long budgetId) {
		this.budgetId = budgetId;
	}

	public Long getBudgetDetailId() {
		return budgetDetailId;
	}

	public void setBudgetDetailId(Long budgetDetailId) {
		this.budgetDetailId = budgetDetailId;
	}
}
