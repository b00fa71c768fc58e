/*
 * Carries one budget change bill: header fields for the bill, its project, implementing org and
 * creator, a block of revenue, risk, guarantee, fee, reserve, cost and profit figures, and five
 * child lists of cost, material, manual, config and manufacture-cost rows. Every accessor only
 * reads or writes its own field, so no figure is computed or checked here, and any totals must be
 * filled in by whoever builds the object. The project, org and creator ids have framework refer
 * annotations on both their getter and setter, while the matching name and code fields are plain
 * values set separately.
 */
package com.lorlalio.business.budget.vo;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChangeBudgetVO extends BaseVO {

    /**
     * Pinned to 1L so Java serialization keeps treating older streams as compatible after fields
     * are added; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Integer, so null means no state has been set; the class defines no allowed values.
     */
    private Integer billState;
	private Long budgetId;
	private String changeCode;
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
	 * Jackson writes and reads this as a yyyy-MM-dd string in GMT+8, so the time of day is dropped
	 * and an instant at 20:00 UTC is rendered as the following calendar day.
	 */
	@JsonFormat(pattern="yyyy-MM-dd",timezone = "GMT+8")
	private Date establishDate;
	private BigDecimal budgetAmount;
	private String remarks;
	private Long standardHourId;
	private String changeReason;
	//项目收入
	private BigDecimal projectRevenue;
	//本项目最低保证金
	private BigDecimal minGuaranteeAmount;
	//材料风险包干比例
	private BigDecimal materialRiskRatio;
	//材料风险包干金额
	private BigDecimal materialRiskAmount;
	//人工(安装)风险包干比例
	private BigDecimal laborRiskRatio;
	//基建安装风险包干金额
	private BigDecimal laborRiskAmount;
	//质保金比例
	private BigDecimal qualityGuaranteeRatio;
	//质保金金额
	private BigDecimal qualityGuaranteeAmount;
	//集团管理费比例
	private BigDecimal groupManagementFeeRatio;
	//集团管理费金额
	private BigDecimal groupManagementFeeAmount;
	//项目备用金比例
	private BigDecimal projectReserveFundRatio;
	//项目备用金
	private BigDecimal projectReserveFund;
	//成本总计
	private BigDecimal costTotalAmount;
	//预估利润
	private BigDecimal estimatedProfit;
	//预估利润率
	private BigDecimal estimatedProfitRatio;
	//营销利润
	private BigDecimal salesProfit;

	/**
	 * All five child lists start as empty ArrayLists, so a fresh object returns an empty list
	 * rather than null until a setter replaces one.
	 */
	private List<ChangeBudgetCostVO> changeBudgetCostList = new ArrayList<>();
	private List<ChangeBudgetMaterialVO> changeBudgetMaterialList = new ArrayList<>();
	/**
	 * 手动输入
	 */
	private List<JSONObject> changeBudgetManualList = new ArrayList<>();
	/**
	 * Typed config rows kept beside the untyped manual rows; nothing in this class links the two
	 * lists or checks that their sizes match.
	 */
	private List<ChangeBudgetManualConfigVO> configList = new ArrayList<>();
	private List<ChangeBudgetManufactureCostVO> changeBudgetManufactureCostList = new ArrayList<>();

	public Integer getBillState() {
		return billState;
	}

	/**
	 * Stores the value as given with no range check.
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public Long getBudgetId() {
		return budgetId;
	}

	public void setBudgetId(Long budgetId) {
		this.budgetId = budgetId;
	}


	public String getChangeCode() {
		return changeCode;
	}
	/**
	 * 变更编码
	 * @param changeCode
	 */
	public void setChangeCode(String changeCode) {
		this.changeCode = changeCode;
	}


	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}


	/**
	 * 设置 项目
	 */
	@ReferDeserialTransfer
	public void setProjectId(Long projectId) {
		// Only the id is stored; projectName and projectCode are not updated from it here and must
		// be set on their own.
		this.projectId = projectId;
	}
	/**
	 * 获取 项目
	 */
	@ReferSerialTransfer(referCode="tcx-project")
	public Long getProjectId() {
		// Returns the raw id; keep the refer annotations on this getter and its setter together
		// when renaming so both accessors stay marked.
		return projectId;
	}


	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}


	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}


	public BigDecimal getBudgetTotalHours() {
		return budgetTotalHours;
	}

	public void setBudgetTotalHours(BigDecimal budgetTotalHours) {
		this.budgetTotalHours = budgetTotalHours;
	}


	/**
	 * 设置 实施单位
	 */
	@ReferDeserialTransfer
	public void setOrgId(Long orgId) {
		// Setting the org id leaves orgName unchanged, so the two can disagree if only one is set.
		this.orgId = orgId;
	}
	/**
	 * 获取 实施单位
	 */
	@ReferSerialTransfer(referCode="idm-org")
	public Long getOrgId() {
		return orgId;
	}


	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}


	public Long getProjectDepartmentId() {
		return projectDepartmentId;
	}

	public void setProjectDepartmentId(Long projectDepartmentId) {
		this.projectDepartmentId = projectDepartmentId;
	}


	/**
	 * 设置 创建人
	 */
	@ReferDeserialTransfer
	public void setEstablishUserId(Long establishUserId) {
		// Setting the creator id leaves establishUserName unchanged; the caller keeps them
		// consistent.
		this.establishUserId = establishUserId;
	}
	/**
	 * 获取 创建人
	 */
	@ReferSerialTransfer(referCode="idm-employee")
	public Long getEstablishUserId() {
		return establishUserId;
	}


	public String getEstablishUserName() {
		return establishUserName;
	}

	public void setEstablishUserName(String establishUserName) {
		this.establishUserName = establishUserName;
	}


	public Date getEstablishDate() {
		return establishDate;
	}

	public void setEstablishDate(Date establishDate) {
		// Keeps the caller's Date object itself, so later changes to that mutable Date show up in
		// this field.
		this.establishDate = establishDate;
	}


	public BigDecimal getBudgetAmount() {
		return budgetAmount;
	}

	public void setBudgetAmount(BigDecimal budgetAmount) {
		// The BigDecimal keeps its scale, so equals treats 100.0 and 100.00 as different; compare
		// amounts with compareTo.
		this.budgetAmount = budgetAmount;
	}


	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}


	public Long getStandardHourId() {
		return standardHourId;
	}

	public void setStandardHourId(Long standardHourId) {
		this.standardHourId = standardHourId;
	}


	public String getChangeReason() {
		return changeReason;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	public List<ChangeBudgetCostVO> getChangeBudgetCostList() {
		// Returns the live list, so adding or removing rows through it changes this object's
		// contents.
		return changeBudgetCostList;
	}

	public void setChangeBudgetCostList(List<ChangeBudgetCostVO> changeBudgetCostList) {
		// Replaces the whole list; passing null makes the getter return null instead of an empty
		// list.
		this.changeBudgetCostList = changeBudgetCostList;
	}

	public List<ChangeBudgetMaterialVO> getChangeBudgetMaterialList() {
		return changeBudgetMaterialList;
	}

	public void setChangeBudgetMaterialList(List<ChangeBudgetMaterialVO> changeBudgetMaterialList) {
		this.changeBudgetMaterialList = changeBudgetMaterialList;
	}

	public List<JSONObject> getChangeBudgetManualList() {
		// Each manual row is a fastjson JSONObject whose keys this class never fixes or validates.
		return changeBudgetManualList;
	}

	public void setChangeBudgetManualList(List<JSONObject> changeBudgetManualList) {
		this.changeBudgetManualList = changeBudgetManualList;
	}

	public List<ChangeBudgetManualConfigVO> getConfigList() {
		return configList;
	}

	public void setConfigList(List<ChangeBudgetManualConfigVO> configList) {
		this.configList = configList;
	}

	public List<ChangeBudgetManufactureCostVO> getChangeBudgetManufactureCostList() {
		return changeBudgetManufactureCostList;
	}

	public void setChangeBudgetManufactureCostList(List<ChangeBudgetManufactureCostVO> changeBudgetManufactureCostList) {
		// Stores the given list reference; later edits to it by the caller show through here.
		this.changeBudgetManufactureCostList = changeBudgetManufactureCostList;
	}

	public BigDecimal getProjectRevenue() {
		return projectRevenue;
	}

	public void setProjectRevenue(BigDecimal projectRevenue) {
		this.projectRevenue = projectRevenue;
	}

	public BigDecimal getMinGuaranteeAmount() {
		return minGuaranteeAmount;
	}

	public void setMinGuaranteeAmount(BigDecimal minGuaranteeAmount) {
		this.minGuaranteeAmount = minGuaranteeAmount;
	}

	public BigDecimal getMaterialRiskRatio() {
		return materialRiskRatio;
	}

	public void setMaterialRiskRatio(BigDecimal materialRiskRatio) {
		// Setting a ratio does not recompute the matching amount; for example, a new
		// materialRiskRatio leaves materialRiskAmount as it was.
		this.materialRiskRatio = materialRiskRatio;
	}

	public BigDecimal getMaterialRiskAmount() {
		return materialRiskAmount;
	}

	public void setMaterialRiskAmount(BigDecimal materialRiskAmount) {
		this.materialRiskAmount = materialRiskAmount;
	}

	public BigDecimal getLaborRiskRatio() {
		return laborRiskRatio;
	}

	public void setLaborRiskRatio(BigDecimal laborRiskRatio) {
		// The labor ratio and labor amount are likewise independent fields with no derivation
		// between them.
		this.laborRiskRatio = laborRiskRatio;
	}

	public BigDecimal getLaborRiskAmount() {
		return laborRiskAmount;
	}

	public void setLaborRiskAmount(BigDecimal laborRiskAmount) {
		this.laborRiskAmount = laborRiskAmount;
	}

	public BigDecimal getQualityGuaranteeRatio() {
		return qualityGuaranteeRatio;
	}

	public void setQualityGuaranteeRatio(BigDecimal qualityGuaranteeRatio) {
		// Stored as given, with no check that the ratio lies in any range.
		this.qualityGuaranteeRatio = qualityGuaranteeRatio;
	}

	public BigDecimal getQualityGuaranteeAmount() {
		return qualityGuaranteeAmount;
	}

	public void setQualityGuaranteeAmount(BigDecimal qualityGuaranteeAmount) {
		this.qualityGuaranteeAmount = qualityGuaranteeAmount;
	}

	public BigDecimal getGroupManagementFeeRatio() {
		return groupManagementFeeRatio;
	}

	public void setGroupManagementFeeRatio(BigDecimal groupManagementFeeRatio) {
		this.groupManagementFeeRatio = groupManagementFeeRatio;
	}

	public BigDecimal getGroupManagementFeeAmount() {
		return groupManagementFeeAmount;
	}

	public void setGroupManagementFeeAmount(BigDecimal groupManagementFeeAmount) {
		// The fee amount is not derived from groupManagementFeeRatio; both must be set explicitly.
		this.groupManagementFeeAmount = groupManagementFeeAmount;
	}

	public BigDecimal getProjectReserveFundRatio() {
		return projectReserveFundRatio;
	}

	public void setProjectReserveFundRatio(BigDecimal projectReserveFundRatio) {
		this.projectReserveFundRatio = projectReserveFundRatio;
	}

	public BigDecimal getProjectReserveFund() {
		return projectReserveFund;
	}

	public void setProjectReserveFund(BigDecimal projectReserveFund) {
		// Stored independently of projectReserveFundRatio.
		this.projectReserveFund = projectReserveFund;
	}

	public BigDecimal getCostTotalAmount() {
		return costTotalAmount;
	}

	public void setCostTotalAmount(BigDecimal costTotalAmount) {
		// Not summed from the cost or material lists; whatever total is set here is returned
		// unchanged.
		this.costTotalAmount = costTotalAmount;
	}

	public BigDecimal getEstimatedProfit() {
		return estimatedProfit;
	}

	public void setEstimatedProfit(BigDecimal estimatedProfit) {
		// Stored as given and not derived from revenue and cost total, so it can be negative or
		// null.
		this.estimatedProfit = estimatedProfit;
	}

	public BigDecimal getEstimatedProfitRatio() {
		return estimatedProfitRatio;
	}

	public void setEstimatedProfitRatio(BigDecimal estimatedProfitRatio) {
		// Held apart from estimatedProfit; changing one does not update the other.
		this.estimatedProfitRatio = estimatedProfitRatio;
	}

	public BigDecimal getSalesProfit() {
		return salesProfit;
	}

	public void setSalesProfit(BigDecimal salesProfit) {
		// Stored as given with no relation enforced to the other profit fields.
		this.salesProfit = salesProfit;
	}
}
