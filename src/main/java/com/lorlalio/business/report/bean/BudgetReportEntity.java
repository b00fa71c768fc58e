/*
 * Maps one row of tcx_report_budget, a budget report header, to a MyBatis-Plus entity. It holds
 * bill state and code; project, organisation and creator details; budgeted and occurred cost
 * totals for the whole report and for the material, manual and manufacture categories; revenue and
 * profit figures; and paired ratio and amount fields. The class only stores values, since each
 * accessor reads or writes one field, so no total, profit, rate or amount is recomputed when
 * another field changes. Four list fields marked exist = false are not columns and carry child
 * entities, each tagged with @SubEntity naming a service and the parent key budgetId.
 */
package com.lorlalio.business.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@TableName(value = "tcx_report_budget")
public class BudgetReportEntity extends BaseEntity {

    /**
     * Fixed serialization id. If instances are serialized, adding fields while keeping 1L still
     * lets old streams load, with the new fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    // 单据状态
    @TableField(value = "bill_state")
    private Integer billState;

    // 单号
    @TableField(value = "bill_code")
    private String billCode;

    // 项目id
    @TableField(value = "project_id")
    private Long projectId;

    // 项目名称
    @TableField(value = "project_name")
    private String projectName;

    // 所属组织id
    @TableField(value = "org_id")
    private Long orgId;

    // 所属组织名称
    @TableField(value = "org_name")
    private String orgName;

    // 归属事业部id
    @TableField(value = "project_department_id")
    private Long projectDepartmentId;

    // 制单人id
    @TableField(value = "establish_user_id")
    private Long establishUserId;

    // 制单人名称
    @TableField(value = "establish_user_name")
    private String establishUserName;

    // 制单日期
    @TableField(value = "establish_date")
    private Date establishDate;

    // 预算金额
    @TableField(value = "budget_amount")
    private BigDecimal budgetAmount;

    // 备注
    @TableField(value = "remarks")
    private String remarks;

    // 标准预算工时
    @TableField(value = "standard_hour_id")
    private Long standardHourId;

    // 预算成本合计
    @TableField(value = "cost_total_amount")
    private BigDecimal costTotalAmount;

    // 发生成本合计
    @TableField(value = "occur_cost_total_amount")
    private BigDecimal occurCostTotalAmount;

    // 利润
    @TableField(value = "profit")
    private BigDecimal profit;

    // 花费比率
    @TableField(value = "occur_cost_rate")
    private BigDecimal occurCostRate;

    // 材料预算成本合计
    @TableField(value = "material_total_amount")
    private BigDecimal materialTotalAmount;

    // 材料实际发生成本合计
    @TableField(value = "occur_material_total_amount")
    private BigDecimal occurMaterialTotalAmount;

    // 材料利润
    @TableField(value = "material_profit")
    private BigDecimal materialProfit;

    // 真实成本系数
    @TableField(value = "occur_material_rate")
    private BigDecimal occurMaterialRate;

    // 人工预算成本合计
    @TableField(value = "manual_total_amount")
    private BigDecimal manualTotalAmount;

    // 人工实际发生成本合计
    @TableField(value = "occur_manual_total_amount")
    private BigDecimal occurManualTotalAmount;

    // 人工利润
    @TableField(value = "manual_profit")
    private BigDecimal manualProfit;

    // 人工成本系数
    @TableField(value = "occur_manual_rate")
    private BigDecimal occurManualRate;

    // 工厂制造预算成本合计
    @TableField(value = "manufacture_cost_total_amount")
    private BigDecimal manufactureCostTotalAmount;

    // 工厂制造实际发生成本
    @TableField(value = "occur_manufacture_cost_total_amount")
    private BigDecimal occurManufactureCostTotalAmount;

    // 工厂制造利润
    @TableField(value = "manufacture_profit")
    private BigDecimal manufactureProfit;

    // 工厂制造成本系数
    @TableField(value = "occur_manufacture_cost_rate")
    private BigDecimal occurManufactureCostRate;

    // 项目收入
    @TableField(value = "project_revenue")
    private BigDecimal projectRevenue;

    // 预估收益
    @TableField(value = "estimated_profit")
    private BigDecimal estimatedProfit;

    // 实时利润额
    @TableField(value = "real_time_profit")
    private BigDecimal realTimeProfit;

    // 最低保额
    @TableField(value = "min_guarantee_amount")
    private BigDecimal minGuaranteeAmount;

    // 物资采购风险系数
    @TableField(value = "material_risk_ratio")
    private BigDecimal materialRiskRatio;

    // 物资采购风险额
    @TableField(value = "material_risk_amount")
    private BigDecimal materialRiskAmount;

    // 人工工资风险系数
    @TableField(value = "labor_risk_ratio")
    private BigDecimal laborRiskRatio;

    // 人工工资风险额
    @TableField(value = "labor_risk_amount")
    private BigDecimal laborRiskAmount;

    // 质量保修系数
    @TableField(value = "quality_guarantee_ratio")
    private BigDecimal qualityGuaranteeRatio;

    // 质量保修额
    @TableField(value = "quality_guarantee_amount")
    private BigDecimal qualityGuaranteeAmount;

    // 集团运营管理费系数
    @TableField(value = "group_management_fee_ratio")
    private BigDecimal groupManagementFeeRatio;

    // 集团运营管理费额
    @TableField(value = "group_management_fee_amount")
    private BigDecimal groupManagementFeeAmount;

    // 项目经纪人工资准备金比例
    @TableField(value = "project_reserve_fund_ratio")
    private BigDecimal projectReserveFundRatio;

    // 项目经纪人工资准备金
    @TableField(value = "project_reserve_fund")
    private BigDecimal projectReserveFund;

    // 预估毛利比例
    @TableField(value = "estimated_profit_ratio")
    private BigDecimal estimatedProfitRatio;

    // 经纪人提成利润
    @TableField(value = "sales_profit")
    private BigDecimal salesProfit;

    @TableField(exist = false)
    @SubEntity(serviceName = "budgetReportCostService", pidName = "budgetId")
    private List<BudgetReportCostEntity> budgetCostList = new ArrayList<>();

    /**
     * Same pattern for material lines; BudgetReportMaterialEntity declares the budgetId field that
     * this pidName names.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "budgetReportMaterialService", pidName = "budgetId")
    private List<BudgetReportMaterialEntity> budgetMaterialList = new ArrayList<>();

    /**
     * Same pattern for manual lines. The rows of BudgetReportManualConfigEntity carry a budgetId
     * and a budget manual id, but no list on this class holds them.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "budgetReportManualService", pidName = "budgetId")
    private List<BudgetReportManualEntity> budgetManualList = new ArrayList<>();

    /**
     * Same pattern for manufacture cost lines; BudgetReportManufactureCostEntity declares the
     * budgetId field named by pidName.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "budgetReportManufactureCostService", pidName = "budgetId")
    private List<BudgetReportManufactureCostEntity> budgetManufactureCostList = new ArrayList<>();

    /**
     * billState is a boxed Integer and starts null. An expression like getBillState() == 1 unboxes
     * it and throws NullPointerException on an unset report, so check for null first or compare
     * with Integer.valueOf(1).equals(getBillState()).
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
     * Ids here are boxed Long, so compare them with equals. == compares references and only
     * matches reliably for values in the Long cache, -128 to 127.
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

    /**
     * Returns the stored Date object itself. java.util.Date is mutable, so calling setTime on the
     * result also changes this entity's establishDate, and the setter likewise keeps the caller's
     * instance.
     */
    public Date getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(Date establishDate) {
        this.establishDate = establishDate;
    }

