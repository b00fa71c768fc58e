/*
 * Gathers one budget report for transport: the bill header, project, org and creator; four groups
 * of budget against occurred figures; ratio and amount pairs for risk, guarantee, management fee
 * and reserve fund; revenue and profit figures; and a detail list per group. No figure is computed
 * here, and equals ignores BaseVO's fields because @Data is used without callSuper.
 */
package com.lorlalio.business.report.vo;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 预算执行报表VO: budget against actual cost. budgetManualList holds the labour rows as JSON
 * objects with the values of the dynamic columns that configList describes.
 */
@Data
public class BudgetReportVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Integer billState;
	private String billCode;
	private Long projectId;
	private String projectName;
	private Long orgId;
	private String orgName;
	private Long projectDepartmentId;
	private Long establishUserId;
	private String establishUserName;
	/**
	 * Read and written as yyyy-MM-dd in GMT+8, so the time of day is dropped; for example, 23:30
	 * UTC prints as the next day's date.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date establishDate;
	private BigDecimal budgetAmount;
	private String remarks;
	private Long standardHourId;
	/**
	 * This is the cost group; the material, manual and manufacture groups repeat the same set of
	 * total, occurred total, profit and rate.
	 */
	private BigDecimal costTotalAmount;
	private BigDecimal occurCostTotalAmount;
	private BigDecimal profit;
	private BigDecimal occurCostRate;
	private BigDecimal materialTotalAmount;
	private BigDecimal occurMaterialTotalAmount;
	private BigDecimal materialProfit;
	private BigDecimal occurMaterialRate;
	private BigDecimal manualTotalAmount;
	private BigDecimal occurManualTotalAmount;
	private BigDecimal manualProfit;
	private BigDecimal occurManualRate;
	private BigDecimal manufactureCostTotalAmount;
	private BigDecimal occurManufactureCostTotalAmount;
	private BigDecimal manufactureProfit;
	private BigDecimal occurManufactureCostRate;
	private BigDecimal projectRevenue;
	private BigDecimal estimatedProfit;
	private BigDecimal realTimeProfit;
	private BigDecimal minGuaranteeAmount;
	private BigDecimal materialRiskRatio;
	private BigDecimal materialRiskAmount;
	private BigDecimal laborRiskRatio;
	private BigDecimal laborRiskAmount;
	private BigDecimal qualityGuaranteeRatio;
	private BigDecimal qualityGuaranteeAmount;
	private BigDecimal groupManagementFeeRatio;
	private BigDecimal groupManagementFeeAmount;
	private BigDecimal projectReserveFundRatio;
	private BigDecimal projectReserveFund;
	private BigDecimal estimatedProfitRatio;
	private BigDecimal salesProfit;
	/**
	 * The lists start empty, so a new report serialises them as [] rather than null.
	 */
	private List<BudgetReportCostVO> budgetCostList = new ArrayList<>();
	private List<BudgetReportMaterialVO> budgetMaterialList = new ArrayList<>();
	/**
	 * Rows are fastjson JSONObjects, not a typed VO, so their keys can vary per report and nothing
	 * checks them at compile time.
	 */
	private List<JSONObject> budgetManualList = new ArrayList<>();
	private List<BudgetReportManualConfigVO> configList = new ArrayList<>();
	private List<BudgetReportManufactureCostVO> budgetManufactureCostList = new ArrayList<>();
}
