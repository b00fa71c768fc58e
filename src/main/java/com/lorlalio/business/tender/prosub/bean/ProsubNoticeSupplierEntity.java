/*
 * Maps one row of ejc_tender_prosub_notice_supplier, a supplier listed on a notice, with its
 * state, the supplier employee who signed and when, and a reason text. Supplier identity appears
 * three ways: the numeric supplierId, and the strings sourceSupplierId and sourceSupplierTenantId.
 * The class only holds data; no setter checks values or keeps related fields in step.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 交采中标公告中标供应商表实体类
 *
 */
@TableName("ejc_tender_prosub_notice_supplier")
public class ProsubNoticeSupplierEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "notice_id")
	private Long noticeId;

	@TableField(value = "supplier_id")
	private Long supplierId;

	@TableField(value = "supplier_name")
	private String supplierName;

	/**
	 * Integer code with no values fixed here; null when unset, so unboxing it into an int throws
	 * NullPointerException.
	 */
	@TableField(value = "state")
	private Integer state;

	@TableField(value = "source_supplier_tenant_id")
	private String sourceSupplierTenantId;

	/**
	 * String ids, unlike the Long supplierId, so matching them needs a conversion such as
	 * Long.parseLong, which throws on text that is not a number.
	 */
	@TableField(value = "source_supplier_id")
	private String sourceSupplierId;

	/**
	 * Employee id, name and mobile are separate columns; setting one does not change the others.
	 */
	@TableField(value = "supplier_employee_id")
	private Long supplierEmployeeId;

	@TableField(value = "supplier_employee_name")
	private String supplierEmployeeName;

	@TableField(value = "supplier_employee_mobile")
	private String supplierEmployeeMobile;

	/**
	 * java.util.Date is mutable and the getter returns the stored object, so a caller that changes
	 * it changes this entity.
	 */
	@TableField(value = "sign_time")
	private Date signTime;

	/**
	 * Plain text; nothing here requires it to be set for any state.
	 */
	@TableField(value = "out_reason")
	private String outReason;

	public String getSourceSupplierId() {
		return sourceSupplierId;
	}

	public void setSourceSupplierId(String sourceSupplierId) {
		this.sourceSupplierId = sourceSupplierId;
	}

	public String getOutReason() {
		return outReason;
	}

	public void setOutReason(String outReason) {
		this.outReason = outReason;
	}

	public Long getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(Long noticeId) {
		this.noticeId = noticeId;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getSourceSupplierTenantId() {
		return sourceSupplierTenantId;
	}

	public void setSourceSupplierTenantId(String sourceSupplierTenantId) {
		this.sourceSupplierTenantId = sourceSupplierTenantId;
	}

	public Long getSupplierEmployeeId() {
		return supplierEmployeeId;
	}

	public void setSupplierEmployeeId(Long supplierEmployeeId) {
		this.supplierEmployeeId = supplierEmployeeId;
	}

	public String getSupplierEmployeeName() {
		return supplierEmployeeName;
	}

	public void setSupplierEmployeeName(String supplierEmployeeName) {
		this.supplierEmployeeName = supplierEmployeeName;
	}

	public String getSupplierEmployeeMobile() {
		return supplierEmployeeMobile;
	}

	public void setSupplierEmployeeMobile(String supplierEmployeeMobile) {
		this.supplierEmployeeMobile = supplierEmployeeMobile;
	}

	public Date getSignTime() {
		return signTime;
	}

	public void setSignTime(Date signTime) {
		this.signTime = signTime;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
}