    /**
     * Monetary and ratio fields are BigDecimal and start null. BigDecimal is immutable, so handing
     * out the field exposes nothing to change. Its equals also compares scale, however, so 100.0
     * and 100.00 are unequal; compare amounts with compareTo and check for null before arithmetic.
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
     * Stored as a Long in column standard_hour_id; no hour figure is held anywhere in this class.
     */
    public Long getStandardHourId() {
        return standardHourId;
    }

    public void setStandardHourId(Long standardHourId) {
        this.standardHourId = standardHourId;
    }

    /**
     * Setting the report-wide total changes no other field. Profit, occurCostRate and the category
     * totals stay as last set until the caller sets them too.
     */
    public BigDecimal getCostTotalAmount() {
        return costTotalAmount;
    }

    public void setCostTotalAmount(BigDecimal costTotalAmount) {
        this.costTotalAmount = costTotalAmount;
    }

    public BigDecimal getOccurCostTotalAmount() {
        return occurCostTotalAmount;
    }

    public void setOccurCostTotalAmount(BigDecimal occurCostTotalAmount) {
        this.occurCostTotalAmount = occurCostTotalAmount;
    }

    /**
     * occurCostRate is stored exactly as set, with whatever scale the caller used; nothing in this
     * class derives it from the two cost totals.
     */
    public BigDecimal getOccurCostRate() {
        return occurCostRate;
    }

