/*
 * Holds one change-budget header row for table tcx_change_budget. Each field without exist = false
 * maps through MyBatis-Plus to the column named in its annotation. The four lists carry child rows
 * and are not columns of this table. Money, ratio and hour figures are BigDecimal, and the class
 * does no arithmetic, so every amount, ratio, total and profit keeps whatever value a caller last
 * set. The material, manual and manufacture-cost child entities each declare a changeBudgetId
 * field, which matches the pidName given on each @SubEntity here.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@TableName("tcx_change_budget")
public class ChangeBudgetEntity extends BaseEntity {

	/**
	 * Only matters when instances go through Java serialization: a stream written with a different
	 * value is rejected when it is read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 单据状态;
	 */
	@TableField("bill_state")
	private Integer billState;

	/**
	 * 预算ID;
	 */
	@TableField("budget_id")
	private Long budgetId;

	/**
	 * 变更编码;
	 */
	@TableField("change_code")
	private String changeCode;

	/**
	 * 单据编码;
	 */
	@TableField("bill_code")
	private String billCode;

	/**
	 * 项目ID;
	 */
	@TableField("project_id")
	private Long projectId;

	/**
	 * 项目名称;
	 */
	@TableField("project_name")
	private String projectName;

	/**
	 * 项目编码;
	 */
	@TableField("project_code")
	private String projectCode;

	/**
	 * 预算总工时;
	 */
	@TableField("budget_total_hours")
	private BigDecimal budgetTotalHours;

	/**
	 * 所属架构;
	 */
	@TableField("org_id")
	private Long orgId;

	/**
	 * 所属架构名称;
	 */
	@TableField("org_name")
	private String orgName;

	/**
	 * 项目主体部门;
	 */
	@TableField("project_department_id")
	private Long projectDepartmentId;

	/**
	 * 创建人;
	 */
	@TableField("establish_user_id")
	private Long establishUserId;

	/**
	 * 创建人名称;
	 */
	@TableField("establish_user_name")
	private String establishUserName;

	/**
	 * 创建时间;
	 */
	@TableField("establish_date")
	private Date establishDate;

	/**
	 * 自主预算金额;
	 */
	@TableField("budget_amount")
	private BigDecimal budgetAmount;

	/**
	 * 备注;
	 */
	@TableField("remarks")
	private String remarks;

	/**
	 * 标准工时配置ID;
	 */
	@TableField("standard_hour_id")
	private Long standardHourId;

	/**
	 * 调差原因;
	 */
	@TableField("change_reason")
	private String changeReason;

	/**
	 * 项目回款额;
	 */
	@TableField("project_revenue")
	private BigDecimal projectRevenue;

	/**
	 * 最低保障保证金;
	 */
	@TableField("min_guarantee_amount")
	private BigDecimal minGuaranteeAmount;

	/**
	 * 物料保证金比例;
	 */
	@TableField("material_risk_ratio")
	private BigDecimal materialRiskRatio;

	/**
	 * 物料风险保证金;
	 */
	@TableField("material_risk_amount")
	private BigDecimal materialRiskAmount;

	/**
	 * 人工风险保证金比例;
	 */
	@TableField("labor_risk_ratio")
	private BigDecimal laborRiskRatio;

	/**
	 * 人工风险保证金;
	 */
	@TableField("labor_risk_amount")
	private BigDecimal laborRiskAmount;

	/**
	 * 质保金比例;
	 */
	@TableField("quality_guarantee_ratio")
	private BigDecimal qualityGuaranteeRatio;

	/**
	 * 质保金额;
	 */
	@TableField("quality_guarantee_amount")
	private BigDecimal qualityGuaranteeAmount;

	/**
	 * 集团管理费比例;
	 */
	@TableField("group_management_fee_ratio")
	private BigDecimal groupManagementFeeRatio;

	/**
	 * 集团管理费金额;
	 */
	@TableField("group_management_fee_amount")
	private BigDecimal groupManagementFeeAmount;

	/**
	 * 项目储备金比例;
	 */
	@TableField("project_reserve_fund_ratio")
	private BigDecimal projectReserveFundRatio;

	/**
	 * 项目储备金;
	 */
	@TableField("project_reserve_fund")
	private BigDecimal projectReserveFund;

	/**
	 * 成本总金额;
	 */
	@TableField("cost_total_amount")
	private BigDecimal costTotalAmount;

	/**
	 * 预估利润;
	 */
	@TableField("estimated_profit")
	private BigDecimal estimatedProfit;

	/**
	 * 预估利润率;
	 */
	@TableField("estimated_profit_ratio")
	private BigDecimal estimatedProfitRatio;

	/**
	 * 销售利润;
	 */
	@TableField("sales_profit")
	private BigDecimal salesProfit;

	/**
	 * exist = false stops MyBatis-Plus from treating this list as a column, so inserts, updates
	 * and selects on tcx_change_budget leave it out. The list starts empty, so a header with no
	 * children gives back an empty list rather than null. pidName names changeBudgetId, the same
	 * property name the material, manual and manufacture-cost child entities declare.
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "changeBudgetCostService", pidName = "changeBudgetId")
	private List<ChangeBudgetCostEntity> changeBudgetCostList = new ArrayList<ChangeBudgetCostEntity>();

	/**
	 * Holds ChangeBudgetMaterialEntity rows, whose changeBudgetId field matches the pidName here.
	 * Like the other lists, table SQL skips it because of exist = false.
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "changeBudgetMaterialService", pidName = "changeBudgetId")
	private List<ChangeBudgetMaterialEntity> changeBudgetMaterialList = new ArrayList<ChangeBudgetMaterialEntity>();

	/**
	 * Holds ChangeBudgetManualEntity rows. ChangeBudgetManualConfigEntity rows point to both this
	 * header and one of these rows, but this class declares no list for them.
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "changeBudgetManualService", pidName = "changeBudgetId")
	private List<ChangeBudgetManualEntity> changeBudgetManualList = new ArrayList<ChangeBudgetManualEntity>();

	/**
	 * Holds ChangeBudgetManufactureCostEntity rows. Their per-row amounts are not summed into
	 * costTotalAmount anywhere in this class.
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "changeBudgetManufactureCostService", pidName = "changeBudgetId")
	private List<ChangeBudgetManufactureCostEntity> changeBudgetManufactureCostList = new ArrayList<ChangeBudgetManufactureCostEntity>();

	/**
	 * Integer rather than int, so an unset state reads as null instead of 0. Compare with equals,
	 * not ==, because Integer identity holds only for cached small values (-128 to 127).
	 */
	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	/**
	 * Stored as a bare Long with no object reference, so this entity gives no access to the budget
	 * row itself.
	 */
	public Long getBudgetId() {
		return budgetId;
	}

	public void setBudgetId(Long budgetId) {
		this.budgetId = budgetId;
	}

	public String getChangeCode() {
		return changeCode;
	}

	public void setChangeCode(String changeCode) {
		this.changeCode = changeCode;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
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

	/**
	 * Hours are BigDecimal, so fractional values such as 12.5 stay exact.
	 */
	public BigDecimal getBudgetTotalHours() {
		return budgetTotalHours;
	}

	public void setBudgetTotalHours(BigDecimal budgetTotalHours) {
		this.budgetTotalHours = budgetTotalHours;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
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

	public Long getEstablishUserId() {
		return establishUserId;
	}

	public void setEstablishUserId(Long establishUserId) {
		this.establishUserId = establishUserId;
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
		this.establishDate = establishDate;
	}

	public BigDecimal getBudgetAmount() {
		return budgetAmount;
	}

	public void setBudgetAmount(BigDecimal budgetAmount) {
		this.budgetAmount = budgetAmount;
	}

	public Long getStandardHourId() {
		return standardHourId;
	}

	public void setStandardHourId(Long standardHourId) {
		this.standardHourId = standardHourId;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * Returns the held list itself, not a copy, so adding to the result changes this entity's
	 * children.
	 */
	public List<ChangeBudgetCostEntity> getChangeBudgetCostList() {
		return changeBudgetCostList;
	}

	/**
	 * Replaces the list reference. Passing null discards the empty default, and the getter then
	 * returns null.
	 */
	public void setChangeBudgetCostList(List<ChangeBudgetCostEntity> changeBudgetCostList) {
		this.changeBudgetCostList = changeBudgetCostList;
	}

	public List<ChangeBudgetMaterialEntity> getChangeBudgetMaterialList() {
		return changeBudgetMaterialList;
	}

	public void setChangeBudgetMaterialList(List<ChangeBudgetMaterialEntity> changeBudgetMaterialList) {
		this.changeBudgetMaterialList = changeBudgetMaterialList;
	}

	public List<ChangeBudgetManualEntity> getChangeBudgetManualList() {
		return changeBudgetManualList;
	}

	public void setChangeBudgetManualList(List<ChangeBudgetManualEntity> changeBudgetManualList) {
		this.changeBudgetManualList = changeBudgetManualList;
	}

	public List<ChangeBudgetManufactureCostEntity> getChangeBudgetManufactureCostList() {
		return changeBudgetManufactureCostList;
	}

	public void setChangeBudgetManufactureCostList(List<ChangeBudgetManufactureCostEntity> changeBudgetManufactureCostList) {
		this.changeBudgetManufactureCostList = changeBudgetManufactureCostList;
	}

	public String getChangeReason() {
		return changeReason;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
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

	/**
	 * Ratio and amount sit in separate columns, and nothing here derives one from the other.
	 * Setting the ratio leaves materialRiskAmount unchanged. The same holds for the labor,
	 * quality, group-fee and reserve-fund pairs below.
	 */
	public BigDecimal getMaterialRiskRatio() {
		return materialRiskRatio;
	}

	public void setMaterialRiskRatio(BigDecimal materialRiskRatio) {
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
		this.projectReserveFund = projectReserveFund;
	}

	/**
	 * A stored total: the class does not add up the child lists into it, so it reflects whatever
	 * value was last set.
	 */
	public BigDecimal getCostTotalAmount() {
		return costTotalAmount;
	}

	public void setCostTotalAmount(BigDecimal costTotalAmount) {
		this.costTotalAmount = costTotalAmount;
	}

	public BigDecimal getEstimatedProfit() {
		return estimatedProfit;
	}

	public void setEstimatedProfit(BigDecimal estimatedProfit) {
		this.estimatedProfit = estimatedProfit;
	}

	/**
	 * equals treats 0.10 and 0.1 as different because their scales differ, while compareTo returns
	 * 0 for them. Use compareTo when checking a ratio or amount against a threshold.
	 */
	public BigDecimal getEstimatedProfitRatio() {
		return estimatedProfitRatio;
	}

	public void setEstimatedProfitRatio(BigDecimal estimatedProfitRatio) {
		this.estimatedProfitRatio = estimatedProfitRatio;
	}

	public BigDecimal getSalesProfit() {
		return salesProfit;
	}

	public void setSalesProfit(BigDecimal salesProfit) {
		this.salesProfit = salesProfit;
	}
}
