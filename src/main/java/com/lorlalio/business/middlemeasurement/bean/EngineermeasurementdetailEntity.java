/*
 * Maps one row of the ejc_middlemeasurement_engineermeasurementdetail table through MyBatis-Plus,
 * with each field bound to an explicitly named column. The numbers come in unprefixed, actual and
 * declared triples of civil-engineering, install and total values. Income, cost, rate, receivable
 * and collected amounts sit beside them, with Date fields next to several of them. Every accessor
 * just reads or writes its field, so totals, rates and collection figures are never computed or
 * cross-checked here; all such rules live with the callers that fill the row.
 */
package com.lorlalio.business.middlemeasurement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_middlemeasurement_engineermeasurementdetail")
public class EngineermeasurementdetailEntity extends BaseEntity {

	/**
	 * A constant version id, so Java serialization treats instances as compatible across field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long link column; it is null until set, and nothing checks that it matches any other
	 * row.
	 */
	@TableField(value = "mid")
	private Long mid;

	@TableField(value = "bill_state")
	private Integer billState;

	/**
	 * Held as a String, so if rows are ever ordered by it the order is textual; for example, "10"
	 * comes before "9".
	 */
	@TableField(value = "sort")
	private String sort;

	@TableField(value = "image_progress")
	private String imageProgress;

	@TableField(value = "ispecific_date")
	private Date ispecificDate;

	@TableField(value = "civil_engineering")
	private BigDecimal civilEngineering;

	@TableField(value = "install")
	private BigDecimal install;

	/**
	 * total is not derived from civilEngineering and install: with 100 and 50 set, total keeps
	 * whatever value was stored, not 150, unless the caller sets it.
	 */
	@TableField(value = "total")
	private BigDecimal total;

	@TableField(value = "actual_civil_engineering")
	private BigDecimal actualCivilEngineering;

	@TableField(value = "actual_install")
	private BigDecimal actualInstall;

	/**
	 * The actual triple follows the same pattern: actualTotal is stored independently of
	 * actualCivilEngineering and actualInstall.
	 */
	@TableField(value = "actual_total")
	private BigDecimal actualTotal;

	@TableField(value = "financial_income")
	private BigDecimal financialIncome;

	@TableField(value = "actual_cost")
	private BigDecimal actualCost;

	/**
	 * Kept as a BigDecimal with whatever scale the caller supplies; nothing here fixes whether it
	 * holds a fraction such as 0.25 or a percentage such as 25.
	 */
	@TableField(value = "right_confirmation_rate")
	private BigDecimal rightConfirmationRate;

	/**
	 * Three nullable Date columns. Each setter stores the caller's Date object itself, so mutating
	 * that object later also changes this entity.
	 */
	@TableField(value = "contract_approval_time")
	private Date contractApprovalTime;

	@TableField(value = "actual_reporting_time")
	private Date actualReportingTime;

	@TableField(value = "actual_approval_time")
	private Date actualApprovalTime;

	/**
	 * Agreed receivables and collected amount are separate columns; no outstanding balance is
	 * computed from them in this class.
	 */
	@TableField(value = "amount_agreed_receivables")
	private BigDecimal amountAgreedReceivables;
	@TableField(value = "amount_collected")
	private BigDecimal amountCollected;

	/**
	 * amongCivilEngineering and amongInstall are not checked against civilEngineering, install or
	 * any total.
	 */
	@TableField(value = "among_civil_engineering")
	private BigDecimal amongCivilEngineering;

	@TableField(value = "among_install")
	private BigDecimal amongInstall;

	@TableField(value = "agreed_collection_time")
	private Date agreedCollectionTime;

	@TableField(value = "actual_collection_time")
	private Date actualCollectionTime;

	@TableField(value = "remarks")
	private String remarks;

	@TableField(value = "declare_engineering")
	private BigDecimal declareEngineering;

	@TableField(value = "declare_install")
	private BigDecimal declareInstall;

	/**
	 * The declared triple is likewise independent: declareTotal is not recomputed when
	 * declareEngineering or declareInstall change.
	 */
	@TableField(value = "declare_total")
	private BigDecimal declareTotal;

	@TableField(value = "actual_reporting_value")
	private BigDecimal actualReportingValue;

	@TableField(value = "now_actual_done_value")
	private BigDecimal nowActualDoneValue;

	/**
	 * The last three value columns are each a nullable BigDecimal stored as passed, with no
	 * relation to the fields above enforced here.
	 */
	@TableField(value = "now_owner_approval_value")
	private BigDecimal nowOwnerApprovalValue;

