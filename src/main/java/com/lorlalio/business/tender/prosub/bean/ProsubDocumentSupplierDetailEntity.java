/*
 * Maps one row of ejc_tender_prosub_document_invite, a supplier entry under an invite with contact
 * and material fields. It has the same fields and column names as ProsubInviteSupplierEntity and
 * ProsubNoticeSupplierDetailEntity but names its own table, so the three classes share no code and
 * each has to be edited on its own.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 交采招标文件供应商邀请人员明细实体类
 *
 */
@TableName("ejc_tender_prosub_document_invite")
public class ProsubDocumentSupplierDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Joins this row to an invite id; nothing here checks that the invite exists.
	 */
	@TableField(value = "invite_id")
	private Long inviteId;

	@TableField(value = "memo")
	private String memo;

	/**
	 * Kept as a String while supplierId is a Long, so the two ids cannot be compared without
	 * converting one.
	 */
	@TableField(value = "source_id")
	private String sourceId;

	@TableField(value = "supplier_id")
	private Long supplierId;

	@TableField(value = "supplier_name")
	private String supplierName;

	/**
	 * Plain text; no phone format is checked.
	 */
	@TableField(value = "mobile")
	private String mobile;

	/**
	 * Free text; no length or format is enforced here.
	 */
	@TableField(value = "material_content")
	private String materialContent;

	@TableField(value = "tenant_user_name")
	private String tenantUserName;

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
}
