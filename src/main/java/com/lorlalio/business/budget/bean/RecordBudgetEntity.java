/*
 * Holds one reported-budget header row of table tcx_record_budget, with four child collections
 * kept beside it in memory. Each scalar field maps to one column through its MyBatis-Plus
 * TableField annotation. The four lists are marked exist = false, so they are left out of the
 * header's generated SQL. Each list is tied to its child rows through a SubEntity annotation whose
 * parent key is recordBudgetId. The class only stores values: no accessor derives, validates or
 * cross-checks a ratio, amount, total or profit, so callers must keep related fields consistent.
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

/**
 * @Description 报备预算
 */
@TableName("tcx_record_budget")
public class RecordBudgetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Nullable Integer status code; no value is checked or limited here, so any integer or null is
     * stored as given.
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * Only the id of another budget is carried; the entity does not load or verify the referenced
     * row.
     */
    @TableField("budget_id")
    private Long budgetId;

    /**
     * Free strings with no format or uniqueness check in this class; historyCode and billCode are
     * set independently of each other.
     */
    @TableField("history_code")
    private String historyCode;

    @TableField("bill_code")
    private String billCode;

    /**
     * projectName and projectCode below are separate columns copied next to this id, so changing
     * the id alone leaves the name and code stale unless the caller updates all three together.
     */
    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "project_code")
    private String projectCode;

    /**
     * BigDecimal keeps hours and money in exact decimal digits, so 0.1 plus 0.2 adds to 0.3 rather
     * than drifting as a binary double would.
     */
    @TableField(value = "budget_total_hours")
    private BigDecimal budgetTotalHours;

    /**
     * orgName is a separate copied column beside orgId; the two are set independently and nothing
     * here keeps them matched.
     */
    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    /**
     * Only an id is kept for the project department; this entity has no name column for it.
     */
    @TableField(value = "project_department_id")
    private Long projectDepartmentId;

    /**
     * Creator id, name and date are set by the caller; the TableField annotations declare no fill
     * strategy, so nothing in this class populates them on insert.
     */
    @TableField(value = "establish_user_id")
    private Long establishUserId;

    @TableField(value = "establish_user_name")
    private String establishUserName;

    @TableField(value = "establish_date")
    private Date establishDate;

    /**
     * Stored independently of costTotalAmount and of the child lists; neither figure is computed
     * from the other here.
     */
    @TableField(value = "budget_amount")
    private BigDecimal budgetAmount;

    @TableField(value = "remarks")
    private String remarks;

    /**
     * Reference id only; the standard-hour data it points at is not loaded by this entity.
     */
    @TableField(value = "standard_hour_id")
    private Long standardHourId;

    @TableField(value = "change_reason")
    private  String changeReason; //变更原因

    /**
     * Stored as given; the ratio and amount pairs that follow are not computed from it, so setting
     * a ratio leaves its amount unchanged until a caller sets that too.
     */
    @TableField(value = "project_revenue")
    private BigDecimal projectRevenue;//项目额

    @TableField(value = "min_guarantee_amount")
    private BigDecimal minGuaranteeAmount;//最低保证收入

    /**
     * Each of the five ratio/amount pairs from here to the reserve fund is two separate nullable
     * columns; writing the entity persists both exactly as last set, even if they no longer agree
     * with each other or with projectRevenue.
     */
    @TableField(value = "material_risk_ratio")
    private BigDecimal materialRiskRatio;//材料风险准备比例

    @TableField(value = "material_risk_amount")
    private BigDecimal materialRiskAmount;//材料风险准备金额

    @TableField(value = "labor_risk_ratio")
    private BigDecimal laborRiskRatio;//劳务风险准备比例

    @TableField(value = "labor_risk_amount")
    private BigDecimal laborRiskAmount;//劳务风险准备金额

    @TableField(value = "quality_guarantee_ratio")
    private BigDecimal qualityGuaranteeRatio;//质保准备比例

    @TableField(value = "quality_guarantee_amount")
    private BigDecimal qualityGuaranteeAmount;//质保准备金额

    @TableField(value = "group_management_fee_ratio")
    private BigDecimal groupManagementFeeRatio;//集团管理费比例

    @TableField(value = "group_management_fee_amount")
    private BigDecimal groupManagementFeeAmount;//集团管理费金额

    @TableField(value = "project_reserve_fund_ratio")
    private BigDecimal projectReserveFundRatio;//项目预备金比例

    @TableField(value = "project_reserve_fund")
    private BigDecimal projectReserveFund;//项目预备金

    /**
     * Not summed from the child cost, material, manual or manufacture-cost lists; the value is
     * whatever the caller set, or null.
     */
    @TableField(value = "cost_total_amount")
    private BigDecimal costTotalAmount;//预算成本合计

    /**
     * estimatedProfit, estimatedProfitRatio and salesProfit are stored rather than derived from
     * revenue and cost, so each is null until a caller sets it.
     */
    @TableField(value = "estimated_profit")
    private BigDecimal estimatedProfit;//预计利润

    @TableField(value = "estimated_profit_ratio")
    private BigDecimal estimatedProfitRatio;//预计利润比例

    @TableField(value = "sales_profit")
    private BigDecimal salesProfit;//营销利润

    /**
     * exist = false keeps this list out of the header's generated SQL. SubEntity names the service
     * bean recordBudgetCostService and the child property recordBudgetId that points back at this
     * header. The empty ArrayList default means the getter returns a non-null list unless a setter
     * passes null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "recordBudgetCostService", pidName = "recordBudgetId")
    private List<RecordBudgetCostEntity> recordBudgetCostList = new ArrayList<>();

    /**
     * Material lines; each shown RecordBudgetMaterialEntity declares the recordBudgetId property
     * named here as pidName.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "recordBudgetMaterialService", pidName = "recordBudgetId")
    private List<RecordBudgetMaterialEntity> recordBudgetMaterialList = new ArrayList<>();

    /**
     * Manual-labour lines, linked through the recordBudgetId property that
     * RecordBudgetManualEntity declares.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "recordBudgetManualService", pidName = "recordBudgetId")
    private List<RecordBudgetManualEntity> recordBudgetManualList = new ArrayList<>();

    /**
     * Manufacture-cost lines, linked through the recordBudgetId property that
     * RecordBudgetManufactureCostEntity declares.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "recordBudgetManufactureCostService", pidName = "recordBudgetId")
    private List<RecordBudgetManufactureCostEntity> recordBudgetManufactureCostList = new ArrayList<>();

    /**
     * Each scalar accessor below only reads or writes its field, with no conversion, defaulting or
     * null check.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getBudgetId() {
        return budgetId;
    }

    public void setBudgetId(Long budgetId) {
        this.budgetId = budgetId;
    }

    public String getHistoryCode() {
        return historyCode;
    }

    public void setHistoryCode(String historyCode) {
        this.historyCode = historyCode;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public Long getStandardHourId() {
        return standardHourId;
    }

    public void setStandardHourId(Long standardHourId) {
        this.standardHourId = standardHourId;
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

    public BigDecimal getEstimatedProfitRatio() {
        return estimatedProfitRatio;
    }

    public void setEstimatedProfitRatio(BigDecimal estimatedProfitRatio) {
        this.estimatedProfitRatio = estimatedProfitRatio;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing elements changes this
     * entity's children directly.
     */
    public List<RecordBudgetCostEntity> getRecordBudgetCostList() {
        return recordBudgetCostList;
    }

    /**
     * Replaces the list reference wholesale; passing null discards the non-null default, and later
     * getter callers then receive null.
     */
    public void setRecordBudgetCostList(List<RecordBudgetCostEntity> recordBudgetCostList) {
        this.recordBudgetCostList = recordBudgetCostList;
    }

    public List<RecordBudgetMaterialEntity> getRecordBudgetMaterialList() {
        return recordBudgetMaterialList;
    }

    public void setRecordBudgetMaterialList(List<RecordBudgetMaterialEntity> recordBudgetMaterialList) {
        this.recordBudgetMaterialList = recordBudgetMaterialList;
    }

    public List<RecordBudgetManualEntity> getRecordBudgetManualList() {
        return recordBudgetManualList;
    }

    public void setRecordBudgetManualList(List<RecordBudgetManualEntity> recordBudgetManualList) {
        this.recordBudgetManualList = recordBudgetManualList;
    }

    public List<RecordBudgetManufactureCostEntity> getRecordBudgetManufactureCostList() {
        return recordBudgetManufactureCostList;
    }

    public void setRecordBudgetManufactureCostList(List<RecordBudgetManufactureCostEntity> recordBudgetManufactureCostList) {
        this.recordBudgetManufactureCostList = recordBudgetManufactureCostList;
    }

    /**
     * Plain accessor pair like the others; salesProfit is never derived from estimatedProfit or
     * any other field.
     */
    public BigDecimal getSalesProfit() {
        return salesProfit;
    }

    public void setSalesProfit(BigDecimal salesProfit) {
        this.salesProfit = salesProfit;
    }
}
