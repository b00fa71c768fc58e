/*
 * Maps one row of the ejc_middlemeasurement_engineermeasurement_payee_detail table through
 * MyBatis-Plus, holding a pid link, two BigDecimal amounts and a payment Date with plain accessors
 * and no checks.
 */
package com.lorlalio.business.middlemeasurement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_middlemeasurement_engineermeasurement_payee_detail")
public class EngineermeasurementPayeeDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "pid")
	private Long pid;

	/**
	 * Amounts are boxed BigDecimal, so an unset amount is null rather than zero and must be
	 * handled before arithmetic.
	 */
	@TableField(value = "now_payment_mny")
	private BigDecimal nowPaymentMny;

	/**
	 * Date is mutable and the setter and getter pass the same object through, so changing a Date
	 * after setting it also changes this entity's value.
	 */
	@TableField(value = "payment_time")
	private Date paymentTime;

	@TableField(value = "advance_payment_money")
	private BigDecimal advancePaymentMoney;

	/**
	 * 获取
	 * @return pid
	 */
	public Long getPid() {
		return pid;
	}
	/**
	 * 设置
	 * @param pid
	 */
	public void setPid(Long pid) {
		this.pid = pid;
	}
	/**
	 * 获取
	 * @return nowPaymentMny
	 */
	public BigDecimal getNowPaymentMny() {
		return nowPaymentMny;
	}
	/**
	 * 设置
	 * @param nowPaymentMny
	 */
	public void setNowPaymentMny(BigDecimal nowPaymentMny) {
		this.nowPaymentMny = nowPaymentMny;
	}
	/**
	 * 获取
	 * @return paymentTime
	 */
	public Date getPaymentTime() {
		return paymentTime;
	}
	/**
	 * 设置
	 * @param paymentTime
	 */
	public void setPaymentTime(Date paymentTime) {
		this.paymentTime = paymentTime;
	}

	public BigDecimal getAdvancePaymentMoney() {
		return advancePaymentMoney;
	}

	public void setAdvancePaymentMoney(BigDecimal advancePaymentMoney) {
		this.advancePaymentMoney = advancePaymentMoney;
	}
}
