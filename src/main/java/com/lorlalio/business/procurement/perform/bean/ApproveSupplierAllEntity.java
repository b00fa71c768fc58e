/*
 * Maps one row of the ejc_procurement_approve_supplier_all table for MyBatis-Plus. @TableName
 * names the table, and each @TableField gives the column that its field reads from and writes to,
 * so generated SQL uses the annotation value and not the Java field name. The class has no logic:
 * each getter returns one field and each setter overwrites it.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_procurement_approve_supplier_all")
public class ApproveSupplierAllEntity extends BaseEntity {

	/**
	 * Java serialization compares this value when it reads an instance back, so changing it makes
	 * instances written under the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "social_credit_code")
	private String socialCreditCode;
	
	@TableField(value = "in_store")
	private Integer inStore;
	
	@TableField(value = "supplier_name")
	private String supplierName;
	
	@TableField(value = "supplier_id")
	private Long supplierId;

	@TableField(value = "pid")
	private Long pid;

	/**
	 * supplier_flag and in_store are separate Integer columns, and nothing here keeps them in
	 * step; both stay null until set.
	 */
	@TableField(value = "supplier_flag")
	private Integer supplierFlag;

	public String getSocialCreditCode() {
		return socialCreditCode;
	}

	public void setSocialCreditCode(String socialCreditCode) {
		this.socialCreditCode = socialCreditCode;
	}

	public Integer getInStore() {
		return inStore;
	}

	public void setInStore(Integer inStore) {
		this.inStore = inStore;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public Integer getSupplierFlag() {
		return supplierFlag;
	}

	public void setSupplierFlag(Integer supplierFlag) {
		this.supplierFlag = supplierFlag;
	}
}
