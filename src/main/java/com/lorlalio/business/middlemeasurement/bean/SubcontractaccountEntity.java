/*
 * Models the header of a subcontract account record. MyBatis-Plus maps each annotated field to a
 * column of the table named on the class, while one list field holds the detail rows and is kept
 * out of the column mapping. The header carries project, company and department ids and names,
 * reporting and statistical dates, and current-period and cumulative amounts in untaxed and taxed
 * pairs. It also has a tax rate, a payment proportion and a settlement flag. Detail rows refer
 * back through their own mid field, which is the name the list's @SubEntity annotation gives as
 * pidName. No method computes or cross-checks values; each accessor reads or writes one field.
 */
package com.lorlalio.business.middlemeasurement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Header rows go to this table and their details go to a separate detail table, so a header saved
 * through the standard column mapping does not write its detail list.
 */
@TableName("ejc_middlemeasurement_subcontractaccount")
public class SubcontractaccountEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 単据状态
     */
    @TableField("bill_state")
    private Integer billState;
    /**
     * 所属项目
     */
    @TableField("project_id")
    private Long projectId;
    /**
     * 所属项目
     */
    @TableField("project_name")
    private String projectName;
    /**
     * 所属公司
     */
    @TableField("org_id")
    private Long orgId;
    /**
     * 所属公司
     */
    @TableField("org_name")
    private String orgName;
    /**
     * 所属部门
     */
    @TableField("project_department_id")
    private Long projectDepartmentId;
    /**
     * 内部编码
     */
    @TableField("bill_code")
    private String billCode;
    /**
     * 备注
     */
    @TableField("remarks")
    private String remarks;
    /**
     * 统计月份
     */
    @TableField("statistical_month")
    private Date statisticalMonth;
    /**
     * 申请单
     */
    @TableField("application_no")
    private String applicationNo;
    /**
     * 结算内容
     */
    @TableField("name")
    private String name;
    /**
     * 申报日期
     */
    @TableField("reporting_time")
    private Date reportingTime;
    /**
     * 本期申报金额（无税）
     */
    @TableField("reported_quantities")
    private BigDecimal reportedQuantities;
    /**
     * 本期申报金额（含税）
     */
    @TableField("tax_reported_quantities")
    private BigDecimal taxReportedQuantities;
    /**
     * 累计申报金额（无税）
     */
    @TableField("cumulative_reporting")
    private BigDecimal cumulativeReporting;
    /**
     * 累计申报（含税）
     */
    @TableField("tax_cumulative_reporting")
    private BigDecimal taxCumulativeReporting;
    /**
     * 式本期核定工程量（无税）
     */
    @TableField("approval_quantity")
    private BigDecimal approvalQuantity;
    /**
     * 本期核定工程量（含税）
     */
    @TableField("tax_approval_quantity")
    private BigDecimal taxApprovalQuantity;
    /**
     * 累计核定（无税）
     */
    @TableField("cumulative_approval")
    private BigDecimal cumulativeApproval;
    /**
     * 累计核定（含税）
     */
    @TableField("tax_cumulative_approval")
    private BigDecimal taxCumulativeApproval;
    /**
     * 付款比例
     */
    @TableField("payment_proportion")
    private BigDecimal paymentProportion;
    /**
     * 累计应付费用（无税）
     */
    @TableField("cumulative_payable")
    private BigDecimal cumulativePayable;
    /**
     * 本期实际应付费用(无税)
     */
    @TableField("actual_payment")
    private BigDecimal actualPayment;

    /**
     * 累计实际费用
     */
    @TableField("cumulative_payment")
    private BigDecimal cumulativePayment;

    /**
     * The rate is stored on its own, and no amount in this class is derived from it. Setting it
     * does not recompute any taxed figure.
     */
    @TableField("tax_rate")
    private BigDecimal taxRate;

    /**
     * 是否决算
     */
    @TableField("is_settlement")
    private Integer isSettlement;

    @TableField(exist = false)
    @SubEntity(serviceName = "subcontractaccountdetailService", pidName = "mid")
    private List<SubcontractaccountdetailEntity> subcontractaccountdetailEntities = new ArrayList<>();

    /**
     * Stores the caller's list object itself, not a copy, and accepts null. After a null is
     * passed, the getter returns null instead of the initial empty list.
     */
    public void setSubcontractaccountdetailEntities(List<SubcontractaccountdetailEntity> subcontractaccountdetailEntities) {
        this.subcontractaccountdetailEntities = subcontractaccountdetailEntities;
    }

    /**
     * Returns the live list, so adding to or removing from the result changes this entity's
     * children directly. A newly constructed entity returns an empty, modifiable ArrayList.
     */
    public List<SubcontractaccountdetailEntity> getSubcontractaccountdetailEntities() {
        return subcontractaccountdetailEntities;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * The state is a boxed Integer, so it is null until set and must be null-checked before
     * unboxing into an int.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
    /**
     * Project id and project name are separate columns, and setting one never updates the other. A
     * caller changing the project must set both, and the same holds for orgId with orgName.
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
    /**
     * The department has only an id column here, with no matching name field.
     */
    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    /**
     * The getter hands out the stored Date object itself, so calling setTime on the result changes
     * this entity's month as well. Nothing here truncates the value to a month boundary.
     */
    public Date getStatisticalMonth() {
        return statisticalMonth;
    }

    public void setStatisticalMonth(Date statisticalMonth) {
        this.statisticalMonth = statisticalMonth;
    }
    public String getApplicationNo() {
        return applicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * The reporting date is also stored as a mutable Date and is returned without a copy.
     */
    public Date getReportingTime() {
        return reportingTime;
    }

    public void setReportingTime(Date reportingTime) {
        this.reportingTime = reportingTime;
    }
    /**
     * Each untaxed amount has a taxed twin stored independently. For example, setting
     * reportedQuantities leaves taxReportedQuantities unchanged, so both must be set together to
     * stay consistent.
     */
    public BigDecimal getReportedQuantities() {
        return reportedQuantities;
    }

    public void setReportedQuantities(BigDecimal reportedQuantities) {
        this.reportedQuantities = reportedQuantities;
    }
    public BigDecimal getTaxReportedQuantities() {
        return taxReportedQuantities;
    }

    public void setTaxReportedQuantities(BigDecimal taxReportedQuantities) {
        this.taxReportedQuantities = taxReportedQuantities;
    }
    /**
     * The cumulative figures are plain stored values. The class never adds the current-period
     * amount into them, so a caller advancing a period must write the new totals itself.
     */
    public BigDecimal getCumulativeReporting() {
        return cumulativeReporting;
    }

    public void setCumulativeReporting(BigDecimal cumulativeReporting) {
        this.cumulativeReporting = cumulativeReporting;
    }
    public BigDecimal getTaxCumulativeReporting() {
        return taxCumulativeReporting;
    }

    public void setTaxCumulativeReporting(BigDecimal taxCumulativeReporting) {
        this.taxCumulativeReporting = taxCumulativeReporting;
    }
    public BigDecimal getApprovalQuantity() {
        return approvalQuantity;
    }

    public void setApprovalQuantity(BigDecimal approvalQuantity) {
        this.approvalQuantity = approvalQuantity;
    }
    public BigDecimal getTaxApprovalQuantity() {
        return taxApprovalQuantity;
    }

    public void setTaxApprovalQuantity(BigDecimal taxApprovalQuantity) {
        this.taxApprovalQuantity = taxApprovalQuantity;
    }
    public BigDecimal getCumulativeApproval() {
        return cumulativeApproval;
    }

    public void setCumulativeApproval(BigDecimal cumulativeApproval) {
        this.cumulativeApproval = cumulativeApproval;
    }
    public BigDecimal getTaxCumulativeApproval() {
        return taxCumulativeApproval;
    }

    public void setTaxCumulativeApproval(BigDecimal taxCumulativeApproval) {
        this.taxCumulativeApproval = taxCumulativeApproval;
    }
    /**
     * The proportion is kept as given, and the class does not multiply it into cumulativePayable
     * or any other amount.
     */
    public BigDecimal getPaymentProportion() {
        return paymentProportion;
    }

    public void setPaymentProportion(BigDecimal paymentProportion) {
        this.paymentProportion = paymentProportion;
    }
    public BigDecimal getCumulativePayable() {
        return cumulativePayable;
    }

    public void setCumulativePayable(BigDecimal cumulativePayable) {
        this.cumulativePayable = cumulativePayable;
    }
    /**
     * The actual payment for the period and the cumulative payment are separate columns. Setting
     * the period figure does not change the running total.
     */
    public BigDecimal getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(BigDecimal actualPayment) {
        this.actualPayment = actualPayment;
    }
    public BigDecimal getCumulativePayment() {
        return cumulativePayment;
    }

    public void setCumulativePayment(BigDecimal cumulativePayment) {
        this.cumulativePayment = cumulativePayment;
    }

    /**
     * The settlement flag is a boxed Integer whose meaning is not defined in this class. A null
     * here must be handled before unboxing.
     */
    public Integer getIsSettlement() {
        return isSettlement;
    }

    public void setIsSettlement(Integer isSettlement) {
        this.isSettlement = isSettlement;
    }
}
