/*
 * Models one bank account of a supplier, which MyBatis-Plus maps to its table column by column. It
 * holds the account number, the bank and branch identity, the line number, the region and several
 * external identifiers. Most fields are persisted, but supplierSid is marked exist = false, so it
 * travels with the object and is never read from or written to a column. The accessors keep no
 * state beyond the fields.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_supplier_sub_bank")
public class SupplierBankEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * 供应商ID
	 */
	@TableField(value = "supplier_id")
	private Long supplierId;
	/**
	 * 账号类型
	 * 0-对公，1-对私，2-备付金账户，3-证券交易结算资金账户
	 */
	@TableField(value = "number_type")
	private Integer numberType;
	/**
	 * 银行账号
	 */
	@TableField(value = "bank_number")
	private String bankNumber;

	/**
	 * 银行ID
	 */
	@TableField(value = "bank_id")
	private Long bankId;
	/**
	 * 银行名称
	 */
	@TableField(value = "bank_name")
	private String bankName;
	/**
	 * 开户行名称
	 */
	@TableField(value = "open_bank")
	private String openBank;
	/**
	 * 联行号
	 */
	@TableField(value = "bank_line_number")
	private String bankLineNumber;
	/**
	 * 银行类型
	 */
	@TableField(value = "bank_type")
	private String bankType;
	/**
	 * 省份
	 */
	@TableField(value = "province")
	private String province;
	/**
	 * 城市
	 */
	@TableField(value = "city")
	private String city;
	/**
	 * 进入表的ID
	 */
	@TableField(value = "source_id")
	private Long sourceId;
	/**
	 * 进入明细的id
	 */
	@TableField(value = "source_detail_id")
	private Long sourceDetailId;

	/**
	 * 银行账号第三方来源id
	 */
	@TableField(value = "bank_third_source_id")
	private String bankThirdSourceId;

	/**
	 * These accessors come before the fields they use. Java allows this because method bodies may
	 * refer to fields declared later in the class.
	 */
	public String getBankSid() {
		return bankSid;
	}

	/**
	 * Stored as a String exactly as received, with no parsing.
	 */
	public void setBankSid(String bankSid) {
		this.bankSid = bankSid;
	}

	public String getBankCategorySid() {
		return bankCategorySid;
	}

	public void setBankCategorySid(String bankCategorySid) {
		this.bankCategorySid = bankCategorySid;
	}

	/**
	 * 银行账号基础字段
	 */
	@TableField(value = "bank_sid")
	private String bankSid;

	/**
	 * 银行账号类别
	 */
	@TableField(value = "bank_category_sid")
	private String bankCategorySid;


	/**
	 * exist = false keeps this field out of generated inserts, updates and selects. It is
	 * therefore null on entities loaded from the table unless code sets it afterwards.
	 */
	@TableField(exist = false)
	private String supplierSid;

	public String getSupplierSid() {
		return supplierSid;
	}

	public void setSupplierSid(String supplierSid) {
		this.supplierSid = supplierSid;
	}

	/**
	 * A String, unlike the Long sourceId and sourceDetailId, so external IDs of any format fit.
	 */
	public String getBankThirdSourceId() {
		return bankThirdSourceId;
	}

	public void setBankThirdSourceId(String bankThirdSourceId) {
		this.bankThirdSourceId = bankThirdSourceId;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public Integer getNumberType() {
		return numberType;
	}

	/**
	 * Accepts any Integer. The four account-type codes listed on the field are not checked.
	 */
	public void setNumberType(Integer numberType) {
		this.numberType = numberType;
	}

	public String getBankNumber() {
		return bankNumber;
	}

	/**
	 * Kept as a String, so long account numbers and leading zeros are preserved, which a numeric
	 * type would lose.
	 */
	public void setBankNumber(String bankNumber) {
		this.bankNumber = bankNumber;
	}

	public Long getBankId() {
		return bankId;
	}

	/**
	 * bankId and bankName are separate columns, and setting one does not update the other.
	 */
	public void setBankId(Long bankId) {
		this.bankId = bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getOpenBank() {
		return openBank;
	}

	public void setOpenBank(String openBank) {
		this.openBank = openBank;
	}

	public String getBankLineNumber() {
		return bankLineNumber;
	}

	/**
	 * The line number is kept as text, like the account number.
	 */
	public void setBankLineNumber(String bankLineNumber) {
		this.bankLineNumber = bankLineNumber;
	}

	public String getBankType() {
		return bankType;
	}

	public void setBankType(String bankType) {
		this.bankType = bankType;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Long getSourceId() {
		return sourceId;
	}

	/**
	 * sourceId and sourceDetailId are set independently, and nothing here checks that they belong
	 * together.
	 */
	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public Long getSourceDetailId() {
		return sourceDetailId;
	}

	public void setSourceDetailId(Long sourceDetailId) {
		this.sourceDetailId = sourceDetailId;
	}
}
