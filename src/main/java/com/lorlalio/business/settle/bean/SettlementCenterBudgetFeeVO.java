/*
 * Holds one row of a fee tree used in settlement: identifiers, descriptive text, and three
 * parallel sets of figures for budget, quote and settlement, each with a quantity and an amount
 * excluding tax, an amount including tax and a tax. Rows nest through parentId and a children list
 * of the same type, and leafFlag marks a node's kind. errorMessage and rowIndex carry a template
 * row number and an error text for that row. The class only stores values and does no arithmetic,
 * so every figure holds whatever the caller last set, and every field starts null.
 */
package com.lorlalio.business.settle.bean;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

public class SettlementCenterBudgetFeeVO extends BaseVO {

	/**
	 * Java serialization compares this value when reading an object back, so keeping it fixed lets
	 * added fields not by themselves break older serialized rows.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 预算ID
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
	 * 费用编码
	 */	
	private String feeCode;
	/**
	 * 费用名称
	 */	
	private String feeName;
	/**
	 * 特征
	 */	
	private String feeFeature;
	/**
	 * 税率
	 */	
	private BigDecimal feeTaxRate;
	/**
	 * 金额
	 */	
	private BigDecimal feeMny;
	/**
	 * 含税金额
	 */	
	private BigDecimal feeTaxMny;
	/**
	 * 税额
	 */	
	private BigDecimal feeTax;
	/**
	 * 报价金额
	 */	
	private BigDecimal quoteFeeMny;
	/**
	 * 报价含税金额
	 */	
	private BigDecimal quoteFeeTaxMny;
	/**
	 * 报价税额
	 */	
	private BigDecimal quoteFeeTax;
	/**
	 * 结算金额
	 */	
	private BigDecimal settlementCenterFeeMny;
	/**
	 * 结算含税金额
	 */	
	private BigDecimal settlementCenterFeeTaxMny;
	/**
	 * 结算税额
	 */	
	private BigDecimal settlementCenterFeeTax;
	/**
	 * 备注
	 */	
	private String feeMemo;
	/**
	 * 是否提子节点
	 */	
	private Integer leafFlag;
	/**
	 * 费用科目id
	 */
	private Long feeSubjectId;
	/**
	 * 费用科目
	 */
	private String feeSubjectName;
	/**
	 * 单位
	 */	
	private String feeUnit;
	/**
	 * 预算工程量
	 */
	private BigDecimal feeNum;
	/**
	 * 报价工程量
	 */
	private BigDecimal quoteFeeNum;
	/**
	 * 结算工程量
	 */
	private BigDecimal settlementCenterFeeNum;
	/**
	 * 预算单价
	 */
	private BigDecimal feePrice;
	/**
	 * 预算单价（含税）
	 */
	private BigDecimal feeTaxPrice;

	/**
	 * dc传来的图纸组id
	 */
	private Long dcDrwgrpInfo;

	/**
	 * The drawing-group id from dc is a single Long, not a list, so a row can point to at most one
	 * group.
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
	private List<SettlementCenterBudgetFeeVO> children;

	/**
	 * 错误信息
	 */
	private String errorMessage;
	/**
	 * 模板行
	 */
	private Integer rowIndex;

	/**
	 * These four settlement totals are not recomputed when children or this row's own settlement
	 * values change; they stay as last set and are null until then.
	 */
	private BigDecimal settlementCenterFeeMnyTotal;
	private BigDecimal settlementCenterFeeTaxMnyTotal;
	private BigDecimal settlementCenterFeeTaxTotal;
	private BigDecimal settlementCenterFeeNumTotal;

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

	public String getFeeCode() {
		return feeCode;
	}

	public void setFeeCode(String feeCode) {
		this.feeCode = feeCode;
	}

	public String getFeeName() {
		return feeName;
	}

	public void setFeeName(String feeName) {
		this.feeName = feeName;
	}

	public String getFeeFeature() {
		return feeFeature;
	}

	public void setFeeFeature(String feeFeature) {
		this.feeFeature = feeFeature;
	}

	/**
	 * The rate is stored exactly as given, with no scale or unit enforced, so whether a rate is
	 * held as 13 or 0.13 is settled by the callers that fill and read it.
	 */
	public BigDecimal getFeeTaxRate() {
		return feeTaxRate;
	}

	public void setFeeTaxRate(BigDecimal feeTaxRate) {
		this.feeTaxRate = feeTaxRate;
	}

	/**
	 * Nothing here keeps feeTaxMny equal to feeMny plus feeTax; with feeMny 100 and feeTax 13 the
	 * row still accepts 120 as feeTaxMny unchanged.
	 */
	public BigDecimal getFeeMny() {
		return feeMny;
	}

	public void setFeeMny(BigDecimal feeMny) {
		this.feeMny = feeMny;
	}

	public BigDecimal getFeeTaxMny() {
		return feeTaxMny;
	}

	public void setFeeTaxMny(BigDecimal feeTaxMny) {
		this.feeTaxMny = feeTaxMny;
	}

	public BigDecimal getFeeTax() {
		return feeTax;
	}

	public void setFeeTax(BigDecimal feeTax) {
		this.feeTax = feeTax;
	}

	public BigDecimal getQuoteFeeMny() {
		return quoteFeeMny;
	}

	public void setQuoteFeeMny(BigDecimal quoteFeeMny) {
		this.quoteFeeMny = quoteFeeMny;
	}

	public BigDecimal getQuoteFeeTaxMny() {
		return quoteFeeTaxMny;
	}

	public void setQuoteFeeTaxMny(BigDecimal quoteFeeTaxMny) {
		this.quoteFeeTaxMny = quoteFeeTaxMny;
	}

