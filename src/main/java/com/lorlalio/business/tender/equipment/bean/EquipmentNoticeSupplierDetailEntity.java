/*
 * Maps a row of ejc_tender_equipment_notice_invite, holding an invite ID, a memo, a text source
 * ID, a numeric supplier ID, a supplier name, a mobile number, material content and a tenant user
 * name. It mirrors the field set of EquipmentDocumentSupplierDetailEntity but targets a different
 * table. The accessors perform no checks.
 */
package com.lorlalio.business.tender.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * This string alone selects the table; it differs from the document-side table even though the
 * fields match.
 */
@TableName("ejc_tender_equipment_notice_invite")
public class EquipmentNoticeSupplierDetailEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it breaks previously serialized data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购公告
     */
    @TableField("invite_id")
    private Long inviteId;

    /**
     * 备注
     */
    @TableField("memo")
    private String memo;

    /**
     * 供应商ID
     */
    @TableField("source_id")
    private String sourceId;

    /**
     * 投标人ID
     */
    @TableField("supplier_id")
    private Long supplierId;

    /**
     * 投标人名称
     */
    @TableField("supplier_name")
    private String supplierName;

    /**
     * 投标人手机号
     */
    @TableField("mobile")
    private String mobile;

    @TableField("material_content")
    private String materialContent;

    @TableField("tenant_user_name")
    private String tenantUserName;

    public Long getInviteId() {
        // Boxed Long, so compare it with equals; it may be null until assigned.
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    public String getMaterialContent() {
        // Free text, no length check.
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public String getTenantUserName() {
        // Stored independently of supplierId and supplierName.
        return tenantUserName;
    }

    public void setTenantUserName(String tenantUserName) {
        this.tenantUserName = tenantUserName;
    }

    /**
     * 设置 备注
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 获取 备注
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 设置 供应商ID
     */
    public void setSourceId(String sourceId) {
        // A String, unlike the Long supplierId, so there is no numeric comparison without parsing.
        this.sourceId = sourceId;
    }

    /**
     * 获取 供应商ID
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * 设置 投标人ID
     */
    public void setSupplierId(Long supplierId) {
        // Any Long, including null, is accepted.
        this.supplierId = supplierId;
    }

    /**
     * 获取 投标人ID
     */
    public Long getSupplierId() {
        return supplierId;
    }

    /**
     * 设置 投标人名称
     */
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * 获取 投标人名称
     */
    public String getSupplierName() {
        return supplierName;
    }

    /**
     * 设置 投标人手机号
     */
    public void setMobile(String mobile) {
        // Stored as text with no format validation.
        this.mobile = mobile;
    }

    /**
     * 获取 投标人手机号
     */
    public String getMobile() {
        return mobile;
    }

}
