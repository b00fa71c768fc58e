/*
 * Maps one supplier invited to a rent tender to a row of ejc_tender_rent_invite_supplier, tied to
 * its invite by inviteId. It carries supplier id and name, mobile, material content, tenant user
 * name, a source id and a memo. It has only getters and setters. Its columns match
 * RentDocumentSupplierDetailEntity's, so values can be copied field by field between the two.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_tender_rent_invite_supplier")
public class RentInviteSupplierEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Refers to the invite this supplier belongs to, and the class does not check that it is set.
	 */
	@TableField(value = "invite_id")
	private Long inviteId;

	@TableField(value = "memo")
	private String memo;

	/**
	 * Stored as text, unlike the Long inviteId and supplierId, so copying between them needs a
	 * conversion.
	 */
	@TableField(value = "source_id")
	private String sourceId;

	@TableField(value = "supplier_id")
	private Long supplierId;

	@TableField(value = "supplier_name")
	private String supplierName;//供应商名称

	@TableField(value = "mobile")
	private String mobile;

	@TableField(value = "material_content")
	private String materialContent;//材料内容

	@TableField(value = "tenant_user_name")
	private String tenantUserName;

	public Long getInviteId() {
		return inviteId;
	}

	public void setInviteId(Long inviteId) {
		this.inviteId = inviteId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMaterialContent() {
		return materialContent;
	}

	public void setMaterialContent(String materialContent) {
		this.materialContent = materialContent;
	}

	public String getTenantUserName() {
		return tenantUserName;
	}

	public void setTenantUserName(String tenantUserName) {
		this.tenantUserName = tenantUserName;
	}
}
