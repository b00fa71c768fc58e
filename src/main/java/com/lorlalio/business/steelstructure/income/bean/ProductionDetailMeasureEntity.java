/*
 * Maps one row of ejc_steel_production_detail_measure through MyBatis-Plus. It follows the cost
 * detail's layout, with measure_ columns in place of cost_ ones: a measure item's quantity,
 * prices, tax rate and amounts, plus this-period, previous, cumulative and remaining output
 * figures. Rows nest through parentId and leafFlag. Each row is attached to a
 * ProductionDetailEntity through detailId, the pidName on that entity's measureList. All members
 * are plain field accessors, so no amount is recalculated when another changes.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Table and column names come only from these annotation strings, so a change to a column string
 * alters the SQL while a Java field rename does not.
 */
@TableName("ejc_steel_production_detail_measure")
public class ProductionDetailMeasureEntity extends BaseEntity {

	/**
	 * A fixed serialization id, unaffected by later field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Back-reference to the owning detail row. ProductionDetailEntity's measureList names this
	 * field by the string detailId, so the two must stay in step.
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
	 * 措施项编码
	 */
	@TableField(value = "measure_code")
	private String measureCode;
	/**
	 * 措施项名称
	 */
	@TableField(value = "measure_name")
	private String measureName;
	/**
	 * 单位
	 */
	@TableField(value = "measure_unit")
	private String measureUnit;
	/**
	 * 工程量
	 */
	@TableField(value = "measure_num")
	private BigDecimal measureNum;
	/**
	 * 单价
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
	 * Marked exist = false, so tid is never written or selected. It holds a value only while this
	 * object is in memory.
	 */
	@TableField(exist = false)
	private String tid;
	/**
	 * Also not persisted, so a tpid value is gone after the object is saved and reloaded.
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
	 * May return null as well as true or false. Compare with Boolean.TRUE.equals rather than
	 * unboxing if null is possible.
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
	 * Nullable like every BigDecimal here. Passing a null into BigDecimal arithmetic throws
	 * NullPointerException, so check before multiplying by the price.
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
	 * Stored as given, with no scale or range enforced by this class.
	 */
	public BigDecimal getMeasureTaxRate() {
		return measureTaxRate;
	}

	public void setMeasureTaxRate(BigDecimal measureTaxRate) {
		this.measureTaxRate = measureTaxRate;
	}

	public BigDecimal getMeasureMny() {
		return measureMny;
	}

	/**
	 * Writes only the tax-exclusive amount. measureTaxMny, measurePrice and measureNum stay as
	 * they were, so change them together when they must agree.
	 */
	public void setMeasureMny(BigDecimal measureMny) {
		this.measureMny = measureMny;
	}

	public BigDecimal getMeasureTaxMny() {
		return measureTaxMny;
	}

	public void setMeasureTaxMny(BigDecimal measureTaxMny) {
		this.measureTaxMny = measureTaxMny;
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
	 * The cumulative quantity is a stored field. It is not the sum of lastProductionNum and
	 * productionNum unless the caller sets it that way.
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
	 * The remaining quantity is stored, not derived from measureNum and sumProductionNum. Updating
	 * those leaves it unchanged.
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

	/**
	 * budgetId and budgetDetailId are independent nullable Longs. Nothing here checks that the
	 * detail belongs to the budget.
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

	/**
	 * Stores the reference id as given. Null is accepted and is written as a null column.
	 */
	public void setBudgetDetailId(Long budgetDetailId) {
		this.budgetDetailId = budgetDetailId;
	}
}
