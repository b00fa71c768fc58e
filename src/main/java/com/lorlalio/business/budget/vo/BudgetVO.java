/*
 * Carries one cost-list budget bill with its header, money figures and five child lists. Plain
 * fields hold the bill's number, project, organization and author, and the risk and fee items come
 * as ratio and amount pairs. Each child list starts empty rather than null, so code that reads or
 * appends to it needs no null check, unless a setter or deserializer puts null in its place.
 */
package com.lorlalio.business.budget.vo;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 造价清单预算VO. budgetManualList holds the labour rows as JSON objects, each carrying the values
 * of the dynamic columns that configList describes.
 */
@Data
public class BudgetVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Integer billState;
	private String billCode;
	private Long projectId;
	private String projectName;
	private String projectCode;
	private BigDecimal budgetTotalHours;
	private Long orgId;
	private String orgName;
	private Long projectDepartmentId;
	private Long establishUserId;
	private String establishUserName;
	/**
	 * Jackson writes and reads this as a date only in the GMT+8 zone, so the time of day is lost.
	 * For example, an instant at 23:30 UTC is written as the next day's date, because that is
	 * 07:30 GMT+8.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date establishDate;
	private BigDecimal budgetAmount;
	private Long standardHourId;
	private String remarks;
	private BigDecimal projectRevenue;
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
	private BigDecimal costTotalAmount;
	private BigDecimal estimatedProfit;
	private BigDecimal estimatedProfitRatio;
	private BigDecimal salesProfit;
	/**
	 * Held as text, unlike the integer billState.
	 */
	private String changeState;
	private Long changeId;
	private List<BudgetCostVO> budgetCostList = new ArrayList<>();
	private List<BudgetMaterialVO> budgetMaterialList = new ArrayList<>();
	private List<JSONObject> budgetManualList = new ArrayList<>();
	private List<BudgetManualConfigVO> configList = new ArrayList<>();
	private List<BudgetManufactureCostVO> budgetManufactureCostList = new ArrayList<>();
}
