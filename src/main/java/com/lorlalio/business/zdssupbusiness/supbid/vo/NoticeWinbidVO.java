/*
 * Carries one supplier's win-bid notice result for an inquiry: supplier identity and contact data,
 * ranking, tax and money totals, and a list of NoticeWinbidDetailVO detail rows. Each field is a
 * nullable reference reached through a plain getter and setter pair, with no validation or derived
 * values. The Swagger annotations only describe each property for generated API documentation.
 */
package com.lorlalio.business.zdssupbusiness.supbid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 询价供方-供应商中标公示视图对象
 */
@ApiModel("询价供方-供应商中标公示")
public class NoticeWinbidVO extends BaseVO{
    
	/**
	 * Kept at 1 so the serialized version stays fixed while fields change; Java serialization
	 * reads it only when the class is Serializable.
	 */
	private static final long serialVersionUID = 1L;
	
	@ApiModelProperty(value = "主表主键")
	private Long noticeId;	
	
	@ApiModelProperty(value = "备注")
	private String memo;	
	
	/**
	 * supplierTenantId and supplierId are separate fields, and setting one never updates the
	 * other, so a caller that needs both must set both.
	 */
	@ApiModelProperty(value = "供应商租户主键")
	private Long supplierTenantId;	
	
	@ApiModelProperty(value = "分供方ID")
	private Long supplierId;
	
	@ApiModelProperty(value = "分供方name")
	private String supplierName;

	/**
	 * linkName and linkMobile sit beside the supplierLink* contact fields with nothing tying them
	 * together, so each pair has to be filled on its own.
	 */
	@ApiModelProperty(value = "联系人")
	private String linkName;

	@ApiModelProperty(value = "联系电话")
	private String linkMobile;

	@ApiModelProperty(value = "联系人id")
	private Long supplierLinkId;

	@ApiModelProperty(value = "联系人name")
	private String supplierLinkName;

	@ApiModelProperty(value = "分供方code")
	private String supplierCode;

	@ApiModelProperty(value = "联系人电话")
	private String supplierLinkPhone;

	@ApiModelProperty(value = "联系人邮箱")
	private String supplierLinkEmail;

	@ApiModelProperty(value = "供方联系人id")
	private Long supUserId;

	/**
	 * This is an Integer rather than an int, so an unranked supplier holds null, not 0, and
	 * unboxing it in arithmetic or comparisons throws NullPointerException while it is unset.
	 */
	@ApiModelProperty(value = "供应商排名")
	private Integer rankNum;
	
	@ApiModelProperty(value = "税率")
	private BigDecimal taxRate;
	
	/**
	 * money, moneyTax and sellTax are stored exactly as given. Nothing here checks that moneyTax
	 * equals money plus sellTax or applies taxRate, so whoever fills the object must keep them
	 * consistent.
	 */
	@ApiModelProperty(value = "总额")
	private BigDecimal money;
	
	@ApiModelProperty(value = "总额(含税)")
	private BigDecimal moneyTax;
	
	@ApiModelProperty(value = "税额")
	private BigDecimal sellTax;
	
	@ApiModelProperty(value = "招标id")
	private Long inviteId;

	/**
	 * Starts as an empty ArrayList, so a fresh object returns an empty list rather than null and
	 * callers can add rows at once.
	 */
	@ApiModelProperty(value = "询价供方-供应商中标明细")
	private List<NoticeWinbidDetailVO> noticeWinbidDetailList = new ArrayList<NoticeWinbidDetailVO>();
	
	public Long getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(Long noticeId) {
		this.noticeId = noticeId;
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

	public String getLinkName() {
		return linkName;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public String getLinkMobile() {
		return linkMobile;
	}

	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}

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

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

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

	public BigDecimal getSellTax() {
		return sellTax;
	}

	public void setSellTax(BigDecimal sellTax) {
		this.sellTax = sellTax;
	}

	public Long getInviteId() {
		return inviteId;
	}

	public void setInviteId(Long inviteId) {
		this.inviteId = inviteId;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing through the result changes
	 * this object's rows.
	 */
	public List<NoticeWinbidDetailVO> getNoticeWinbidDetailList() {
		return noticeWinbidDetailList;
	}

	/**
	 * Stores the given reference directly, so passing null replaces the default empty list and
	 * later getters return null.
	 */
	public void setNoticeWinbidDetailList(List<NoticeWinbidDetailVO> noticeWinbidDetailList) {
		this.noticeWinbidDetailList = noticeWinbidDetailList;
	}


}
