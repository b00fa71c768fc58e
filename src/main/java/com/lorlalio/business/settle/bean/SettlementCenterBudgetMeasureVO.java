/*
 * Holds one row of a measure-item tree in settlement, with the same budget, quote and settlement
 * split as the fee row: quantity, unit price, amount excluding tax, amount including tax and tax.
 * It also keeps a budget unit-price and total-price breakdown into equipment, install, material
 * and a sum. Rows nest through parentId and a children list of the same type. The class stores
 * values only and derives nothing, so totals, sums and tax amounts stay as set and start null.
 */
package com.lorlalio.business.settle.bean;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

public class SettlementCenterBudgetMeasureVO extends BaseVO {

	/**
	 * Java serialization compares this value when reading an object back; keeping it fixed means
	 * new fields do not by themselves make older serialized rows unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 措施项目id
	 */
	private Long budgetMeasureId;
	/**
	 * 预算本id
	 */
	private Long budgetId;
	/**
	 * 清单明细式
	 */
	private String detailIndex;
	/**
	 * 父id
	 */
	private Long parentId;
	/**
	 * 措施编码
	 */
	private String measureCode;
	/**
	 * 措施名称
	 */
	private String measureName;
	/**
	 * 特征
	 */
	private String measureFeature;
	/**
	 * 单位
	 */
	private String measureUnit;
	/**
	 * 预算工程量
	 */
	private BigDecimal measureNum;
	/**
	 * 报价工程量
	 */
	private BigDecimal quoteMeasureNum;
	/**
	 * 结算工程量
	 */
	private BigDecimal settlementCenterMeasureNum;
	/**
	 * 预算税率
	 */
	private BigDecimal measureTaxRate;
	/**
	 * 预算单价
	 */
	private BigDecimal measurePrice;
	/**
	 * 预算含税单价
	 */
	private BigDecimal measureTaxPrice;
	/**
	 * 预算金额
	 */
	private BigDecimal measureMny;
	/**
	 * 预算含税总价
	 */
	private BigDecimal measureTaxMny;
	/**
	 * 预算税额
	 */
	private BigDecimal measureTax;
	/**
	 * 报价金额
	 */
	private BigDecimal quoteMeasureMny;
	/**
	 * 报价含税总价
	 */
	private BigDecimal quoteMeasureTaxMny;
	/**
	 * 报价税额
	 */
	private BigDecimal quoteMeasureTax;
	/**
	 * 结算金额
	 */
	private BigDecimal settlementCenterMeasureMny;
	/**
	 * 结算含税总价
	 */
	private BigDecimal settlementCenterMeasureTaxMny;
	/**
	 * 结算税额
	 */
	private BigDecimal settlementCenterMeasureTax;
	/**
	 * 备注
	 */
	private String measureMemo;
	/**
	 * 是否提子节点
	 */
	private Integer leafFlag;
	/**
	 * 措施科目id
	 */
	private Long measureSubjectId;
	/**
	 * 措施科目
	 */
	private String measureSubjectName;
	/**
	 * 预算综合单价（平台化结果集）
	 */
	private BigDecimal measurePriceEquipment;
	/**
	 * Install, material and sum continue the unit-price breakdown begun by measurePriceEquipment;
	 * nothing checks that the sum equals its parts, so parts 10, 20 and 30 with a sum of 50 are
	 * kept as given.
	 */
	private BigDecimal measurePriceInstall;
	private BigDecimal measurePriceMaterial;
	private BigDecimal measurePriceSum;
	/**
	 * 预算总价（平台化结果集）
	 */
	private BigDecimal measureMnyEquipment;
	/**
	 * Install, material and sum continue the total-price breakdown begun by measureMnyEquipment;
	 * like the price group, each value is independent, and a null part is not treated as zero
	 * anywhere here.
	 */
	private BigDecimal measureMnyInstall;
	private BigDecimal measureMnyMaterial;
	private BigDecimal measureMnySum;

	/**
	 * dc传来的图纸组id
	 */
	private Long dcDrwgrpInfo;

	/**
	 * The drawing-group id from dc is a single Long, so a measure row refers to at most one group.
	 */
	public Long getDcDrwgrpInfo() {
		return dcDrwgrpInfo;
	}

	public void setDcDrwgrpInfo(Long dcDrwgrpInfo) {
		this.dcDrwgrpInfo = dcDrwgrpInfo;
	}
	/**
	 * 子集
	 */
	private List<SettlementCenterBudgetMeasureVO> children;

	/**
	 * 错误信息
	 */
	private String errorMessage;
	/**
	 * 模板行
	 */
	private Integer rowIndex;