	/**
	 * 获取
	 * @return mid
	 */
	public Long getMid() {
		return mid;
	}
	/**
	 * 设置
	 * @param mid
	 */
	public void setMid(Long mid) {
		this.mid = mid;
	}
	/**
	 * 获取
	 * @return billState
	 */
	public Integer getBillState() {
		return billState;
	}
	/**
	 * 设置
	 * @param billState
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}
	/**
	 * 获取
	 * @return sort
	 */
	public String getSort() {
		return sort;
	}
	/**
	 * 设置
	 * @param sort
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}
	/**
	 * 获取
	 * @return imageProgress
	 */
	public String getImageProgress() {
		return imageProgress;
	}
	/**
	 * 设置
	 * @param imageProgress
	 */
	public void setImageProgress(String imageProgress) {
		this.imageProgress = imageProgress;
	}
	/**
	 * 获取
	 * @return ispecificDate
	 */
	public Date getIspecificDate() {
		// Returns the stored Date reference, not a copy, so a caller that mutates the returned
		// object changes the entity's field too.
		return ispecificDate;
	}
	/**
	 * 设置
	 * @param ispecificDate
	 */
	public void setIspecificDate(Date ispecificDate) {
		this.ispecificDate = ispecificDate;
	}
	/**
	 * 获取
	 * @return civilEngineering
	 */
	public BigDecimal getCivilEngineering() {
		return civilEngineering;
	}
	/**
	 * 设置
	 * @param civilEngineering
	 */
	public void setCivilEngineering(BigDecimal civilEngineering) {
		this.civilEngineering = civilEngineering;
	}
	/**
	 * 获取
	 * @return install
	 */
	public BigDecimal getInstall() {
		return install;
	}
	/**
	 * 设置
	 * @param install
	 */
	public void setInstall(BigDecimal install) {
		this.install = install;
	}
	/**
	 * 获取
	 * @return total
	 */
	public BigDecimal getTotal() {
		return total;
	}
	/**
	 * 设置
	 * @param total
	 */
	public void setTotal(BigDecimal total) {
		// Plain assignment: passing null clears the total, and nothing is recomputed from the
		// parts.
		this.total = total;
	}
	/**
	 * 获取
	 * @return actualCivilEngineering
	 */
	public BigDecimal getActualCivilEngineering() {
		return actualCivilEngineering;
	}
	/**
	 * 设置
	 * @param actualCivilEngineering
	 */
	public void setActualCivilEngineering(BigDecimal actualCivilEngineering) {
		this.actualCivilEngineering = actualCivilEngineering;
	}
	/**
	 * 获取
	 * @return actualInstall
	 */
	public BigDecimal getActualInstall() {
		return actualInstall;
	}
	/**
	 * 设置
	 * @param actualInstall
	 */
	public void setActualInstall(BigDecimal actualInstall) {
		this.actualInstall = actualInstall;
	}
	/**
	 * 获取
	 * @return actualTotal
	 */
	public BigDecimal getActualTotal() {
		return actualTotal;
	}
	/**
	 * 设置
	 * @param actualTotal
	 */
	public void setActualTotal(BigDecimal actualTotal) {
		this.actualTotal = actualTotal;
	}
	/**
	 * 获取
	 * @return financialIncome
	 */
	public BigDecimal getFinancialIncome() {
		return financialIncome;
	}
	/**
	 * 设置
	 * @param financialIncome
	 */
	public void setFinancialIncome(BigDecimal financialIncome) {
		this.financialIncome = financialIncome;
	}
	/**
	 * 获取
	 * @return actualCost
	 */
	public BigDecimal getActualCost() {
		return actualCost;
	}
	/**
	 * 设置
	 * @param actualCost
	 */
	public void setActualCost(BigDecimal actualCost) {
		this.actualCost = actualCost;
	}
	/**
	 * 获取
	 * @return rightConfirmationRate
	 */
	public BigDecimal getRightConfirmationRate() {
		return rightConfirmationRate;
	}
	/**
	 * 设置
	 * @param rightConfirmationRate
	 */
	public void setRightConfirmationRate(BigDecimal rightConfirmationRate) {
		// No range check, so negative values or values above 1 or 100 are stored unchanged.
		this.rightConfirmationRate = rightConfirmationRate;
	}
	/**
	 * 获取
	 * @return contractApprovalTime
	 */
	public Date getContractApprovalTime() {
		return contractApprovalTime;
	}
	/**
	 * 设置
	 * @param contractApprovalTime
	 */
	public void setContractApprovalTime(Date contractApprovalTime) {
		this.contractApprovalTime = contractApprovalTime;
	}
	/**
	 * 获取
	 * @return actualReportingTime
	 */
	public Date getActualReportingTime() {
		return actualReportingTime;
	}
	/**
	 * 设置
	 * @param actualReportingTime
	 */
	public void setActualReportingTime(Date actualReportingTime) {
		this.actualReportingTime = actualReportingTime;
	}
	/**
	 * 获取
	 * @return actualApprovalTime
	 */
	public Date getActualApprovalTime() {
		return actualApprovalTime;
	}
	/**
	 * 设置
	 * @param actualApprovalTime
	 */
	public void setActualApprovalTime(Date actualApprovalTime) {
		this.actualApprovalTime = actualApprovalTime;
	}
	/**
	 * 获取
	 * @return amountAgreedReceivables
	 */
	public BigDecimal getAmountAgreedReceivables() {
		return amountAgreedReceivables;
	}
	/**
	 * 设置
	 * @param amountAgreedReceivables
	 */
	public void setAmountAgreedReceivables(BigDecimal amountAgreedReceivables) {
		this.amountAgreedReceivables = amountAgreedReceivables;
	}

