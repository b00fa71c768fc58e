/*
 * Maps a row of ejc_tender_stuff_check, pairing a numeric check code and phone number with a bid
 * document and the supplier's id, name and tax identifier; the class only holds these values and
 * checks none of them.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_tender_stuff_check")
public class StuffCheckEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	* 验证码
	*/
	@TableField(value = "yzm")
	private Integer yzm;

	/**
	 * 手机号
	 */
	@TableField(value = "phone")
	private Long phone;

	/**
	 * 有效状态
	 */
	@TableField(value = "yxzt")
	private Integer yxzt;

	/**
	 * 标书id
	 */
	@TableField(value = "document_id")
	private Long documentId;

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
	 * 供应商税号
	 */
	@TableField(value = "tax_payer_identifier")
	private String taxPayerIdentifier;

	/**
	 * The code is an Integer, so leading zeros are not kept: a code entered as 0427 is held and
	 * compared as 427.
	 */
	public Integer getYzm() {
		return yzm;
	}

	public void setYzm(Integer yzm) {
		this.yzm = yzm;
	}

	/**
	 * The phone number is a Long, so it holds digits only, and a Long holds at most 19 digits.
	 */
	public Long getPhone() {
		return phone;
	}

	public void setPhone(Long phone) {
		this.phone = phone;
	}

	/**
	 * Null when the column is empty; unboxing it to an int then throws NullPointerException.
	 */
	public Integer getYxzt() {
		return yxzt;
	}

	public void setYxzt(Integer yxzt) {
		this.yxzt = yxzt;
	}

	public Long getDocumentId() {
		return documentId;
	}

	public void setDocumentId(Long documentId) {
		this.documentId = documentId;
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

	public String getTaxPayerIdentifier() {
		return taxPayerIdentifier;
	}

	public void setTaxPayerIdentifier(String taxPayerIdentifier) {
		this.taxPayerIdentifier = taxPayerIdentifier;
	}
}
