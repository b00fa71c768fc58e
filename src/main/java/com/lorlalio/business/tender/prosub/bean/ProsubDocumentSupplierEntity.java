/*
 * Maps one row of ejc_tender_prosub_document_supplier, a supplier taking part in a document,
 * through MyBatis-Plus. Three stages share one shape: deposit, register and tender each have a
 * BigDecimal amount, a Date and an Integer flag, and offerTime adds one more time. The supplier is
 * identified several ways at once: by a numeric supplier id and tenant id, by a string source
 * tenant id, and by a stored name and contact. All fields are boxed, so any of them can be null,
 * and no setter checks or links them.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 交采招标文件参与供应商信息实体类
 *
 */
@TableName("ejc_tender_prosub_document_supplier")
public class ProsubDocumentSupplierEntity extends BaseEntity {

	/**
	 * Class version for Java serialization; changing it makes earlier serialized copies
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "document_id")
	private Long documentId;

	/**
	 * BigDecimal keeps the amount exact, unlike double. Compare amounts with compareTo, because
	 * equals also compares scale, so 100.0 and 100.00 are not equal under equals.
	 */
	@TableField(value = "deposit_money")
	private BigDecimal depositMoney;

	@TableField(value = "deposit_date")
	private Date depositDate;

	/**
	 * Nothing here ties the flag to the amount or date, so a flag can be set with no money
	 * recorded, and the reverse.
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

	@TableField("supplier_tenant_id")
	private Long supplierTenantId;

	@TableField(value = "supplier_id")
	private Long supplierId;

	@TableField(value = "supplier_name")
	private String supplierName;

	/**
	 * Held on this row as plain text, separate from supplierId; nothing here keeps them in step
	 * with it.
	 */
	@TableField(value = "link_name")
	private String linkName;

	@TableField(value = "link_mobile")
	private String linkMobile;

	@TableField(value = "tax_memo")
	private String taxMemo;

	/**
	 * String, while supplierTenantId is Long, so matching the two needs a conversion such as
	 * Long.parseLong, which throws on text that is not a number.
	 */
	@TableField(value = "source_supplier_tenant_id")
	private String sourceSupplierTenantId;

	/**
	 * Boxed Integer; null means unset, not zero.
	 */
	@TableField(value = "talk_num")
	private Integer talkNum;

	/**
	 * Stored as an Integer code rather than a boolean, so any value is accepted; the meaning of
	 * each value is not fixed here.
	 */
	@TableField(value = "is_mobile")
	private Integer isMobile;

	public Integer getIsMobile() {
		return isMobile;
	}

	public void setIsMobile(Integer isMobile) {
		this.isMobile = isMobile;
	}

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
