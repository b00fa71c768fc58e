/*
 * Holds one row of project, department, customer, contract, settlement and payment data as
 * nullable Long, String, BigDecimal and Date fields on top of BaseVO. It computes nothing: each
 * getter returns its field as last set, and no amount is checked against another. Four getters
 * carry @ReferSerialTransfer. getOrgId uses the "idm-org" refer code, and getEngineeringTypeId,
 * getProjectType and getFundsSource use "support-defdoc". Jackson writes the two Date fields as
 * yyyy-MM-dd in GMT+8.
 */
package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * All fields are wrapper or reference types, so an unset amount reads as null, not zero, and
 * callers summing amounts must handle null themselves.
 */
public class VwProjectClearVO extends BaseVO {

    /**
     * Fixed serialization version. If instances are Java-serialized, changing this value makes
     * deserialization reject data written under the old value, so keep it when fields are added.
     */
    private static final long serialVersionUID = 1L;
    /**
     * @Description 部门ID
     */
    private Long orgId;
    /**
     * @Description 部门名称
     */
    private String orgName;
	/**
	 * @Description 部门编码
	 */
	private String orgCode;

    /**
     * @Description 项目编码
     */
    private String code;

    /**
     * @Description 项目名称
     */
    private String name;

    /**
     * @Description 项目简称
     */
    private String shortName;

    /**
     * @Description 建设单位
     */
    private String buildUnitName;

    /**
     * @Description 施工单位
     */
    private String constructName;

    /**
     * @Description 工程类型
     */
    private Long engineeringTypeId;
	/**
	 * @Description 工程类型
	 */
	private String engineeringTypeName;

    /**
     * @Description 项目类型
     */
    private String projectType;

    /**
     * @Description 资金来源
     */
    private String fundsSource;

    /**
     * @Description 项目区域
     */
    private String areaName;

    /**
     * @Description 详细地址
     */
    private String address;

    /**
     * @Description 工程状态
     */
    private String businessStatus;

    /**
     * @Description 结算状态
     */
    private String settleStatus;

    /**
     * @Description 不含暂定价合同额(不含税)
     */
    private BigDecimal notIncludeProvisionalMny;

    /**
     * @Description 未确认产值(包含前期铺底)
     */
    private BigDecimal totalCostAdjustTaxMny;

    /**
     * @Description 财务账套
     */
    private String cwAccountName;

    /**
     * @Description 财务项目编码
     */
    private String cwProjectCode;

    /**
     * @Description 客户名称
     */
    private String customerName;

    /**
     * @Description 主要联系人
     */
    private String constructPersonName;

    /**
     * @Description 主要联系人电话
     */
    private String constructMobile;

    /**
     * @Description 年月
     */
    private String yearmonth;

    /**
     * @Description 竣工未完成产值
     */
    private BigDecimal kgwccz;

    /**
     * @Description 栏目说明
     */
    private String description;

    /**
     * @Description 退场日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date serviceDate;

    /**
     * @Description 结算上报金额(含税)
     */
    private BigDecimal reportSettleTaxMny;

    /**
     * @Description 结算上报日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date reportDate;

    /**
     * @Description 备注
     */
    private String memo;


    /**
     * @Description 应收款总额
     */

    private BigDecimal yskzj;
    /**
     * @Description 实收款总额
     */

    private BigDecimal totalReceiveMny;
    /**
     * @Description 结算款总额
     */

    private BigDecimal totalShouldReceiveMny;
    /**
     * @Description 总产值
     */

    private BigDecimal actualMny;
    /**
     * @Description 付款节点
     */

    private String payNode;
    /**
     * @Description 付款人
     */

    private String payPer;

    /**
     * @Description 暂定价金额(不含税)
     */
    private BigDecimal quoteMny;


    /**
     * @Description 投资单位
     */
    private String investUnitName;

    /**
     * @Description 合同额(不含税)
     */
    private BigDecimal unMny;

    /**
     * @Description 进度款支付比例
     */
    private String progressPayment;

    /**
     * @Description 进度款支付付款条件
     */
    private String progressPaymentClause;

