/*
 * Holds one supplier's participation in a rent tender document as a row of
 * ejc_tender_rent_document_supplier. It tracks three separate payments, deposit, registration fee
 * and tender guarantee, each with an amount, a date and an Integer flag. It also holds the offer
 * time, contact details, invoice note, tenant ids and a negotiation count. Flags, amounts and
 * dates are stored independently, and no method ties them together, so a flag can be set while its
 * amount or date is null.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_tender_rent_document_supplier")
public class RentDocumentSupplierEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	@TableField(value = "document_id")
	private Long documentId;//投标文件ID
	
	/**
	 * Amounts are BigDecimal for exact decimal money, and each amount is set independently of its
	 * flag and date.
	 */
	@TableField(value = "deposit_money")
	private BigDecimal depositMoney;//交订金金额
	
	@TableField(value = "deposit_date")
	private Date depositDate;//交订金时间
	
	/**
	 * Integer flag for the deposit, like registerFlag and tenderFlag, so null is kept apart from
	 * any stored number.
	 */
	@TableField(value = "deposit_flag")
	private Integer depositFlag;
	
	@TableField(value = "register_money")
	private BigDecimal registerMoney;//交报名费
	
	@TableField(value = "register_flag")
	private Integer registerFlag;//是否交报名费
	
	@TableField(value = "register_date")
	private Date registerDate;//交报名费时间

	@TableField(value = "tender_flag")
	private Integer tenderFlag;//是否交保证金
	
	@TableField(value = "tender_money")
	private BigDecimal tenderMoney;//保证金金额

	@TableField(value = "tender_date")
	private Date tenderDate;//保证金时间

	/**
	 * Date fields are mutable java.util.Date objects stored and returned by reference, so changing
	 * a returned Date changes this entity.
	 */
	@TableField(value = "offer_time")
	private Date offerTime;//报价时间

	@TableField(value = "memo")
	private String memo;

	/**
	 * The supplier's tenant id is a Long here, while sourceSupplierTenantId below is a String, so
	 * the two cannot be compared without converting one.
	 */
	@TableField(value = "supplier_tenant_id")
	private Long supplierTenantId;//供应商tenant_id

	@TableField(value = "supplier_id")
	private Long supplierId;//供应商id

	@TableField(value = "supplier_name")
	private String  supplierName;//供应商名称

	@TableField(value = "link_name")
	private String linkName;//联系人

	@TableField(value = "link_mobile")
	private String linkMobile;//联系人电话

	@TableField(value = "tax_memo")
	private String taxMemo;//供应商发票

	@TableField(value = "source_supplier_tenant_id")
	private String sourceSupplierTenantId; // 来源供应商tenant_id

	/**
	 * Same column name and type as talkNum on RentDocumentSchemeEntity, and nothing in this class
	 * links or syncs the two.
	 */
	@TableField(value = "talk_num")
	private Integer talkNum;//谈判次数

	public Integer getTalkNum() {
		return talkNum;
	}

	public void setTalkNum(Integer talkNum) {
		this.talkNum = talkNum;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getSourceSupplierTenantId() {
		return sourceSupplierTenantId;
	}

	public void setSourceSupplierTenantId(String sourceSupplierTenantId) {
		this.sourceSupplierTenantId = sourceSupplierTenantId;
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

	public String getTaxMemo() {
		return taxMemo;
	}

	public void setTaxMemo(String taxMemo) {
		this.taxMemo = taxMemo;
	}

	public Long getDocumentId() {
		return documentId;
	}

	public void setDocumentId(Long documentId) {
		this.documentId = documentId;
	}

	public BigDecimal getDepositMoney() {
		return depositMoney;
	}

	public void setDepositMoney(BigDecimal depositMoney) {
		this.depositMoney = depositMoney;
	}

	public Date getDepositDate() {
		return depositDate;
	}

	public void setDepositDate(Date depositDate) {
		this.depositDate = depositDate;
	}

	public Integer getDepositFlag() {
		return depositFlag;
	}

	public void setDepositFlag(Integer depositFlag) {
		this.depositFlag = depositFlag;
	}

	public BigDecimal getRegisterMoney() {
		return registerMoney;
	}

	public void setRegisterMoney(BigDecimal registerMoney) {
		this.registerMoney = registerMoney;
	}

	public Integer getRegisterFlag() {
		return registerFlag;
	}

	public void setRegisterFlag(Integer registerFlag) {
		this.registerFlag = registerFlag;
	}

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	public Integer getTenderFlag() {
		return tenderFlag;
	}

	public void setTenderFlag(Integer tenderFlag) {
		this.tenderFlag = tenderFlag;
	}

	public BigDecimal getTenderMoney() {
		return tenderMoney;
	}

	public void setTenderMoney(BigDecimal tenderMoney) {
		this.tenderMoney = tenderMoney;
	}

	public Date getTenderDate() {
		return tenderDate;
	}

	public void setTenderDate(Date tenderDate) {
		this.tenderDate = tenderDate;
	}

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
}
