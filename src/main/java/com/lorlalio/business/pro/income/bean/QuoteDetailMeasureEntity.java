/*
 * Holds one quote-detail measure row as a MyBatis-Plus entity. Each persisted field is bound to a
 * column of ejc_income_quote_detail_measure through @TableField, and two extra strings are kept in
 * memory only. Quantities, unit prices, tax rates and money amounts are carried as BigDecimal,
 * grouped into current, last, cumulative and remaining sets with install and material splits.
 * Every accessor just reads or writes its field, so no amount is computed, rounded or checked
 * here, and keeping the sets consistent is up to whoever fills the object. Every instance field
 * uses a boxed or reference type, so each one starts as null.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_income_quote_detail_measure")
public class QuoteDetailMeasureEntity extends BaseEntity {

	/**
	 * Fixed serialization version; Java serialization compares it when reading a stored instance,
	 * so changing it makes previously serialized copies fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 清单id
	 */
	@TableField(value = "detail_id")
	private Long detailId;
	/**
	 * 编号
	 */
	@TableField(value = "detail_index")
	private String detailIndex;
	/**
	 * 父id
	 */
	@TableField(value = "parent_id")
	private Long parentId;
	/**
	 * 叶子节点
	 */
	@TableField(value = "leaf_flag")
	private Boolean leafFlag;
	/**
	 * 清单项编码
	 */
	@TableField(value = "measure_code")
	private String measureCode;
	/**
	 * 清单项名称
	 */
	@TableField(value = "measure_name")
	private String measureName;
	/**
	 * 项目特征描述
	 */
	@TableField(value = "measure_feature")
	private String measureFeature;
	/**
	 * 计量单位
	 */
	@TableField(value = "measure_unit")
	private String measureUnit;
	/**
	 * 工程量
	 */
	@TableField(value = "measure_num")
	private BigDecimal measureNum;
	/**
	 * 不含税单价
	 */
	@TableField(value = "measure_price")
	private BigDecimal measurePrice;
	/**
	 * 含税单价
	 */
	@TableField(value = "measure_tax_price")
	private BigDecimal measureTaxPrice;
	/**
	 * 税率
	 */
	@TableField(value = "measure_tax_rate")
	private BigDecimal measureTaxRate;
	/**
	 * 不含税金额
	 */
	@TableField(value = "measure_mny")
	private BigDecimal measureMny;
	/**
	 * 含税金额
	 */
	@TableField(value = "measure_tax_mny")
	private BigDecimal measureTaxMny;
	/**
	 * 报价工程量
	 */
	@TableField(value = "quote_num")
	private BigDecimal quoteNum;
	/**
	 * 报价不含税金额
	 */
	@TableField(value = "quote_mny")
	private BigDecimal quoteMny;
	/**
	 * 报价含税金额
	 */
	@TableField(value = "quote_tax_mny")
	private BigDecimal quoteTaxMny;
	/**
	 * 备注
	 */
	@TableField(value = "memo")
	private String memo;
	/**
	 * 上次报价工程量
	 */
	@TableField(value = "last_quote_num")
	private BigDecimal lastQuoteNum;
	/**
	 * 上次报价不含税金额
	 */
	@TableField(value = "last_quote_mny")
	private BigDecimal lastQuoteMny;
	/**
	 * 上次报价含税金额
	 */
	@TableField(value = "last_quote_tax_mny")
	private BigDecimal lastQuoteTaxMny;
	/**
	 * 累计报价工程量
	 */
	@TableField(value = "sum_quote_num")
	private BigDecimal sumQuoteNum;
	/**
	 * 累计报价不含税金额
	 */
	@TableField(value = "sum_quote_mny")
	private BigDecimal sumQuoteMny;
	/**
	 * 累计报价含税金额
	 */
	@TableField(value = "sum_quote_tax_mny")
	private BigDecimal sumQuoteTaxMny;
	/**
	 * 未报价工程量
	 */
	@TableField(value = "surplus_quote_num")
	private BigDecimal surplusQuoteNum;
	/**
	 * 未报价不含税金额
	 */
	@TableField(value = "surplus_quote_mny")
	private BigDecimal surplusQuoteMny;
	/**
	 * 未报价含税金额
	 */
	@TableField(value = "surplus_quote_tax_mny")
	private BigDecimal surplusQuoteTaxMny;
	/**
	 * 预算书id
	 */
	@TableField(value = "budget_id")
	private Long budgetId;
	/**
	 * 预算清单id
	 */
	@TableField(value = "budget_detail_id")
	private Long budgetDetailId;

	/**
	 * 机械设备费单价
	 */
	@TableField(value = "measure_price_equipment")
	private String measurePriceEquipment;
	/**
	 * 安装费用单价
	 */
	@TableField(value = "measure_price_install")
	private BigDecimal measurePriceInstall;
	/**
	 * 材料费单价
	 */
	@TableField(value = "measure_price_material")
	private BigDecimal measurePriceMaterial;
	/**
	 * 综合单价
	 */
	@TableField(value = "measure_price_sum")
	private BigDecimal measurePriceSum;

	/**
	 * 机械设备费合价
	 */
	@TableField(value = "measure_mny_equipment")
	private String measureMnyEquipment;
	/**
	 * 安装费用合价
	 */
	@TableField(value = "measure_mny_install")
	private BigDecimal measureMnyInstall;
	/**
	 * 材料费合价
	 */
	@TableField(value = "measure_mny_material")
	private BigDecimal measureMnyMaterial;
	/**
	 * 合价
	 */
	@TableField(value = "measure_mny_sum")
	private BigDecimal measureMnySum;
	/**
	 * 报价费安装合价
	 */
	@TableField(value = "quote_install_mny")
	private BigDecimal quoteInstallMny;
	/**
	 * 报价费安装含税合价
	 */
	@TableField(value = "quote_install_tax_mny")
	private BigDecimal quoteInstallTaxMny;
	/**
	 * 上次报价安装合价
	 */
	@TableField(value = "last_quote_install_mny")
	private BigDecimal lastQuoteInstallMny;
	/**
	 * 上次报价安装含税合价
	 */
	@TableField(value = "last_quote_install_tax_mny")
	private BigDecimal lastQuoteInstallTaxMny;
	/**
	 * 累计报价安装合价
	 */
	@TableField(value = "sum_quote_install_mny")
	private BigDecimal sumQuoteInstallMny;
	/**
	 * 累计报价安装含税合价
	 */
	@TableField(value = "sum_quote_install_tax_mny")
	private BigDecimal sumQuoteInstallTaxMny;
	/**
	 * 未报价安装合价
	 */
	@TableField(value = "surplus_quote_install_mny")
	private BigDecimal surplusQuoteInstallMny;
	/**
	 * 未报价安装含税合价
	 */
	@TableField(value = "surplus_quote_install_tax_mny")
	private BigDecimal surplusQuoteInstallTaxMny;
	/**
	 * 报价材料费合价
	 */
	@TableField(value = "quote_material_mny")
	private BigDecimal quoteMaterialMny;
	/**
	 * 报价材料费含税合价
	 */
	@TableField(value = "quote_material_tax_mny")
	private BigDecimal quoteMaterialTaxMny;
	/**
	 * 上次报价材料费合价
	 */
	@TableField(value = "last_quote_material_mny")
	private BigDecimal lastQuoteMaterialMny;
	/**
	 * 上次报价材料费含税合价
	 */
	@TableField(value = "last_quote_material_tax_mny")
	private BigDecimal lastQuoteMaterialTaxMny;
	/**
	 * 累计报价材料费合价
	 */
	@TableField(value = "sum_quote_material_mny")
	private BigDecimal sumQuoteMaterialMny;
	/**
	 * 累计报价材料费含税合价
	 */
	@TableField(value = "sum_quote_material_tax_mny")
	private BigDecimal sumQuoteMaterialTaxMny;
	/**
	 * 未报价材料费合价
	 */
	@TableField(value = "surplus_quote_material_mny")
	private BigDecimal surplusQuoteMaterialMny;
	/**
	 * 未报价材料费含税合价
	 */
	@TableField(value = "surplus_quote_material_tax_mny")
	private BigDecimal surplusQuoteMaterialTaxMny;

	/**
	 * Marked exist = false, so MyBatis-Plus leaves it out of the columns it maps for this table;
	 * it only carries a value set in memory by callers.
	 */
	@TableField(exist = false)
	private String tid;

	/**
	 * Same in-memory rule as tid: it is not part of the table mapping and is not written by
	 * generated insert or update statements.
	 */
	@TableField(exist = false)
	private String tpid;

	/**
	 * Install amounts come in four pairs (current quote, last quote, cumulative, remaining), each
	 * with a tax-exclusive and a tax-inclusive value; this class neither computes one from another
	 * nor checks that they add up, so an update to one pair leaves the others as they were.
	 */
	public BigDecimal getQuoteInstallMny() {
		return quoteInstallMny;
	}

	public void setQuoteInstallMny(BigDecimal quoteInstallMny) {
		this.quoteInstallMny = quoteInstallMny;
	}

	/**
	 * Tax-inclusive partner of quoteInstallMny; the two are set independently, so nothing here
	 * ties one to the other through measureTaxRate.
	 */
	public BigDecimal getQuoteInstallTaxMny() {
		return quoteInstallTaxMny;
	}

	public void setQuoteInstallTaxMny(BigDecimal quoteInstallTaxMny) {
		this.quoteInstallTaxMny = quoteInstallTaxMny;
	}

	public BigDecimal getLastQuoteInstallMny() {
		return lastQuoteInstallMny;
	}

	public void setLastQuoteInstallMny(BigDecimal lastQuoteInstallMny) {
		this.lastQuoteInstallMny = lastQuoteInstallMny;
	}

	public BigDecimal getLastQuoteInstallTaxMny() {
		return lastQuoteInstallTaxMny;
	}

	public void setLastQuoteInstallTaxMny(BigDecimal lastQuoteInstallTaxMny) {
		this.lastQuoteInstallTaxMny = lastQuoteInstallTaxMny;
	}

	/**
	 * Returns the stored cumulative install amount as set by the caller; it is not recomputed from
	 * the last and current values when either of those changes.
	 */
	public BigDecimal getSumQuoteInstallMny() {
		return sumQuoteInstallMny;
	}

	public void setSumQuoteInstallMny(BigDecimal sumQuoteInstallMny) {
		this.sumQuoteInstallMny = sumQuoteInstallMny;
	}

	public BigDecimal getSumQuoteInstallTaxMny() {
		return sumQuoteInstallTaxMny;
	}

	public void setSumQuoteInstallTaxMny(BigDecimal sumQuoteInstallTaxMny) {
		this.sumQuoteInstallTaxMny = sumQuoteInstallTaxMny;
	}

	/**
	 * Remaining install amount is stored as given, so it may be null even when the cumulative and
	 * quote amounts are filled in.
	 */
	public BigDecimal getSurplusQuoteInstallMny() {
		return surplusQuoteInstallMny;
	}

	public void setSurplusQuoteInstallMny(BigDecimal surplusQuoteInstallMny) {
		this.surplusQuoteInstallMny = surplusQuoteInstallMny;
	}

	public BigDecimal getSurplusQuoteInstallTaxMny() {
		return surplusQuoteInstallTaxMny;
	}

	public void setSurplusQuoteInstallTaxMny(BigDecimal surplusQuoteInstallTaxMny) {
		this.surplusQuoteInstallTaxMny = surplusQuoteInstallTaxMny;
	}

	/**
	 * Material amounts mirror the install group field for field: current, last, cumulative and
	 * remaining, each tax-exclusive and tax-inclusive, all independent BigDecimal values with no
	 * defaults.
	 */
	public BigDecimal getQuoteMaterialMny() {
		return quoteMaterialMny;
	}

	public void setQuoteMaterialMny(BigDecimal quoteMaterialMny) {
		this.quoteMaterialMny = quoteMaterialMny;
	}

	public BigDecimal getQuoteMaterialTaxMny() {
		return quoteMaterialTaxMny;
	}

	public void setQuoteMaterialTaxMny(BigDecimal quoteMaterialTaxMny) {
		this.quoteMaterialTaxMny = quoteMaterialTaxMny;
	}

	public BigDecimal getLastQuoteMaterialMny() {
		return lastQuoteMaterialMny;
	}

	public void setLastQuoteMaterialMny(BigDecimal lastQuoteMaterialMny) {
		this.lastQuoteMaterialMny = lastQuoteMaterialMny;
	}

	public BigDecimal getLastQuoteMaterialTaxMny() {
		return lastQuoteMaterialTaxMny;
	}

	public void setLastQuoteMaterialTaxMny(BigDecimal lastQuoteMaterialTaxMny) {
		this.lastQuoteMaterialTaxMny = lastQuoteMaterialTaxMny;
	}

	/**
	 * Cumulative material amount; like every money field here it starts null, so callers adding to
	 * it need a null check or a zero default before calling add.
	 */
	public BigDecimal getSumQuoteMaterialMny() {
		return sumQuoteMaterialMny;
	}

	public void setSumQuoteMaterialMny(BigDecimal sumQuoteMaterialMny) {
		this.sumQuoteMaterialMny = sumQuoteMaterialMny;
	}

	public BigDecimal getSumQuoteMaterialTaxMny() {
		return sumQuoteMaterialTaxMny;
	}

	public void setSumQuoteMaterialTaxMny(BigDecimal sumQuoteMaterialTaxMny) {
		this.sumQuoteMaterialTaxMny = sumQuoteMaterialTaxMny;
	}

	public BigDecimal getSurplusQuoteMaterialMny() {
		return surplusQuoteMaterialMny;
	}

	public void setSurplusQuoteMaterialMny(BigDecimal surplusQuoteMaterialMny) {
		this.surplusQuoteMaterialMny = surplusQuoteMaterialMny;
	}

	public BigDecimal getSurplusQuoteMaterialTaxMny() {
		return surplusQuoteMaterialTaxMny;
	}

	public void setSurplusQuoteMaterialTaxMny(BigDecimal surplusQuoteMaterialTaxMny) {
		this.surplusQuoteMaterialTaxMny = surplusQuoteMaterialTaxMny;
	}

	/**
	 * Returns only what was set on this instance; the generated table mapping has no column for
	 * this field.
	 */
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

	public String getMeasureFeature() {
		return measureFeature;
	}

	public void setMeasureFeature(String measureFeature) {
		this.measureFeature = measureFeature;
	}

	/**
	 * The equipment unit price is typed String while the install, material and combined prices are
	 * BigDecimal, so combining them needs an explicit conversion such as new BigDecimal(text),
	 * which throws NumberFormatException on non-numeric text.
	 */
	public String getMeasurePriceEquipment() {
		return measurePriceEquipment;
	}

	public void setMeasurePriceEquipment(String measurePriceEquipment) {
		this.measurePriceEquipment = measurePriceEquipment;
	}

	public BigDecimal getMeasurePriceInstall() {
		return measurePriceInstall;
	}

	public void setMeasurePriceInstall(BigDecimal measurePriceInstall) {
		this.measurePriceInstall = measurePriceInstall;
	}

	public BigDecimal getMeasurePriceMaterial() {
		return measurePriceMaterial;
	}

	public void setMeasurePriceMaterial(BigDecimal measurePriceMaterial) {
		this.measurePriceMaterial = measurePriceMaterial;
	}

	/**
	 * Combined unit price is its own column; it is not derived here from the equipment, install
	 * and material prices, so changing those leaves it unchanged.
	 */
	public BigDecimal getMeasurePriceSum() {
		return measurePriceSum;
	}

	public void setMeasurePriceSum(BigDecimal measurePriceSum) {
		this.measurePriceSum = measurePriceSum;
	}

	/**
	 * Equipment total is also held as String, matching the equipment unit price rather than the
	 * BigDecimal totals beside it.
	 */
	public String getMeasureMnyEquipment() {
		return measureMnyEquipment;
	}

	public void setMeasureMnyEquipment(String measureMnyEquipment) {
		this.measureMnyEquipment = measureMnyEquipment;
	}

	public BigDecimal getMeasureMnyInstall() {
		return measureMnyInstall;
	}

	public void setMeasureMnyInstall(BigDecimal measureMnyInstall) {
		this.measureMnyInstall = measureMnyInstall;
	}

	public BigDecimal getMeasureMnyMaterial() {
		return measureMnyMaterial;
	}

	public void setMeasureMnyMaterial(BigDecimal measureMnyMaterial) {
		this.measureMnyMaterial = measureMnyMaterial;
	}

	/**
	 * Combined total is stored as given; no code here multiplies a price by measureNum or sums the
	 * component totals into it.
	 */
	public BigDecimal getMeasureMnySum() {
		return measureMnySum;
	}

	public void setMeasureMnySum(BigDecimal measureMnySum) {
		this.measureMnySum = measureMnySum;
	}

	/**
	 * Value of column detail_id as a boxed Long, so an unset id is null rather than 0.
	 */
	public Long getDetailId() {
		return detailId;
	}

	public void setDetailId(Long detailId) {
		this.detailId = detailId;
	}

	/**
	 * The index is a String, so if it holds plain numbers, sorting by it is lexical: "10" sorts
	 * before "2" unless callers pad or parse it.
	 */
	public String getDetailIndex() {
		return detailIndex;
	}

	public void setDetailIndex(String detailIndex) {
		this.detailIndex = detailIndex;
	}

	/**
	 * Parent reference as a boxed Long; null and 0 are distinct values, and whichever one marks a
	 * top-level row is decided by the code that fills it, not here.
	 */
	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * Returns a Boolean that may be null; writing if (entity.getLeafFlag()) auto-unboxes and
	 * throws NullPointerException when it is unset, while
	 * Boolean.TRUE.equals(entity.getLeafFlag()) treats null as false.
	 */
	public Boolean getLeafFlag() {
		return leafFlag;
	}

	public void setLeafFlag(Boolean leafFlag) {
		this.leafFlag = leafFlag;
	}

	public String getMeasureCode() {
		return measureCode;
	}

	public void setMeasureCode(String measureCode) {
		this.measureCode = measureCode;
	}

	public String getMeasureName() {
		return measureName;
	}

	public void setMeasureName(String measureName) {
		this.measureName = measureName;
	}

	public String getMeasureUnit() {
		return measureUnit;
	}

	public void setMeasureUnit(String measureUnit) {
		this.measureUnit = measureUnit;
	}

	/**
	 * Quantity as BigDecimal; compare such values with compareTo, not equals, because new
	 * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false while compareTo returns 0.
	 */
	public BigDecimal getMeasureNum() {
		return measureNum;
	}

	public void setMeasureNum(BigDecimal measureNum) {
		this.measureNum = measureNum;
	}

	public BigDecimal getMeasurePrice() {
		return measurePrice;
	}

	public void setMeasurePrice(BigDecimal measurePrice) {
		this.measurePrice = measurePrice;
	}

	public BigDecimal getMeasureTaxPrice() {
		return measureTaxPrice;
	}

	public void setMeasureTaxPrice(BigDecimal measureTaxPrice) {
		this.measureTaxPrice = measureTaxPrice;
	}

	/**
	 * Tax rate is stored with whatever scale the caller gives; no range check or conversion
	 * happens in this class.
	 */
	public BigDecimal getMeasureTaxRate() {
		return measureTaxRate;
	}

	public void setMeasureTaxRate(BigDecimal measureTaxRate) {
		this.measureTaxRate = measureTaxRate;
	}

	/**
	 * Tax-exclusive and tax-inclusive totals are separate columns, filled independently; neither
	 * is derived from the price, quantity or tax rate here.
	 */
	public BigDecimal getMeasureMny() {
		return measureMny;
	}

	public void setMeasureMny(BigDecimal measureMny) {
		this.measureMny = measureMny;
	}

	public BigDecimal getMeasureTaxMny() {
		return measureTaxMny;
	}

	public void setMeasureTaxMny(BigDecimal measureTaxMny) {
		this.measureTaxMny = measureTaxMny;
	}

	/**
	 * Quote quantity and money follow the same four-way split as the install and material groups:
	 * current, last, cumulative and remaining, with each value written directly by callers.
	 */
	public BigDecimal getQuoteNum() {
		return quoteNum;
	}

	public void setQuoteNum(BigDecimal quoteNum) {
		this.quoteNum = quoteNum;
	}

	public BigDecimal getQuoteMny() {
		return quoteMny;
	}

	public void setQuoteMny(BigDecimal quoteMny) {
		this.quoteMny = quoteMny;
	}

	public BigDecimal getQuoteTaxMny() {
		return quoteTaxMny;
	}

	public void setQuoteTaxMny(BigDecimal quoteTaxMny) {
		this.quoteTaxMny = quoteTaxMny;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Last-quote values change only through these setters; nothing in the class moves current
	 * values into them.
	 */
	public BigDecimal getLastQuoteNum() {
		return lastQuoteNum;
	}

	public void setLastQuoteNum(BigDecimal lastQuoteNum) {
		this.lastQuoteNum = lastQuoteNum;
	}

	public BigDecimal getLastQuoteMny() {
		return lastQuoteMny;
	}

	public void setLastQuoteMny(BigDecimal lastQuoteMny) {
		this.lastQuoteMny = lastQuoteMny;
	}

	public BigDecimal getLastQuoteTaxMny() {
		return lastQuoteTaxMny;
	}

	public void setLastQuoteTaxMny(BigDecimal lastQuoteTaxMny) {
		this.lastQuoteTaxMny = lastQuoteTaxMny;
	}

	public BigDecimal getSumQuoteNum() {
		return sumQuoteNum;
	}

	public void setSumQuoteNum(BigDecimal sumQuoteNum) {
		this.sumQuoteNum = sumQuoteNum;
	}

	public BigDecimal getSumQuoteMny() {
		return sumQuoteMny;
	}

	public void setSumQuoteMny(BigDecimal sumQuoteMny) {
		this.sumQuoteMny = sumQuoteMny;
	}

	public BigDecimal getSumQuoteTaxMny() {
		return sumQuoteTaxMny;
	}

	public void setSumQuoteTaxMny(BigDecimal sumQuoteTaxMny) {
		this.sumQuoteTaxMny = sumQuoteTaxMny;
	}

	/**
	 * Remaining quantity is a stored column; the entity does not derive it from measureNum or
	 * sumQuoteNum.
	 */
	public BigDecimal getSurplusQuoteNum() {
		return surplusQuoteNum;
	}

	public void setSurplusQuoteNum(BigDecimal surplusQuoteNum) {
		this.surplusQuoteNum = surplusQuoteNum;
	}

	public BigDecimal getSurplusQuoteMny() {
		return surplusQuoteMny;
	}

	public void setSurplusQuoteMny(BigDecimal surplusQuoteMny) {
		this.surplusQuoteMny = surplusQuoteMny;
	}

	public BigDecimal getSurplusQuoteTaxMny() {
		return surplusQuoteTaxMny;
	}

	public void setSurplusQuoteTaxMny(BigDecimal surplusQuoteTaxMny) {
		this.surplusQuoteTaxMny = surplusQuoteTaxMny;
	}

	/**
	 * Budget references are boxed Long ids with no link enforced here; an unset one stays null.
	 */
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