    public void setOccurCostRate(BigDecimal occurCostRate) {
        this.occurCostRate = occurCostRate;
    }

    /**
     * Each category has its budgeted total, occurred total, profit and rate as four separate
     * fields, and the same holds for manual and manufacture. None is derived from another or from
     * the child lists.
     */
    public BigDecimal getMaterialTotalAmount() {
        return materialTotalAmount;
    }

    public void setMaterialTotalAmount(BigDecimal materialTotalAmount) {
        this.materialTotalAmount = materialTotalAmount;
    }

    public BigDecimal getOccurMaterialTotalAmount() {
        return occurMaterialTotalAmount;
    }

    public void setOccurMaterialTotalAmount(BigDecimal occurMaterialTotalAmount) {
        this.occurMaterialTotalAmount = occurMaterialTotalAmount;
    }

    public BigDecimal getOccurMaterialRate() {
        return occurMaterialRate;
    }

    public void setOccurMaterialRate(BigDecimal occurMaterialRate) {
        this.occurMaterialRate = occurMaterialRate;
    }

    public BigDecimal getManualTotalAmount() {
        return manualTotalAmount;
    }

    public void setManualTotalAmount(BigDecimal manualTotalAmount) {
        this.manualTotalAmount = manualTotalAmount;
    }

    public BigDecimal getOccurManualTotalAmount() {
        return occurManualTotalAmount;
    }

    public void setOccurManualTotalAmount(BigDecimal occurManualTotalAmount) {
        this.occurManualTotalAmount = occurManualTotalAmount;
    }

    public BigDecimal getOccurManualRate() {
        return occurManualRate;
    }

    public void setOccurManualRate(BigDecimal occurManualRate) {
        this.occurManualRate = occurManualRate;
    }

    public BigDecimal getManufactureCostTotalAmount() {
        return manufactureCostTotalAmount;
    }

    public void setManufactureCostTotalAmount(BigDecimal manufactureCostTotalAmount) {
        this.manufactureCostTotalAmount = manufactureCostTotalAmount;
    }

    public BigDecimal getOccurManufactureCostTotalAmount() {
        return occurManufactureCostTotalAmount;
    }

    public void setOccurManufactureCostTotalAmount(BigDecimal occurManufactureCostTotalAmount) {
        this.occurManufactureCostTotalAmount = occurManufactureCostTotalAmount;
    }

    public BigDecimal getOccurManufactureCostRate() {
        return occurManufactureCostRate;
    }

    public void setOccurManufactureCostRate(BigDecimal occurManufactureCostRate) {
        this.occurManufactureCostRate = occurManufactureCostRate;
    }

    /**
     * profit, materialProfit, manualProfit and manufactureProfit are stored independently; this
     * class never combines the category profits into profit.
     */
    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    public BigDecimal getMaterialProfit() {
        return materialProfit;
    }

    public void setMaterialProfit(BigDecimal materialProfit) {
        this.materialProfit = materialProfit;
    }

