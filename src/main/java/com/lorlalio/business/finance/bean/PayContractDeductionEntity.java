/*
 * Maps one row of ejc_finance_pay_contract_deduction with MyBatis-Plus, tying a deduction bill (by
 * id and code) to a payment application through payapplyId. It also carries the deduction's
 * subject, penalty amount, date and reason. It holds no logic: each field has a plain getter and
 * setter, and each @TableField names the column that field is read from and written to.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_finance_pay_contract_deduction")
public class PayContractDeductionEntity extends BaseEntity {

	/**
	 * Fixed so that Java-serialized instances stay compatible when fields are added or changed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 付款主表ID
	 */
	@TableField("payapply_id")
	private Long payapplyId;

	/**
	 * 扣款单号
	 */
	@TableField("deduction_bill_code")
	private String deductionBillCode;

	/**
	 * 扣款单id
	 */
	@TableField("deduction_id")
	private Long deductionId;

	/**
	 * 科目名称
	 */
	@TableField("subject_name")
	private String subjectName;

	/**
	 * 罚款金额
	 */
	@TableField("penalty_money")
	private BigDecimal penaltyMoney;

	/**
	 * 申请日期
	 */
	@TableField("deal_date")
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date dealDate;

	/**
	 * Free-text reason for the deduction, stored in column deduction_reason.
	 */
	@TableField("deduction_reason")
	private String deductionReason;

	public Date getDealDate() {
		return dealDate;
	}

	public void setDealDate(Date dealDate) {
		this.dealDate = dealDate;
	}

	public String getDeductionReason() {
		return deductionReason;
	}

	public void setDeductionReason(String deductionReason) {
		this.deductionReason = deductionReason;
	}

	public Long getPayapplyId() {
		return payapplyId;
	}

	public void setPayapplyId(Long payapplyId) {
		this.payapplyId = payapplyId;
	}

	/**
	 * 获取 扣款单号
	 *
	 * @return
	 */
	public String getDeductionBillCode() {
		return this.deductionBillCode;
	}

	/**
	 * 设置 扣款单号
	 *
	 * @param deductionBillCode
	 */
	public void setDeductionBillCode(String deductionBillCode) {
		this.deductionBillCode = deductionBillCode;
	}

	/**
	 * 获取 扣款单id
	 *
	 * @return
	 */
	public Long getDeductionId() {
		return this.deductionId;
	}

	/**
	 * 设置 扣款单id
	 *
	 * @param deductionId
	 */
	public void setDeductionId(Long deductionId) {
		this.deductionId = deductionId;
	}

	/**
	 * 获取 科目名称
	 *
	 * @return
	 */
	public String getSubjectName() {
		return this.subjectName;
	}

	/**
	 * 设置 科目名称
	 *
	 * @param subjectName
	 */
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	/**
	 * 获取 罚款金额
	 *
	 * @return
	 */
	public BigDecimal getPenaltyMoney() {
		return this.penaltyMoney;
	}

	/**
	 * 设置 罚款金额
	 *
	 * @param penaltyMoney
	 */
	public void setPenaltyMoney(BigDecimal penaltyMoney) {
		this.penaltyMoney = penaltyMoney;
	}

}
