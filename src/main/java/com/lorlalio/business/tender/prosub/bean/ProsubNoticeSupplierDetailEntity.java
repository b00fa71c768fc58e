/*
 * Maps one row of ejc_tender_prosub_notice_invite, a supplier entry under an invite with contact
 * and material fields. Its fields and columns match ProsubDocumentSupplierDetailEntity and
 * ProsubInviteSupplierEntity field for field, yet each class names its own table, so an edit to
 * one of them does not carry over to the others.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 交采中标公告供应商邀请人员明细实体类
 *
 */
@TableName("ejc_tender_prosub_notice_invite")
public class ProsubNoticeSupplierDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Joins this row to an invite id; nothing here checks that the invite exists.
	 */
	@TableField(value = "invite_id")
	private Long inviteId;

	@TableField(value = "memo")
	private String memo;

	/**
	 * String id kept beside the Long supplierId, so comparing the two needs a conversion.
	 */
	@TableField(value = "source_id")
	private String sourceId;

	@TableField(value = "supplier_id")
	private Long supplierId;

	@TableField(value = "supplier_name")
	private String supplierName;

	/**
	 * Plain text; no phone format check.
	 */
	@TableField(value = "mobile")
	private String mobile;

	/**
	 * Free text with no length or format enforced here.
	 */
	@TableField(value = "material_content")
	private String materialContent;

	@TableField(value = "tenant_user_name")
	private String tenantUserName;

	public Long getInviteId() {
		return inviteId;
	}

	public void setInviteId(Long inviteId) {
		this.inviteId = inviteId;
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
