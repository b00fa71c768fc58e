/*
 * Maps a row of ejc_tender_equipment_document_invite: an invite ID, a memo, a text source ID, a
 * numeric supplier ID, a supplier name, a mobile number, material content and a tenant user name.
 * It has the same field set as EquipmentInviteSupplierEntity and
 * EquipmentNoticeSupplierDetailEntity below, but each class is separate, so a change to one is not
 * reflected in the others. The accessors do no checks.
 */
package com.lorlalio.business.tender.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * The table name, not the class name, decides which rows are read and written.
 */
@TableName("ejc_tender_equipment_document_invite")
public class EquipmentDocumentSupplierDetailEntity extends BaseEntity {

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

    /**
     * Free text with no length or format check here.
     */
    @TableField("material_content")
    private String materialContent;

    /**
     * A plain string, stored independently of supplierId and supplierName.
     */
    @TableField("tenant_user_name")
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

    /**
     * 设置 采购公告
     */
    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    /**
     * 获取 采购公告
     */
    public Long getInviteId() {
        return inviteId;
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
        // sourceId is a String while supplierId is a Long, so the two cannot be compared directly
        // without conversion.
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
        // Use equals when comparing these boxed Long IDs.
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
        // Stored as text with no format check, so any string is accepted, including an empty one.
        this.mobile = mobile;
    }

    /**
     * 获取 投标人手机号
     */
    public String getMobile() {
        return mobile;
    }

}