	public BigDecimal getQuoteFeeTax() {
		return quoteFeeTax;
	}

	public void setQuoteFeeTax(BigDecimal quoteFeeTax) {
		this.quoteFeeTax = quoteFeeTax;
	}

	public BigDecimal getSettlementCenterFeeMny() {
		return settlementCenterFeeMny;
	}

	public void setSettlementCenterFeeMny(BigDecimal settlementCenterFeeMny) {
		this.settlementCenterFeeMny = settlementCenterFeeMny;
	}

	public BigDecimal getSettlementCenterFeeTaxMny() {
		return settlementCenterFeeTaxMny;
	}

	public void setSettlementCenterFeeTaxMny(BigDecimal settlementCenterFeeTaxMny) {
		this.settlementCenterFeeTaxMny = settlementCenterFeeTaxMny;
	}

	public BigDecimal getSettlementCenterFeeTax() {
		return settlementCenterFeeTax;
	}

	public void setSettlementCenterFeeTax(BigDecimal settlementCenterFeeTax) {
		this.settlementCenterFeeTax = settlementCenterFeeTax;
	}

	public String getFeeMemo() {
		return feeMemo;
	}

	public void setFeeMemo(String feeMemo) {
		this.feeMemo = feeMemo;
	}

	/**
	 * The flag is an Integer and may be null, and unboxing a null Integer throws
	 * NullPointerException, so check for null before comparing it as a number.
	 */
	public Integer getLeafFlag() {
		return leafFlag;
	}

	public void setLeafFlag(Integer leafFlag) {
		this.leafFlag = leafFlag;
	}
	/**
	 * The getter and setter of feeSubjectId carry the framework's paired refer annotations under
	 * the reference code shown; feeSubjectName is a separate plain field that this class never
	 * fills from the id.
	 */
	@ReferSerialTransfer(referCode = "subject-project-org-ref")
	public Long getFeeSubjectId() {
		return feeSubjectId;
	}
	@ReferDeserialTransfer
	public void setFeeSubjectId(Long feeSubjectId) {
		this.feeSubjectId = feeSubjectId;
	}

	public BigDecimal getFeeNum() {
		return feeNum;
	}

	public void setFeeNum(BigDecimal feeNum) {
		this.feeNum = feeNum;
	}

	public String getFeeUnit() {
		return feeUnit;
	}

	public void setFeeUnit(String feeUnit) {
		this.feeUnit = feeUnit;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this node's
	 * tree; it is null until set, and code that walks the tree recursively must stop at null or
	 * empty lists.
	 */
	public List<SettlementCenterBudgetFeeVO> getChildren() {
		return children;
	}

	/**
	 * Keeps the caller's list reference, and nothing checks that each child's parentId points back
	 * to this row or that the tree has no cycles.
	 */
	public void setChildren(List<SettlementCenterBudgetFeeVO> children) {
		this.children = children;
	}

	public BigDecimal getQuoteFeeNum() {
		return quoteFeeNum;
	}

	public void setQuoteFeeNum(BigDecimal quoteFeeNum) {
		this.quoteFeeNum = quoteFeeNum;
	}

	public BigDecimal getSettlementCenterFeeNum() {
		return settlementCenterFeeNum;
	}

	public void setSettlementCenterFeeNum(BigDecimal settlementCenterFeeNum) {
		this.settlementCenterFeeNum = settlementCenterFeeNum;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * Integer, so a row built outside a template can leave it null.
	 */
	public Integer getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(Integer rowIndex) {
		this.rowIndex = rowIndex;
	}

	public BigDecimal getFeePrice() {
		return feePrice;
	}

	public void setFeePrice(BigDecimal feePrice) {
		this.feePrice = feePrice;
	}

	public BigDecimal getFeeTaxPrice() {
		return feeTaxPrice;
	}

	public void setFeeTaxPrice(BigDecimal feeTaxPrice) {
		this.feeTaxPrice = feeTaxPrice;
	}

	public String getFeeSubjectName() {
		return feeSubjectName;
	}

	public void setFeeSubjectName(String feeSubjectName) {
		this.feeSubjectName = feeSubjectName;
	}


	/**
	 * Returns the total as last set; it is never summed from children here, so it is null if no
	 * caller stored one.
	 */
	public BigDecimal getSettlementCenterFeeMnyTotal() {
		return settlementCenterFeeMnyTotal;
	}

	public void setSettlementCenterFeeMnyTotal(BigDecimal settlementCenterFeeMnyTotal) {
		this.settlementCenterFeeMnyTotal = settlementCenterFeeMnyTotal;
	}

	public BigDecimal getSettlementCenterFeeTaxMnyTotal() {
		return settlementCenterFeeTaxMnyTotal;
	}

	public void setSettlementCenterFeeTaxMnyTotal(BigDecimal settlementCenterFeeTaxMnyTotal) {
		this.settlementCenterFeeTaxMnyTotal = settlementCenterFeeTaxMnyTotal;
	}

	public BigDecimal getSettlementCenterFeeTaxTotal() {
		return settlementCenterFeeTaxTotal;
	}

	public void setSettlementCenterFeeTaxTotal(BigDecimal settlementCenterFeeTaxTotal) {
		this.settlementCenterFeeTaxTotal = settlementCenterFeeTaxTotal;
	}

	public BigDecimal getSettlementCenterFeeNumTotal() {
		return settlementCenterFeeNumTotal;
	}

	public void setSettlementCenterFeeNumTotal(BigDecimal settlementCenterFeeNumTotal) {
		this.settlementCenterFeeNumTotal = settlementCenterFeeNumTotal;
	}
}