	public BigDecimal getAmountCollected() {
		return amountCollected;
	}

	public void setAmountCollected(BigDecimal amountCollected) {
		// Stores the collected amount as given. It is not compared with amountAgreedReceivables,
		// so collected may exceed the agreed figure.
		this.amountCollected = amountCollected;
	}

	/**
	 * 获取
	 * @return amongCivilEngineering
	 */
	public BigDecimal getAmongCivilEngineering() {
		return amongCivilEngineering;
	}
	/**
	 * 设置
	 * @param amongCivilEngineering
	 */
	public void setAmongCivilEngineering(BigDecimal amongCivilEngineering) {
		this.amongCivilEngineering = amongCivilEngineering;
	}
	/**
	 * 获取
	 * @return amongInstall
	 */
	public BigDecimal getAmongInstall() {
		return amongInstall;
	}
	/**
	 * 设置
	 * @param amongInstall
	 */
	public void setAmongInstall(BigDecimal amongInstall) {
		this.amongInstall = amongInstall;
	}
	/**
	 * 获取
	 * @return agreedCollectionTime
	 */
	public Date getAgreedCollectionTime() {
		return agreedCollectionTime;
	}
	/**
	 * 设置
	 * @param agreedCollectionTime
	 */
	public void setAgreedCollectionTime(Date agreedCollectionTime) {
		this.agreedCollectionTime = agreedCollectionTime;
	}
	/**
	 * 获取
	 * @return actualCollectionTime
	 */
	public Date getActualCollectionTime() {
		return actualCollectionTime;
	}
	/**
	 * 设置
	 * @param actualCollectionTime
	 */
	public void setActualCollectionTime(Date actualCollectionTime) {
		// Like the other Date setters, keeps the caller's object rather than a copy.
		this.actualCollectionTime = actualCollectionTime;
	}
	/**
	 * 获取
	 * @return remarks
	 */
	public String getRemarks() {
		return remarks;
	}
	/**
	 * 设置
	 * @param remarks
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	/**
	 * 获取
	 * @return declareEngineering
	 */
	public BigDecimal getDeclareEngineering() {
		return declareEngineering;
	}
	/**
	 * 设置
	 * @param declareEngineering
	 */
	public void setDeclareEngineering(BigDecimal declareEngineering) {
		this.declareEngineering = declareEngineering;
	}
	/**
	 * 获取
	 * @return declareInstall
	 */
	public BigDecimal getDeclareInstall() {
		return declareInstall;
	}
	/**
	 * 设置
	 * @param declareInstall
	 */
	public void setDeclareInstall(BigDecimal declareInstall) {
		this.declareInstall = declareInstall;
	}
	/**
	 * 获取
	 * @return declareTotal
	 */
	public BigDecimal getDeclareTotal() {
		return declareTotal;
	}
	/**
	 * 设置
	 * @param declareTotal
	 */
	public void setDeclareTotal(BigDecimal declareTotal) {
		this.declareTotal = declareTotal;
	}
	/**
	 * 获取
	 * @return actualReportingValue
	 */
	public BigDecimal getActualReportingValue() {
		return actualReportingValue;
	}
	/**
	 * 设置
	 * @param actualReportingValue
	 */
	public void setActualReportingValue(BigDecimal actualReportingValue) {
		this.actualReportingValue = actualReportingValue;
	}
	/**
	 * 获取
	 * @return nowActualDoneValue
	 */
	public BigDecimal getNowActualDoneValue() {
		return nowActualDoneValue;
	}
	/**
	 * 设置
	 * @param nowActualDoneValue
	 */
	public void setNowActualDoneValue(BigDecimal nowActualDoneValue) {
		this.nowActualDoneValue = nowActualDoneValue;
	}
	/**
	 * 获取
	 * @return nowOwnerApprovalValue
	 */
	public BigDecimal getNowOwnerApprovalValue() {
		return nowOwnerApprovalValue;
	}
	/**
	 * 设置
	 * @param nowOwnerApprovalValue
	 */
	public void setNowOwnerApprovalValue(BigDecimal nowOwnerApprovalValue) {
		// Last accessor of the class; like all the others it assigns without validation, so any
		// checks on these values must run before the row is saved.
		this.nowOwnerApprovalValue = nowOwnerApprovalValue;
	}
}
