/*
 * Maps one row of ejc_tender_other_invite_supplier, holding an invite id, a supplier id and name,
 * a mobile number, a memo, a source id and two further text columns. Each value is bound by
 * @TableField and exposed through a bare getter and setter. Field and column names match those of
 * OtherNoticeSupplierDetailEntity, which maps a different table, so values can be copied between
 * the two field for field.
 */
package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 招标功能-招标项供应商实体
 */
@TableName("ejc_tender_other_invite_supplier")
public class OtherInviteSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

	/**
     * 招标邀请id
     */
    @TableField(value = "invite_id")
    private Long inviteId;
	/**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;
	/**
     * 招标项源id
     */
    @TableField(value = "source_id")
    private String sourceId;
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
     * 手机号
     */
    @TableField(value = "mobile")
    private String mobile;

    /**
     * This is free text with no length or format check in this class, and it is null when unset.
     */
    @TableField("material_content")
    private String materialContent;

    /**
     * Held as plain text in this row, with no id beside it to look the value up again.
     */
    @TableField("tenant_user_name")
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

    /**
     * sourceId is a String while inviteId and supplierId are Long, so matching it against a
     * numeric id needs a conversion.
     */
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

    /**
     * The mobile number is stored exactly as given, with no trimming or format check.
     */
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

    /**
     * This is the last accessor, and none of these accessors depends on another being called
     * first.
     */
    public void setTenantUserName(String tenantUserName) {
        this.tenantUserName = tenantUserName;
    }
}
