/*
 * Maps one row of table ejc_tender_expert_repetition_supplier through MyBatis-Plus, holding a
 * supplier's deposit, register and tender figures, contact details and status values for a
 * document and a repetition. Each money amount is paired with an Integer flag and a Date, and
 * these are independent fields: setting one leaves the other two untouched. Every accessor reads
 * or stores its field directly with no checks or conversion, so nulls and any numeric values pass
 * through as given.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 专家重抽供应商表
 */
@TableName("ejc_tender_expert_repetition_supplier")
public class ExpertRepetitionSupplierEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * documentId and repetitionId are bare Long ids with no object link; repetitionId uses the
	 * same column name as in ExpertRepetitionRecordEntity.
	 */
	@TableField(value = "document_id")
	private Long documentId;
	@TableField(value = "repetition_id")
	private Long repetitionId;
	/**
	 * BigDecimal keeps the exact decimal amount; compare these with compareTo, since equals also
	 * compares scale, so 10.0 and 10.00 are not equal.
	 */
	@TableField(value = "deposit_money")
	private BigDecimal depositMoney;
	@TableField(value = "deposit_date")
	private Date depositDate;
	/**
	 * The flag and status fields are boxed Integers, so an unset value is null rather than 0, and
	 * unboxing one into an int throws NullPointerException.
	 */
	@TableField(value = "deposit_flag")
	private Integer depositFlag;
	@TableField(value = "register_money")
	private BigDecimal registerMoney;
	@TableField(value = "register_flag")
	private Integer registerFlag;
	@TableField(value = "register_date")
	private Date registerDate;
	@TableField(value = "tender_flag")
	private Integer tenderFlag;
	@TableField(value = "tender_money")
	private BigDecimal tenderMoney;
	@TableField(value = "tender_date")
	private Date tenderDate;
	@TableField(value = "offer_time")
	private Date offerTime;
	@TableField(value = "memo")
	private String memo;
	/**
	 * supplierTenantId is a Long while sourceSupplierTenantId below is a String; this class does
	 * not convert between the two.
	 */
	@TableField(value = "supplier_tenant_id")
	private Long supplierTenantId;
	@TableField(value = "source_supplier_tenant_id")
	private String sourceSupplierTenantId;
	@TableField(value = "supplier_id")
	private Long supplierId;
	@TableField(value = "supplier_name")
	private String supplierName;
	@TableField(value = "link_name")
	private String linkName;
	@TableField(value = "link_mobile")
	private String linkMobile;
	@TableField(value = "tax_memo")
	private String taxMemo;
	/**
	 * talkNum is nullable like the flags; check it for null before doing arithmetic on it.
	 */
	@TableField(value = "talk_num")
	private Integer talkNum;
	@TableField(value = "sell_status")
	private Integer sellStatus;

	/**
	 * These sellStatus accessors sit first even though the field is declared last; the order of
	 * accessors has no effect on the column mapping.
	 */
	public Integer getSellStatus() {
		return sellStatus;
	}

	public void setSellStatus(Integer sellStatus) {
		this.sellStatus = sellStatus;
	}

	public Long getDocumentId() {
		return documentId;
	}

	public void setDocumentId(Long documentId) {
		this.documentId = documentId;
	}

	public Long getRepetitionId() {
		return repetitionId;
	}

	public void setRepetitionId(Long repetitionId) {
		this.repetitionId = repetitionId;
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

	/**
	 * The caller's Date object is stored as is, so mutating it later changes this entity too; the
	 * same holds for every Date field here.
	 */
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
		// No scale or sign check is made, so negative or null amounts are stored as given.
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

	public String getSourceSupplierTenantId() {
		return sourceSupplierTenantId;
	}

	public void setSourceSupplierTenantId(String sourceSupplierTenantId) {
		// The tenant id string is stored unparsed, so an empty or non-numeric value is kept as is.
		this.sourceSupplierTenantId = sourceSupplierTenantId;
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

	public String getTaxMemo() {
		return taxMemo;
	}

	public void setTaxMemo(String taxMemo) {
		this.taxMemo = taxMemo;
	}

	public Integer getTalkNum() {
		return talkNum;
	}

	public void setTalkNum(Integer talkNum) {
		this.talkNum = talkNum;
	}
}
