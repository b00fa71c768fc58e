/*
 * Holds one budget document as a MyBatis-Plus entity mapped to table tcx_budget. It stores header
 * data (state, code, project, organization, creator), stored totals for hours and money, paired
 * ratio and amount figures for risks and fees, profit figures, and a link to a change record. Four
 * non-column lists hold the budget's detail lines. Each list is tagged with a service name and the
 * parent key budgetId that the child rows carry. The class only stores values and computes no
 * total, amount or profit, so the code that fills it must keep those figures consistent with the
 * detail lines.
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

@TableName("tcx_budget")
public class BudgetEntity extends BaseEntity {

	/**
	 * Kept at 1. If instances are serialized, changing it makes data written under the old value
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 单据状态
	 */
    @TableField("bill_state")
	private Integer billState;

	/**
	 * 单据编号
	 */
	@TableField("bill_code")
	private String billCode;

	/**
	 * 项目id
	 */
	@TableField("project_id")
	private Long projectId;

	/**
	 * 项目名称
	 */
	@TableField("project_name")
	private String projectName;

	/**
	 * 项目编号
	 */
	@TableField("project_code")
	private String projectCode;

	/**
	 * 预算工时总计——/小时
	 */
	@TableField("budget_total_hours")
	private BigDecimal budgetTotalHours;

	/**
	 * 所属组织id
	 */
	@TableField("org_id")
	private Long orgId;

	/**
	 * 所属组织名称
	 */
	@TableField("org_name")
	private String orgName;

	/**
	 * 项目经理所属部门id
	 */
	@TableField("project_department_id")
	private Long projectDepartmentId;

	/**
	 * 建立人Id
	 */
	@TableField("establish_user_id")
	private Long establishUserId;

	/**
	 * 建立人姓名
	 */
	@TableField("establish_user_name")
	private String establishUserName;

	/**
	 * 建立时间
	 */
	@TableField("establish_date")
	private Date establishDate;

	/**
	 * 预算总和
	 */
	@TableField(value = "budget_amount")
	private BigDecimal budgetAmount;
	/**
	 * 标准工时
	 */
	@TableField(value = "standard_hour_id")
	private Long standardHourId;
	/**
	 * 备注
	 */
	@TableField(value = "remarks")
	private String remarks;

	/**
	 * 项目创效 - 应收工程款（含税）
	 */
	@TableField(value = "project_revenue")
	private BigDecimal projectRevenue;

	/**
	 * 项目保底 - 分包/材料 保底金额（不含税）
	 */
	@TableField(value = "min_guarantee_amount")
	private BigDecimal minGuaranteeAmount;

	/**
	 * 材料单项及件杂费风险费-比例
	 */
	@TableField(value = "material_risk_ratio")
	private BigDecimal materialRiskRatio;

	/**
	 * 材料单项及件杂费风险费-金额
	 */
	@TableField(value = "material_risk_amount")
	private BigDecimal materialRiskAmount;

	/**
	 * 劳务单项风险费-比例
	 */
	@TableField(value = "labor_risk_ratio")
	private BigDecimal laborRiskRatio;

	/**
	 * 劳务单项风险费-金额
	 */
	@TableField(value = "labor_risk_amount")
	private BigDecimal laborRiskAmount;

	/**
	 * 质保金-比例
	 */
	@TableField(value = "quality_guarantee_ratio")
	private BigDecimal qualityGuaranteeRatio;

	/**
	 * 质保金-金额
	 */
	@TableField(value = "quality_guarantee_amount")
	private BigDecimal qualityGuaranteeAmount;

	/**
	 * 集团管理费-比例
	 */
	@TableField(value = "group_management_fee_ratio")
	private BigDecimal groupManagementFeeRatio;

	/**
	 * 集团管理费-金额
	 */
	@TableField(value = "group_management_fee_amount")
	private BigDecimal groupManagementFeeAmount;

	/**
	 * 项目准备金-比例
	 */
	@TableField(value = "project_reserve_fund_ratio")
	private BigDecimal projectReserveFundRatio;

	/**
	 * 项目准备金
	 */
	@TableField(value = "project_reserve_fund")
	private BigDecimal projectReserveFund;

	/**
	 * 总成本
	 */
	@TableField(value = "cost_total_amount")
	private BigDecimal costTotalAmount;

	/**
	 * 暂估利润
	 */
	@TableField(value = "estimated_profit")
	private BigDecimal estimatedProfit;

	/**
	 * 暂估利润率
	 */
	@TableField(value = "estimated_profit_ratio")
	private BigDecimal estimatedProfitRatio;

	/**
	 * 销售利润
	 */
	@TableField(value = "sales_profit")
	private BigDecimal salesProfit;

	/**
	 * 变更状态
	 */
	@TableField(value = "change_state")
	private String changeState;

	/**
	 * 变更id
	 */
	@TableField(value = "change_id")
	private Long changeId;

    /**
     * 费用明细
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "budgetCostService", pidName = "budgetId")
    private List<BudgetCostEntity> budgetCostList = new ArrayList<>();

    /**
     * 材料明细
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "budgetMaterialService", pidName = "budgetId")
    private List<BudgetMaterialEntity> budgetMaterialList = new ArrayList<>();

    /**
     * 人工明细
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "budgetManualService", pidName = "budgetId")
    private List<BudgetManualEntity> budgetManualList = new ArrayList<>();

    /**
     * 制造成本
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "budgetManufactureCostService", pidName = "budgetId")
    private List<BudgetManufactureCostEntity> budgetManufactureCostList = new ArrayList<>();

	/**
	 * billState is a nullable Integer, so a row with a null bill_state returns null here, and
	 * unboxing it into an int or a switch throws NullPointerException.
	 */
	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	/**
	 * projectId, projectName and projectCode are three separate copied columns with nothing
	 * linking them, so switching the project means setting all three.
	 */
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
	 * Stored in hours as set by the caller. It is not summed here from the hour fields of the
	 * manual lines.
	 */
	public BigDecimal getBudgetTotalHours() {
		return budgetTotalHours;
	}

	public void setBudgetTotalHours(BigDecimal budgetTotalHours) {
		this.budgetTotalHours = budgetTotalHours;
	}

	/**
	 * orgId and orgName are paired like the project fields and must be updated together.
	 */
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

	/**
	 * The project manager's department is a column of its own, independent of orgId.
	 */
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

	/**
	 * Returns the stored Date instance itself, so mutating the returned object changes this
	 * entity.
	 */
	public Date getEstablishDate() {
		return establishDate;
	}

	public void setEstablishDate(Date establishDate) {
		this.establishDate = establishDate;
	}

	/**
	 * A stored sum that is not recomputed when any of the four detail lists changes.
	 */
	public BigDecimal getBudgetAmount() {
		return budgetAmount;
	}

	public void setBudgetAmount(BigDecimal budgetAmount) {
		this.budgetAmount = budgetAmount;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * Returns the live list rather than a copy, so adding to it changes this entity's lines
	 * directly. It starts as an empty ArrayList, so a new entity yields an empty list, not null.
	 */
	public List<BudgetCostEntity> getBudgetCostList() {
		return budgetCostList;
	}

	/**
	 * Replaces the reference. Passing null discards the empty default, after which the getter
	 * returns null and iterating it throws.
	 */
	public void setBudgetCostList(List<BudgetCostEntity> budgetCostList) {
		this.budgetCostList = budgetCostList;
	}

	/**
	 * Material lines link back through BudgetMaterialEntity.budgetId (column budget_id), the key
	 * named in this list's annotation. The list is live, as with the cost list.
	 */
	public List<BudgetMaterialEntity> getBudgetMaterialList() {
		return budgetMaterialList;
	}

	public void setBudgetMaterialList(List<BudgetMaterialEntity> budgetMaterialList) {
		this.budgetMaterialList = budgetMaterialList;
	}

	/**
	 * Manual lines link back through BudgetManualEntity.budgetId in the same way.
	 */
	public List<BudgetManualEntity> getBudgetManualList() {
		return budgetManualList;
	}

	public void setBudgetManualList(List<BudgetManualEntity> budgetManualList) {
		this.budgetManualList = budgetManualList;
	}

	/**
	 * Manufacture cost lines link back through BudgetManufactureCostEntity.budgetId.
	 */
	public List<BudgetManufactureCostEntity> getBudgetManufactureCostList() {
		return budgetManufactureCostList;
	}

	/**
	 * As with the other list setters, null replaces the empty default.
	 */
	public void setBudgetManufactureCostList(List<BudgetManufactureCostEntity> budgetManufactureCostList) {
		this.budgetManufactureCostList = budgetManufactureCostList;
	}

	/**
	 * changeState is a String while billState is an Integer, so the two state values cannot be
	 * compared directly.
	 */
	public String getChangeState() {
		return changeState;
	}

	public void setChangeState(String changeState) {
		this.changeState = changeState;
	}

	/**
	 * Only the id of the change record is held, with no reference to the record itself.
	 */
	public Long getChangeId() {
		return changeId;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}

	/**
	 * Only an id; this entity loads and holds no standard-hour object.
	 */
	public Long getStandardHourId() {
		return standardHourId;
	}

	public void setStandardHourId(Long standardHourId) {
		this.standardHourId = standardHourId;
	}

	/**
	 * projectRevenue and minGuaranteeAmount are independent stored amounts, and no profit figure
	 * below is derived from them inside this class.
	 */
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
	 * Each risk or fee item is stored as a ratio and an amount in separate columns, and neither
	 * setter touches the other. For example, setting materialRiskRatio leaves materialRiskAmount
	 * at its old value until it is set as well.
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

	/**
	 * The group management fee follows the same ratio and amount pairing.
	 */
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

	/**
	 * The matching amount getter is getProjectReserveFund, with no Amount suffix, unlike the other
	 * paired amounts.
	 */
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
	 * Total cost, estimated profit, its ratio and sales profit are stored results that keep their
	 * last written values.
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
	 * Whether the ratio is a fraction or a percentage is not fixed here, and BigDecimal keeps
	 * whatever scale the caller supplies.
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

	/**
	 * Stores the value unchanged, including null, with no rounding or scale applied.
	 */
	public void setSalesProfit(BigDecimal salesProfit) {
		this.salesProfit = salesProfit;
	}
}
