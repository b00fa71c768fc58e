/*
 * Maps one row of ejc_material_payment_arrange_detail to a MyBatis-Plus entity, binding each field
 * to the column named in its @TableField. Nothing here computes or validates: every getter returns
 * its field and every setter replaces it. The approved, paid and remaining amounts therefore agree
 * only if callers set them together. All fields use wrapper or object types, so any column can
 * come back null.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_material_payment_arrange_detail")
public class PaymentArrangeDetailEntity extends BaseEntity {

	/**
	 * Only Java serialization reads this value. Changing it makes previously serialized instances
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    //付款安排计划主表主键
	@TableField(value = "pid")
	private Long pid;
	//来源单据主键
	@TableField(value = "source_id")
	private Long sourceId;
    //付款安排计划主表对应来源单据编码
	@TableField(value = "source_bill_code")
	private String sourceBillCode;
	//当前申请付款额
	@TableField(value = "apply_mny")
	private BigDecimal applyMny;
	//累计审批付款额
	@TableField(value = "approve_mny")
	private BigDecimal approveMny;
	//累计已付款
	@TableField(value = "pay_mny")
	private BigDecimal payMny;
	//付款后剩余可付款额
	@TableField(value = "un_pay_Mny")
	private BigDecimal unPayMny;
	//本次审批额(安排结果)
	@TableField(value = "this_pay_mny")
	private BigDecimal thisPayMny;
	//之前使用的付款方式
	@TableField(value = "before_payment_method_id")
	private Integer beforePaymentMethodId;
	//之前使用的付款方式名称
	@TableField(value = "before_payment_method_name")
	private String beforePaymentMethodName;
	//款项方式
	@TableField(value = "payment_method_id")
	private Integer paymentMethodId;
	//付款方式
	@TableField(value = "payment_method_name")
	private String paymentMethodName;
	//付款期限说明
	@TableField(value = "payment_period_com")
	private String paymentPeriodCom;
	//账期天数
	@TableField(value = "payment_term_days")
	private Integer paymentTermDays;
	//是否缺进项发票
	@TableField(value = "missing_invoice_flag")
	private String missingInvoiceFlag;
	//备注
	@TableField(value = "detail_memo")
	private String detailMemo;
	//付款计划
	@TableField(value = "payment_plan")
	private String paymentPlan;
	//付款原因
	@TableField(value = "payment_reason")
	private String paymentReason;
	//项目剩余资金余额
	@TableField(value = "project_fund_balance_mny")
	private BigDecimal projectFundBalanceMny;
	//计划本月收款金额或编制时实际本月收到金额
	@TableField(value = "planned_receipt_month_mny")
	private BigDecimal plannedReceiptMonthMny;
	//本月实际收到金额
	@TableField(value = "actual_receipt_month_mny")
	private BigDecimal actualReceiptMonthMny;
	//付款内容
	@TableField(value = "payment_content")
	private String paymentContent;
	//业务类型
	@TableField(value = "business_type")
	private String businessType;
	//付款进度
	@TableField(value = "payment_progress")
	private Integer paymentProgress;
	//预付款期限日
	@TableField(value = "prepay_term_day")
	private Date prepayTermDay;

	/**
	 * pid is a bare Long with no declared association. Rows that share one pid are found only by
	 * querying on this column, and nothing loads them automatically.
	 */
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public String getSourceBillCode() {
		return sourceBillCode;
	}

	public void setSourceBillCode(String sourceBillCode) {
		this.sourceBillCode = sourceBillCode;
	}

	public BigDecimal getApplyMny() {
		return applyMny;
	}

	public void setApplyMny(BigDecimal applyMny) {
		this.applyMny = applyMny;
	}

	public BigDecimal getApproveMny() {
		return approveMny;
	}

	public void setApproveMny(BigDecimal approveMny) {
		this.approveMny = approveMny;
	}

	public BigDecimal getPayMny() {
		return payMny;
	}

	/**
	 * Writes payMny alone. unPayMny, approveMny and thisPayMny keep their old values until their
	 * own setters run, since none of them is derived here.
	 */
	public void setPayMny(BigDecimal payMny) {
		this.payMny = payMny;
	}

	public BigDecimal getUnPayMny() {
		return unPayMny;
	}

	public void setUnPayMny(BigDecimal unPayMny) {
		this.unPayMny = unPayMny;
	}

	public BigDecimal getThisPayMny() {
		return thisPayMny;
	}

	public void setThisPayMny(BigDecimal thisPayMny) {
		this.thisPayMny = thisPayMny;
	}

	public Integer getBeforePaymentMethodId() {
		return beforePaymentMethodId;
	}

	/**
	 * The id and name of a payment method are separate columns, and setting the id does not update
	 * the name. Both must be set, and the same holds for the paymentMethodId and paymentMethodName
	 * pair.
	 */
	public void setBeforePaymentMethodId(Integer beforePaymentMethodId) {
		this.beforePaymentMethodId = beforePaymentMethodId;
	}

	public String getBeforePaymentMethodName() {
		return beforePaymentMethodName;
	}

	public void setBeforePaymentMethodName(String beforePaymentMethodName) {
		this.beforePaymentMethodName = beforePaymentMethodName;
	}

	public Integer getPaymentMethodId() {
		return paymentMethodId;
	}

	public void setPaymentMethodId(Integer paymentMethodId) {
		this.paymentMethodId = paymentMethodId;
	}

	public String getPaymentMethodName() {
		return paymentMethodName;
	}

	public void setPaymentMethodName(String paymentMethodName) {
		this.paymentMethodName = paymentMethodName;
	}

	public String getPaymentPeriodCom() {
		return paymentPeriodCom;
	}

	public void setPaymentPeriodCom(String paymentPeriodCom) {
		this.paymentPeriodCom = paymentPeriodCom;
	}

	/**
	 * Integer, so an unset term is null rather than 0. Code reading it must handle null before
	 * arithmetic, because auto-unboxing a null Integer throws NullPointerException.
	 */
	public Integer getPaymentTermDays() {
		return paymentTermDays;
	}

	public void setPaymentTermDays(Integer paymentTermDays) {
		this.paymentTermDays = paymentTermDays;
	}

	/**
	 * A String rather than a Boolean, so the flag's values are whatever text the column holds.
	 * Nothing here normalises case or blanks, so comparisons must match that text exactly.
	 */
	public String getMissingInvoiceFlag() {
		return missingInvoiceFlag;
	}

	public void setMissingInvoiceFlag(String missingInvoiceFlag) {
		this.missingInvoiceFlag = missingInvoiceFlag;
	}

	public String getDetailMemo() {
		return detailMemo;
	}

	public void setDetailMemo(String detailMemo) {
		this.detailMemo = detailMemo;
	}

	public String getPaymentPlan() {
		return paymentPlan;
	}

	public void setPaymentPlan(String paymentPlan) {
		this.paymentPlan = paymentPlan;
	}

	public String getPaymentReason() {
		return paymentReason;
	}

	public void setPaymentReason(String paymentReason) {
		this.paymentReason = paymentReason;
	}

	public BigDecimal getProjectFundBalanceMny() {
		return projectFundBalanceMny;
	}

	public void setProjectFundBalanceMny(BigDecimal projectFundBalanceMny) {
		this.projectFundBalanceMny = projectFundBalanceMny;
	}

	public BigDecimal getPlannedReceiptMonthMny() {
		return plannedReceiptMonthMny;
	}

	/**
	 * Planned and actual monthly receipts are held in separate columns, and neither is copied into
	 * the other here.
	 */
	public void setPlannedReceiptMonthMny(BigDecimal plannedReceiptMonthMny) {
		this.plannedReceiptMonthMny = plannedReceiptMonthMny;
	}

	public BigDecimal getActualReceiptMonthMny() {
		return actualReceiptMonthMny;
	}

	public void setActualReceiptMonthMny(BigDecimal actualReceiptMonthMny) {
		this.actualReceiptMonthMny = actualReceiptMonthMny;
	}

	public String getPaymentContent() {
		return paymentContent;
	}

	public void setPaymentContent(String paymentContent) {
		this.paymentContent = paymentContent;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	/**
	 * There is no range check, so any Integer, including null or a negative value, is stored as
	 * given.
	 */
	public Integer getPaymentProgress() {
		return paymentProgress;
	}

	public void setPaymentProgress(Integer paymentProgress) {
		this.paymentProgress = paymentProgress;
	}

	/**
	 * Returns the stored Date object itself. java.util.Date is mutable, so calling setTime on the
	 * result changes this entity's value too.
	 */
	public Date getPrepayTermDay() {
		return prepayTermDay;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that object also
	 * show up here.
	 */
	public void setPrepayTermDay(Date prepayTermDay) {
		this.prepayTermDay = prepayTermDay;
	}
}
