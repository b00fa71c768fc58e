package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * An invited supplier under a purchase announcement, linked by inviteId and stored in
 * ejc_tender_sub_invite_supplier. It has the same fields and types as the two *_invite
 * entities.
 */
@TableName("ejc_tender_sub_invite_supplier")
public class SubInviteSupplierEntity extends BaseEntity {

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
     * 投标人来源ID
     */
    @TableField("source_id")
    private String sourceId;

    /**
     * 投标人ID
     */
    @TableField("supplier_id")
    private Long supplierId;

    /**
     * 名称
     */
    @TableField("supplier_name")
    private String supplierName;

    /**
     * 联系人手机号
     */
    @TableField("mobile")
    private String mobile;

    /**
     * Free text, with no length or format check made here.
     */
    @TableField("material_content")
    private String materialContent;

    @TableField("tenant_user_name")
    private String tenantUserName;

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
     * 设置 投标人来源ID
     */
    public void setSourceId(String sourceId) {
        // A String id, while supplierId is a Long. Nothing here ties one to the other.
        this.sourceId = sourceId;
    }

    /**
     * 获取 投标人来源ID
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * 设置 投标人ID
     */
    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * 获取 投标人ID
     */
    public Long getSupplierId() {
        return supplierId;
    }

    /**
     * 设置 名称
     */
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * 获取 名称
     */
    public String getSupplierName() {
        return supplierName;
    }

    /**
     * 设置 联系人手机号
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 获取 联系人手机号
     */
    public String getMobile() {
        // Kept as a String, so leading zeros and a plus sign are preserved. No format check is
        // made here.
        return mobile;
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
