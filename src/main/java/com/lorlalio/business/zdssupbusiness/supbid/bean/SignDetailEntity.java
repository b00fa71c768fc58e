/*
 * Holds one supplier registration or offer for a bid notice as a MyBatis-Plus row of table
 * ejc_supbid_sign_detail. Each row is tied to the notice and invitation ids and carries supplier
 * and contact identity, offer time, contact count, rank, untaxed and taxed totals and a
 * registration flag. Every field is mapped to a column and accessed through plain getters and
 * setters that neither check nor derive values. The accessors are not declared in field order.
 */
package com.lorlalio.business.zdssupbusiness.supbid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 
 * @Title: SignDetailEntity
 * @Description: 招标-报名信息
 */
@TableName("ejc_supbid_sign_detail")
public class SignDetailEntity extends BaseEntity {

	/**
	 * The fixed value keeps the serialized class identity stable across recompiles, so older
	 * serialized rows still read back, with added fields left null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 招标通知id
	 */
	@TableField(value = "notice_id")
	private Long noticeId;
	/**
	 * 报价时间
	 */
	@TableField(value = "offer_time")
	private Date offerTime;
	/**
	 * 备注
	 */
	@TableField(value = "memo")
	private String memo;
	/**
	 * 对应租户id
	 */
	@TableField(value = "supplier_tenant_id")
	private Long supplierTenantId;
	/**
	 * 供应商id
	 */
	@TableField(value = "supplier_id")
	private Long supplierId;
	/**
	 * 供应商名称
	 */
	@TableField(value = "supplier_name")
	private String supplierName;
	/**
	 * 供应商联系人id
	 */
	@TableField(value = "supplier_link_id")
	private Long supplierLinkId;
	/**
	 * 联系人名称
	 */
	@TableField(value = "supplier_link_name")
	private String supplierLinkName;
	/**
	 * 供应商编码
	 */
	@TableField(value = "supplier_code")
	private String supplierCode;
	/**
	 * 联系人手机
	 */
	@TableField(value = "supplier_link_phone")
	private String supplierLinkPhone;
	/**
	 * 联系人邮箱
	 */
	@TableField(value = "supplier_link_email")
	private String supplierLinkEmail;
	/**
	 * 联络次数
	 */
	@TableField(value = "talk_num")
	private Integer talkNum;
	/**
	 * 供应商用户id
	 */
	@TableField(value = "sup_user_id")
	private Long supUserId;
	/**
	 * 排序
	 */
	@TableField(value = "rank_num")
	private Integer rankNum;
	/**
	 * 不含税总价
	 */
	@TableField(value = "money")
	private BigDecimal money;
	/**
	 * 总报价
	 */
	@TableField(value = "money_tax")
	private BigDecimal moneyTax;
	/**
	 * 邀请函id
	 */
	@TableField(value = "invite_id")
	private Long inviteId;
	/**
	 * 是否为报名
	 */
	@TableField(value = "new_flag")
	private Integer newFlag;
	/**
	 * The contact accessors come first, and each stores or returns its value as given, null
	 * included.
	 */
	public Long getSupplierLinkId() {
		return supplierLinkId;
	}

	public void setSupplierLinkId(Long supplierLinkId) {
		this.supplierLinkId = supplierLinkId;
	}

	public String getSupplierLinkName() {
		return supplierLinkName;
	}

	public void setSupplierLinkName(String supplierLinkName) {
		this.supplierLinkName = supplierLinkName;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getSupplierLinkPhone() {
		return supplierLinkPhone;
	}

	public void setSupplierLinkPhone(String supplierLinkPhone) {
		this.supplierLinkPhone = supplierLinkPhone;
	}

	public String getSupplierLinkEmail() {
		return supplierLinkEmail;
	}

	public void setSupplierLinkEmail(String supplierLinkEmail) {
		this.supplierLinkEmail = supplierLinkEmail;
	}



	public Long getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(Long noticeId) {
		this.noticeId = noticeId;
	}

	/**
	 * offerTime holds a mutable java.util.Date, and the getter returns the stored instance itself,
	 * so changing that Date changes this entity.
	 */
	public Date getOfferTime() {
		return offerTime;
	}

	public void setOfferTime(Date offerTime) {
		this.offerTime = offerTime;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getSupplierTenantId() {
		return supplierTenantId;
	}

	public void setSupplierTenantId(Long supplierTenantId) {
		this.supplierTenantId = supplierTenantId;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * talkNum is an Integer and may be null; nothing here counts or increments it, so its value is
	 * only what callers set.
	 */
	public Integer getTalkNum() {
		return talkNum;
	}

	public void setTalkNum(Integer talkNum) {
		this.talkNum = talkNum;
	}

	public Long getSupUserId() {
		return supUserId;
	}

	public void setSupUserId(Long supUserId) {
		this.supUserId = supUserId;
	}

	public Integer getRankNum() {
		return rankNum;
	}

	public void setRankNum(Integer rankNum) {
		this.rankNum = rankNum;
	}

	/**
	 * money and moneyTax are set separately, and neither is derived from the other, so updating
	 * one leaves the other unchanged.
	 */
	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public BigDecimal getMoneyTax() {
		return moneyTax;
	}

	public void setMoneyTax(BigDecimal moneyTax) {
		this.moneyTax = moneyTax;
	}

	public Long getInviteId() {
		return inviteId;
	}

	public void setInviteId(Long inviteId) {
		this.inviteId = inviteId;
	}

	/**
	 * newFlag is an Integer with no allowed values checked here, so any number or null is stored
	 * as given.
	 */
	public Integer getNewFlag() {
		return newFlag;
	}

	public void setNewFlag(Integer newFlag) {
		this.newFlag = newFlag;
	}
}