	/**
	 * These settlement totals are plain stored values; changing children or this row's own
	 * settlement quantity or amounts leaves them untouched until a caller sets them again.
	 */
	private BigDecimal settlementCenterMeasureNumTotal;
	private BigDecimal settlementCenterMeasureMnyTotal;
	private BigDecimal settlementCenterMeasureTaxMnyTotal;
	private BigDecimal settlementCenterMeasureTaxTotal;

	/**
	 * Measure rows carry their own budgetMeasureId alongside budgetId and parentId, and nothing
	 * here ties parentId to another row's budgetMeasureId.
	 */
	public Long getBudgetMeasureId() {
		return budgetMeasureId;
	}

	public void setBudgetMeasureId(Long budgetMeasureId) {
		this.budgetMeasureId = budgetMeasureId;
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

	public void setParentId(Long parentId) {
		this.parentId = parentId;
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

	public String getMeasureFeature() {
		return measureFeature;
	}

	public void setMeasureFeature(String measureFeature) {
		this.measureFeature = measureFeature;
	}

	public String getMeasureUnit() {
		return measureUnit;
	}

	public void setMeasureUnit(String measureUnit) {
		this.measureUnit = measureUnit;
	}

	/**
	 * The quantity is independent of price and amount: with measurePrice 5 and measureNum 4, a
	 * measureMny of 18 is still stored unchanged, because no product is computed.
	 */
	public BigDecimal getMeasureNum() {
		return measureNum;
	}

	public void setMeasureNum(BigDecimal measureNum) {
		this.measureNum = measureNum;
	}

	public BigDecimal getQuoteMeasureNum() {
		return quoteMeasureNum;
	}

	public void setQuoteMeasureNum(BigDecimal quoteMeasureNum) {
		this.quoteMeasureNum = quoteMeasureNum;
	}

	public BigDecimal getSettlementCenterMeasureNum() {
		return settlementCenterMeasureNum;
	}

	public void setSettlementCenterMeasureNum(BigDecimal settlementCenterMeasureNum) {
		this.settlementCenterMeasureNum = settlementCenterMeasureNum;
	}

	/**
	 * The rate is stored as given with no scale or range check, so whether it is held as a
	 * fraction or a percentage is decided by the code that fills it.
	 */
	public BigDecimal getMeasureTaxRate() {
		return measureTaxRate;
	}

	public void setMeasureTaxRate(BigDecimal measureTaxRate) {
		this.measureTaxRate = measureTaxRate;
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

	public BigDecimal getMeasureMny() {
		return measureMny;
	}

	public void setMeasureMny(BigDecimal measureMny) {
		this.measureMny = measureMny;
	}

	/**
	 * Nothing keeps the tax-inclusive total equal to measureMny plus measureTax; the three are set
	 * one by one and can disagree.
	 */
	public BigDecimal getMeasureTaxMny() {
		return measureTaxMny;
	}

	public void setMeasureTaxMny(BigDecimal measureTaxMny) {
		this.measureTaxMny = measureTaxMny;
	}

	public BigDecimal getMeasureTax() {
		return measureTax;
	}

	public void setMeasureTax(BigDecimal measureTax) {
		this.measureTax = measureTax;
	}

	public BigDecimal getQuoteMeasureMny() {
		return quoteMeasureMny;
	}

	public void setQuoteMeasureMny(BigDecimal quoteMeasureMny) {
		this.quoteMeasureMny = quoteMeasureMny;
	}

	public BigDecimal getQuoteMeasureTaxMny() {
		return quoteMeasureTaxMny;
	}

	public void setQuoteMeasureTaxMny(BigDecimal quoteMeasureTaxMny) {
		this.quoteMeasureTaxMny = quoteMeasureTaxMny;
	}

	public BigDecimal getQuoteMeasureTax() {
		return quoteMeasureTax;
	}

	public void setQuoteMeasureTax(BigDecimal quoteMeasureTax) {
		this.quoteMeasureTax = quoteMeasureTax;
	}

	public BigDecimal getSettlementCenterMeasureMny() {
		return settlementCenterMeasureMny;
	}

	public void setSettlementCenterMeasureMny(BigDecimal settlementCenterMeasureMny) {
		this.settlementCenterMeasureMny = settlementCenterMeasureMny;
	}

	public BigDecimal getSettlementCenterMeasureTaxMny() {
		return settlementCenterMeasureTaxMny;
	}

	public void setSettlementCenterMeasureTaxMny(BigDecimal settlementCenterMeasureTaxMny) {
		this.settlementCenterMeasureTaxMny = settlementCenterMeasureTaxMny;
	}

	public BigDecimal getSettlementCenterMeasureTax() {
		return settlementCenterMeasureTax;
	}

	public void setSettlementCenterMeasureTax(BigDecimal settlementCenterMeasureTax) {
		this.settlementCenterMeasureTax = settlementCenterMeasureTax;
	}

	public String getMeasureMemo() {
		return measureMemo;
	}

	public void setMeasureMemo(String measureMemo) {
		this.measureMemo = measureMemo;
	}

	/**
	 * The flag is an Integer that may be null; unboxing a null Integer throws
	 * NullPointerException, so test for null before any numeric comparison.
	 */
	public Integer getLeafFlag() {
		return leafFlag;
	}

	public void setLeafFlag(Integer leafFlag) {
		this.leafFlag = leafFlag;
	}
	/**
	 * The subject id getter and setter carry the framework's paired refer annotations with the
	 * reference code shown; measureSubjectName is a separate plain field and is not filled from
	 * the id by this class.
	 */
	@ReferSerialTransfer(referCode = "subject-project-org-ref")
	public Long getMeasureSubjectId() {
		return measureSubjectId;
	}

	@ReferDeserialTransfer
	public void setMeasureSubjectId(Long measureSubjectId) {
		this.measureSubjectId = measureSubjectId;
	}

	public String getMeasureSubjectName() {
		return measureSubjectName;
	}

	public void setMeasureSubjectName(String measureSubjectName) {
		this.measureSubjectName = measureSubjectName;
	}

	/**
	 * Each breakdown getter returns its own field; none falls back to measurePrice or measureMny
	 * when the field is null.
	 */
	public BigDecimal getMeasurePriceEquipment() {
		return measurePriceEquipment;
	}

	public void setMeasurePriceEquipment(BigDecimal measurePriceEquipment) {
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

	public BigDecimal getMeasurePriceSum() {
		return measurePriceSum;
	}

	public void setMeasurePriceSum(BigDecimal measurePriceSum) {
		this.measurePriceSum = measurePriceSum;
	}

	public BigDecimal getMeasureMnyEquipment() {
		return measureMnyEquipment;
	}

	public void setMeasureMnyEquipment(BigDecimal measureMnyEquipment) {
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

	public BigDecimal getMeasureMnySum() {
		return measureMnySum;
	}

	public void setMeasureMnySum(BigDecimal measureMnySum) {
		this.measureMnySum = measureMnySum;
	}

	/**
	 * Returns the stored list itself, not a copy, so edits through it change this row's subtree;
	 * it is null until set, so recursive walks must handle null as well as empty lists.
	 */
	public List<SettlementCenterBudgetMeasureVO> getChildren() {
		return children;
	}

	/**
	 * Keeps the caller's list reference, and nothing checks that the children's parentId or
	 * budgetId match this row.
	 */
	public void setChildren(List<SettlementCenterBudgetMeasureVO> children) {
		this.children = children;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * Integer, so rows not read from a template can leave it null.
	 */
	public Integer getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(Integer rowIndex) {
		this.rowIndex = rowIndex;
	}


	/**
	 * Returns whatever total was last set; it is never summed from children here and is null if no
	 * caller stored one.
	 */
	public BigDecimal getSettlementCenterMeasureNumTotal() {
		return settlementCenterMeasureNumTotal;
	}

	public void setSettlementCenterMeasureNumTotal(BigDecimal settlementCenterMeasureNumTotal) {
		this.settlementCenterMeasureNumTotal = settlementCenterMeasureNumTotal;
	}

	public BigDecimal getSettlementCenterMeasureMnyTotal() {
		return settlementCenterMeasureMnyTotal;
	}

	public void setSettlementCenterMeasureMnyTotal(BigDecimal settlementCenterMeasureMnyTotal) {
		this.settlementCenterMeasureMnyTotal = settlementCenterMeasureMnyTotal;
	}

	public BigDecimal getSettlementCenterMeasureTaxMnyTotal() {
		return settlementCenterMeasureTaxMnyTotal;
	}

	public void setSettlementCenterMeasureTaxMnyTotal(BigDecimal settlementCenterMeasureTaxMnyTotal) {
		this.settlementCenterMeasureTaxMnyTotal = settlementCenterMeasureTaxMnyTotal;
	}

	public BigDecimal getSettlementCenterMeasureTaxTotal() {
		return settlementCenterMeasureTaxTotal;
	}

	public void setSettlementCenterMeasureTaxTotal(BigDecimal settlementCenterMeasureTaxTotal) {
		this.settlementCenterMeasureTaxTotal = settlementCenterMeasureTaxTotal;
	}
}
