/*
 * Holds one yearly financial report over BaseVO: the year as text, five BigDecimal figures, a
 * remark, a bill code and state, plus a child list of FinancialReportFileVO rows. Each accessor
 * reads or writes its field directly, and none of the figures is computed from another. The child
 * list starts as an empty ArrayList, so a newly built report returns a non-null list until a
 * setter replaces it.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FinancialReportVO extends BaseVO {

	private static final long serialVersionUID = 1L;
	//年度
	private String reportYear;
	//资产总额
	private BigDecimal totalAssets;
	//负债总额
	private BigDecimal totalLiabilities;
	//营业收入
	private BigDecimal operatingRevenue;
	//净利润
	private BigDecimal netProfit;
	//资产负债率
	private BigDecimal assetLiabilityRatio;
	//备注
	private String remark;
	//单据编码
	private String billCode;
	//单据状态
	private Integer billState;
	//从表
	private List<FinancialReportFileVO> financialReportFileList = new ArrayList<FinancialReportFileVO>();

	/**
	 * The year is kept as a String, so nothing here enforces a numeric or four-digit value.
	 */
	public String getReportYear() {
		return reportYear;
	}

	public void setReportYear(String reportYear) {
		this.reportYear = reportYear;
	}

	public BigDecimal getTotalAssets() {
		return totalAssets;
	}

	public void setTotalAssets(BigDecimal totalAssets) {
		this.totalAssets = totalAssets;
	}

	public BigDecimal getTotalLiabilities() {
		return totalLiabilities;
	}

	public void setTotalLiabilities(BigDecimal totalLiabilities) {
		this.totalLiabilities = totalLiabilities;
	}

	public BigDecimal getOperatingRevenue() {
		return operatingRevenue;
	}

	public void setOperatingRevenue(BigDecimal operatingRevenue) {
		this.operatingRevenue = operatingRevenue;
	}

	public BigDecimal getNetProfit() {
		return netProfit;
	}

	public void setNetProfit(BigDecimal netProfit) {
		this.netProfit = netProfit;
	}

	/**
	 * Stored as given; nothing here recomputes it from totalAssets and totalLiabilities, so the
	 * three can disagree if set separately.
	 */
	public BigDecimal getAssetLiabilityRatio() {
		return assetLiabilityRatio;
	}

	public void setAssetLiabilityRatio(BigDecimal assetLiabilityRatio) {
		this.assetLiabilityRatio = assetLiabilityRatio;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	/**
	 * Returns the live list, not a copy, so adding to the result changes this report's children.
	 */
	public List<FinancialReportFileVO> getFinancialReportFileList() {
		return financialReportFileList;
	}

	/**
	 * Replaces the list reference outright; passing null makes the getter return null instead of
	 * the initial empty list.
	 */
	public void setFinancialReportFileList(List<FinancialReportFileVO> financialReportFileList) {
		this.financialReportFileList = financialReportFileList;
	}

}