    public BigDecimal getManualProfit() {
        return manualProfit;
    }

    public void setManualProfit(BigDecimal manualProfit) {
        this.manualProfit = manualProfit;
    }

    public BigDecimal getManufactureProfit() {
        return manufactureProfit;
    }

    public void setManufactureProfit(BigDecimal manufactureProfit) {
        this.manufactureProfit = manufactureProfit;
    }

    /**
     * projectRevenue, estimatedProfit and realTimeProfit are independent columns that start null,
     * and none of them is refreshed when cost totals or profits change.
     */
    public BigDecimal getProjectRevenue() {
        return projectRevenue;
    }

    public void setProjectRevenue(BigDecimal projectRevenue) {
        this.projectRevenue = projectRevenue;
    }

    public BigDecimal getEstimatedProfit() {
        return estimatedProfit;
    }

    public void setEstimatedProfit(BigDecimal estimatedProfit) {
        this.estimatedProfit = estimatedProfit;
    }

    public BigDecimal getRealTimeProfit() {
        return realTimeProfit;
    }

    public void setRealTimeProfit(BigDecimal realTimeProfit) {
        this.realTimeProfit = realTimeProfit;
    }

    /**
     * Returns the list held by the entity, not a copy. Adding or removing elements through the
     * result changes this report's budgetCostList directly, and the other three list getters work
     * the same way.
     */
    public List<BudgetReportCostEntity> getBudgetCostList() {
        return budgetCostList;
    }

    /**
     * Replaces the list reference as given, including null, after which getBudgetCostList returns
     * null rather than the empty list the field starts with. The other three list setters behave
     * the same way.
     */
    public void setBudgetCostList(List<BudgetReportCostEntity> budgetCostList) {
        this.budgetCostList = budgetCostList;
    }

    public List<BudgetReportMaterialEntity> getBudgetMaterialList() {
        return budgetMaterialList;
    }

    public void setBudgetMaterialList(List<BudgetReportMaterialEntity> budgetMaterialList) {
        this.budgetMaterialList = budgetMaterialList;
    }

    public List<BudgetReportManualEntity> getBudgetManualList() {
        return budgetManualList;
    }

    public void setBudgetManualList(List<BudgetReportManualEntity> budgetManualList) {
        this.budgetManualList = budgetManualList;
    }

    public List<BudgetReportManufactureCostEntity> getBudgetManufactureCostList() {
        return budgetManufactureCostList;
    }

    public void setBudgetManufactureCostList(List<BudgetReportManufactureCostEntity> budgetManufactureCostList) {
        this.budgetManufactureCostList = budgetManufactureCostList;
    }

    /**
     * minGuaranteeAmount and the ratio and amount fields after it have plain accessors only; no
     * method here reads one of them to compute another.
     */
    public BigDecimal getMinGuaranteeAmount() {
        return minGuaranteeAmount;
    }

    public void setMinGuaranteeAmount(BigDecimal minGuaranteeAmount) {
        this.minGuaranteeAmount = minGuaranteeAmount;
    }

    /**
     * Each ratio field and its matching amount field are separate columns, so setMaterialRiskRatio
     * leaves materialRiskAmount untouched. The same applies to the labor risk, quality guarantee,
     * group management fee and project reserve fund pairs. A caller that wants an amount to follow
     * a new ratio must set it as well.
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
     * estimatedProfitRatio is independent of estimatedProfit and projectRevenue, and keeps its
     * last set value when either of those changes.
     */
    public BigDecimal getEstimatedProfitRatio() {
        return estimatedProfitRatio;
    }

    public void setEstimatedProfitRatio(BigDecimal estimatedProfitRatio) {
        this.estimatedProfitRatio = estimatedProfitRatio;
    }

    /**
     * salesProfit, the last column field, is stored like the rest, with no derivation from the
     * other profit fields.
     */
    public BigDecimal getSalesProfit() {
        return salesProfit;
    }

    public void setSalesProfit(BigDecimal salesProfit) {
        this.salesProfit = salesProfit;
    }
}
