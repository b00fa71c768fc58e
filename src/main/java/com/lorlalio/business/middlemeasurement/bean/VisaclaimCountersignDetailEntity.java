/*
 * Maps one row of ejc_middlemeasurement_visaclaim_countersign_detail through MyBatis-Plus, each
 * row holding a name, an amount and a time. Its pid field is the one that
 * VisaclaimCountersignEntity names as pidName on its detail list, so renaming it breaks that
 * string link.
 */
package com.lorlalio.business.middlemeasurement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName VisaclaimCountersignDetailEntity
 * @Desc 签证索赔（反签证）表字表实体
 */
@TableName("ejc_middlemeasurement_visaclaim_countersign_detail")
public class VisaclaimCountersignDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

	/**
     * 主表id
     */
    @TableField("pid")
    private Long pid;
	/**
     * 经办人
     */
    @TableField("create_user_name")
    private String createUserName;
	/**
     * 本次支付金额
     */
    @TableField("now_payment_mny")
    private BigDecimal nowPaymentMny;
	/**
     * 支付时间
     */
    @TableField("payment_time")
    private Date paymentTime;

	/**
     * 获取 主表id
     */
    public Long getPid() {
		// Null until set. Nothing here checks that it refers to an existing parent row.
		return this.pid;
	}
	/**
     * 设置 主表id
     */
    public void setPid(Long pid) {
		this.pid = pid;
	}
	/**
     * 获取 经办人
     */
    public String getCreateUserName() {
		return this.createUserName;
	}
	/**
     * 设置 经办人
     */
    public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}
	/**
     * 获取 本次支付金额
     */
    public BigDecimal getNowPaymentMny() {
		// BigDecimal keeps the scale it was given, so 100 and 100.00 differ under equals even
		// though compareTo finds them equal.
		return this.nowPaymentMny;
	}
	/**
     * 设置 本次支付金额
     */
    public void setNowPaymentMny(BigDecimal nowPaymentMny) {
		this.nowPaymentMny = nowPaymentMny;
	}
	/**
     * 获取 支付时间
     */
    public Date getPaymentTime() {
		return this.paymentTime;
	}
	/**
     * 设置 支付时间
     */
    public void setPaymentTime(Date paymentTime) {
		this.paymentTime = paymentTime;
	}
}