    /**
     * @Description 合同主键ID
     */
    private Long contractId;

	/**
	 * The department code is a plain String stored independently of orgId and orgName; setting one
	 * never updates the others.
	 */
	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * Shares its field comment with engineeringTypeId but is a separate String field, so setting
	 * the id leaves this name unchanged and a caller filling both must keep them in step.
	 */
	public String getEngineeringTypeName() {
		return engineeringTypeName;
	}

	public void setEngineeringTypeName(String engineeringTypeName) {
		this.engineeringTypeName = engineeringTypeName;
	}

	/**
	 * No scale or rounding is applied, so the value keeps the scale it was set with: 10.5 and
	 * 10.50 differ under equals, although compareTo treats them as equal.
	 */
	public BigDecimal getYskzj() {
		return yskzj;
	}

	public void setYskzj(BigDecimal yskzj) {
		this.yskzj = yskzj;
	}

	@ReferSerialTransfer(referCode = "idm-org")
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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getBuildUnitName() {
		return buildUnitName;
	}

	public void setBuildUnitName(String buildUnitName) {
		this.buildUnitName = buildUnitName;
	}

	public String getConstructName() {
		return constructName;
	}

	public void setConstructName(String constructName) {
		this.constructName = constructName;
	}

	/**
	 * Marked with refer code "support-defdoc", the same code the String getters for projectType
	 * and fundsSource carry below, so the annotation here sits on a Long id while theirs sit on
	 * Strings.
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getEngineeringTypeId() {
		return engineeringTypeId;
	}

	public void setEngineeringTypeId(Long engineeringTypeId) {
		this.engineeringTypeId = engineeringTypeId;
	}
	/**
	 * A String with the "support-defdoc" refer code. Unlike engineeringTypeId, it has no separate
	 * name field in this class, so only the stored value is held here.
	 */
	@ReferSerialTransfer(referCode="support-defdoc")
	public String getProjectType() {
		return projectType;
	}

	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}
	/**
	 * Carries the same refer code as projectType and, likewise, has no companion name field in
	 * this class.
	 */
	@ReferSerialTransfer(referCode="support-defdoc")
	public String getFundsSource() {
		return fundsSource;
	}

	public void setFundsSource(String fundsSource) {
		this.fundsSource = fundsSource;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBusinessStatus() {
		return businessStatus;
	}

	public void setBusinessStatus(String businessStatus) {
		this.businessStatus = businessStatus;
	}

	public String getSettleStatus() {
		return settleStatus;
	}

	public void setSettleStatus(String settleStatus) {
		this.settleStatus = settleStatus;
	}

	/**
	 * Excludes provisional prices per its field comment. quoteMny holds the provisional amount and
	 * unMny the contract amount; this class never adds, subtracts or compares the three.
	 */
	public BigDecimal getNotIncludeProvisionalMny() {
		return notIncludeProvisionalMny;
	}

	public void setNotIncludeProvisionalMny(BigDecimal notIncludeProvisionalMny) {
		this.notIncludeProvisionalMny = notIncludeProvisionalMny;
	}

	public BigDecimal getTotalCostAdjustTaxMny() {
		return totalCostAdjustTaxMny;
	}

	public void setTotalCostAdjustTaxMny(BigDecimal totalCostAdjustTaxMny) {
		this.totalCostAdjustTaxMny = totalCostAdjustTaxMny;
	}

	public String getCwAccountName() {
		return cwAccountName;
	}

	public void setCwAccountName(String cwAccountName) {
		this.cwAccountName = cwAccountName;
	}

	public String getCwProjectCode() {
		return cwProjectCode;
	}

	public void setCwProjectCode(String cwProjectCode) {
		this.cwProjectCode = cwProjectCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getConstructPersonName() {
		return constructPersonName;
	}

	public void setConstructPersonName(String constructPersonName) {
		this.constructPersonName = constructPersonName;
	}

	public String getConstructMobile() {
		return constructMobile;
	}

	public void setConstructMobile(String constructMobile) {
		this.constructMobile = constructMobile;
	}

	/**
	 * The period is kept as a free-form String with no enforced pattern, so comparing or sorting
	 * rows by it only works if every producer writes the same layout.
	 */
	public String getYearmonth() {
		return yearmonth;
	}

	public void setYearmonth(String yearmonth) {
		this.yearmonth = yearmonth;
	}

	/**
	 * Stored as given; this class does not derive it from actualMny or any other amount.
	 */
	public BigDecimal getKgwccz() {
		return kgwccz;
	}

	public void setKgwccz(BigDecimal kgwccz) {
		this.kgwccz = kgwccz;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this object.
	 * Jackson formats it in GMT+8 with the date only, so an instant at 23:30 UTC is written as the
	 * following calendar day and the time of day is dropped.
	 */
	public Date getServiceDate() {
		return serviceDate;
	}

	public void setServiceDate(Date serviceDate) {
		this.serviceDate = serviceDate;
	}

	/**
	 * Tax-inclusive per its field comment, unlike the tax-exclusive notIncludeProvisionalMny,
	 * quoteMny and unMny, so these amounts are not directly comparable without a tax conversion.
	 */
	public BigDecimal getReportSettleTaxMny() {
		return reportSettleTaxMny;
	}

	public void setReportSettleTaxMny(BigDecimal reportSettleTaxMny) {
		this.reportSettleTaxMny = reportSettleTaxMny;
	}

	/**
	 * Formatted like serviceDate: GMT+8, date only. The same Date object is returned, not a copy.
	 */
	public Date getReportDate() {
		return reportDate;
	}

	public void setReportDate(Date reportDate) {
		this.reportDate = reportDate;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * yskzj, totalReceiveMny and totalShouldReceiveMny are each set on their own. No rule here
	 * keeps received at or below receivable, and no total is recomputed when another changes.
	 */
	public BigDecimal getTotalReceiveMny() {
		return totalReceiveMny;
	}

	public void setTotalReceiveMny(BigDecimal totalReceiveMny) {
		this.totalReceiveMny = totalReceiveMny;
	}

	public BigDecimal getTotalShouldReceiveMny() {
		return totalShouldReceiveMny;
	}

	public void setTotalShouldReceiveMny(BigDecimal totalShouldReceiveMny) {
		this.totalShouldReceiveMny = totalShouldReceiveMny;
	}

	public BigDecimal getActualMny() {
		return actualMny;
	}

	public void setActualMny(BigDecimal actualMny) {
		this.actualMny = actualMny;
	}

	public String getPayNode() {
		return payNode;
	}

	public void setPayNode(String payNode) {
		this.payNode = payNode;
	}

	/**
	 * The payer is plain text with no link to customerName or any id field.
	 */
	public String getPayPer() {
		return payPer;
	}

	public void setPayPer(String payPer) {
		this.payPer = payPer;
	}

	public BigDecimal getQuoteMny() {
		return quoteMny;
	}

	public void setQuoteMny(BigDecimal quoteMny) {
		this.quoteMny = quoteMny;
	}

	public String getInvestUnitName() {
		return investUnitName;
	}

	public void setInvestUnitName(String investUnitName) {
		this.investUnitName = investUnitName;
	}

	public BigDecimal getUnMny() {
		return unMny;
	}

	public void setUnMny(BigDecimal unMny) {
		this.unMny = unMny;
	}

	/**
	 * The payment ratio is kept as text, not a number, so no numeric range is checked and any
	 * arithmetic needs parsing first.
	 */
	public String getProgressPayment() {
		return progressPayment;
	}

	public void setProgressPayment(String progressPayment) {
		this.progressPayment = progressPayment;
	}

	/**
	 * Free text stored alongside progressPayment; the two are set independently.
	 */
	public String getProgressPaymentClause() {
		return progressPaymentClause;
	}

	public void setProgressPaymentClause(String progressPaymentClause) {
		this.progressPaymentClause = progressPaymentClause;
	}

	/**
	 * The related contract's key stays null until set. This class performs no lookup with it, so
	 * contract-derived fields such as unMny are only as current as their own setters.
	 */
	public Long getContractId() {
		return contractId;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}
}
