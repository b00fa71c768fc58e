/*
 * Models one detail row of a subcontract account. MyBatis-Plus binds each annotated field to a
 * column of the table named on the class. The mid field holds the id of the owning header row; its
 * name is the one SubcontractaccountEntity's @SubEntity annotation gives as pidName for that
 * header's detail list. Each row holds application and contract references and the same untaxed
 * and taxed, current-period and cumulative amounts as the header, but no tax rate, project or
 * organisation fields. Accessors only read or write single fields, and nothing in the class sums
 * rows into header totals.
 */
package com.lorlalio.business.middlemeasurement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Rows of this table hang off header rows of the subcontract account table through the mid column.
 */
@TableName("ejc_middlemeasurement_subcontractaccountdetail")
public class SubcontractaccountdetailEntity extends BaseEntity {

    /**
     * Fixed serial version, so compatible field changes keep earlier serialized instances
     * readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表ID
     */
    @TableField("mid")
    private Long mid;
    /**
     * 単据状态
     */
    @TableField("bill_state")
    private Integer billState;
    /**
     * 序号
     */
    @TableField("sort")
    private String sort;
    /**
     * 申请单
     */
    @TableField("application_id")
    private String applicationId;
    /**
     * 申请单
     */
    @TableField("application_no")
    private String applicationNo;
    /**
     * 合同ID
     */
    @TableField("contract_id")
    private Long contractId;

    /**
     * 合同名称
     */
    @TableField("contract_name")
    private String contractName;
    /**
     * 合同类型
     */
    @TableField("contract_type")
    private String contractType;
    /**
     * 类别名称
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
     * 本期核定工程量（无税）
     */
    @TableField("approval_quantity")
    private BigDecimal approvalQuantity;
    /**
     * 本期核定工程量（含税）
     */
    @TableField("tax_approval_quantity")
    private BigDecimal taxApprovalQuantity;
    /**
     * 累计核定(无税)
     */
    @TableField("cumulative_approval")
    private BigDecimal cumulativeApproval;
    /**
     * 累计核定(含税)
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
     * 本期实际应付费用
     */
    @TableField("actual_payment")
    private BigDecimal actualPayment;
    /**
     * 累计实际付款
     */
    @TableField("cumulative_payment")
    private BigDecimal cumulativePayment;
    /**
     * 备注
     */
    @TableField("remarks")
    private String remarks;

    /**
     * Must hold the header's id for the row to belong to that header. The setter accepts null or
     * any other Long without checking.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }
    /**
     * The row has its own state column, which this class does not keep in step with the header's
     * state.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
    /**
     * The order number is text, so ordering by it as text puts "10" before "2".
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
    /**
     * The application id is a String, unlike the Long contractId, so matching it against numeric
     * ids needs an explicit conversion.
     */
    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
    public String getApplicationNo() {
        return applicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }
    /**
     * This field maps to the column name, not to category_name as in the revolving lease detail,
     * so queries written for one table's columns do not carry over to the other.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * The stored Date is returned without a copy, so changing the returned object changes this
     * row's date.
     */
    public Date getReportingTime() {
        return reportingTime;
    }

    public void setReportingTime(Date reportingTime) {
        this.reportingTime = reportingTime;
    }
    /**
     * Each untaxed amount is stored apart from its taxed twin, and the row has no tax rate to
     * derive one from the other. Callers must set both values.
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
     * The cumulative amounts are stored as given. The class does not add the current-period
     * figures into them.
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
     * The proportion is not applied to any amount here, and the payable fields are set separately
     * by the caller.
     */
    public BigDecimal getPaymentProportion() {
        return paymentProportion;
    }

    public void setPaymentProportion(BigDecimal paymentProportion) {
        this.paymentProportion = paymentProportion;
    }

    /**
     * The contract type is free text, with no check against a fixed set of values in this class.
     */
    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public BigDecimal getCumulativePayable() {
        return cumulativePayable;
    }

    public void setCumulativePayable(BigDecimal cumulativePayable) {
        this.cumulativePayable = cumulativePayable;
    }
    /**
     * The period payment and the cumulative payment are separate columns, and updating one leaves
     * the other as it was.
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
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * The contract name is stored apart from contractId. Changing the id does not refresh the
     * name, so both must be set together.
     */
    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }
}
