/*
 * Stores one supplier's scheme for a rent tender document in ejc_tender_rent_document_scheme. It
 * links the supplier, its tenant id, the document and the document-supplier row, along with the
 * scheme's amounts, score, negotiation count and pass flag. It is a plain data bean, and no method
 * computes or checks a value.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_tender_rent_document_scheme")
public class RentDocumentSchemeEntity extends BaseEntity {
	
	private static final long serialVersionUID = 1L;

	@TableField(value = "supplier_id")
	private Long supplierId;//供应商id
	
	@TableField(value = "supplier_name")
	private String supplierName;//供应商名称
	
	@TableField(value = "supplier_tenant_id")
	private Long supplierTenantId;//供应商tenantId
	
	@TableField(value = "document_id")
	private Long documentId;//投标文件id
	
	@TableField(value = "scheme_name")
	private String schemeName;//方案名称
	
	/**
	 * Amounts and the score use BigDecimal so decimal values keep their exact scale. moneyTax is
	 * held separately and is not derived from money here.
	 */
	@TableField(value = "money")
	private BigDecimal money;//方案金额
	
	@TableField(value = "money_tax")
	private BigDecimal moneyTax;//含税金额
	
	@TableField(value = "score")
	private BigDecimal score;//方案得分
	
	/**
	 * Refers to a bid-supplier row, which is distinct from supplierId, the supplier itself.
	 */
	@TableField(value = "document_supplier_id")
	private Long documentSupplierId;//投标供应商id

	/**
	 * Integer count that stays null until set, and nothing in this class increments it.
	 */
	@TableField(value = "talk_num")
	private Integer talkNum;//谈判次数

	/**
	 * Pass result held as an Integer flag rather than a boolean, so null, meaning not set, is kept
	 * apart from any stored value.
	 */
	@TableField(value = "pass_flag")
	private Integer passFlag;//是否通过

	public Integer getTalkNum() {
		return talkNum;
	}

	public void setTalkNum(Integer talkNum) {
		this.talkNum = talkNum;
	}

	public Long getDocumentSupplierId() {
		return documentSupplierId;
	}

	public void setDocumentSupplierId(Long documentSupplierId) {
		this.documentSupplierId = documentSupplierId;
	}

	public Integer getPassFlag() {
		return passFlag;
	}

	public void setPassFlag(Integer passFlag) {
		this.passFlag = passFlag;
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

	public Long getSupplierTenantId() {
		return supplierTenantId;
	}

	public void setSupplierTenantId(Long supplierTenantId) {
		this.supplierTenantId = supplierTenantId;
	}

	public Long getDocumentId() {
		return documentId;
	}

	public void setDocumentId(Long documentId) {
		this.documentId = documentId;
	}

	public String getSchemeName() {
		return schemeName;
	}

	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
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

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}
}
