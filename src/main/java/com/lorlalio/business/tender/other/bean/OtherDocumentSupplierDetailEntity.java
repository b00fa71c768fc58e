/*
 * Persistent bean for the ejc_tender_other_document_invite table. The table name differs from the
 * class name, so @TableName, not the class name, decides where rows go. Each row ties a supplier,
 * with contact mobile, tenant user name and material content, to an invite, and the accessors only
 * read and write fields.
 */
package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 其他资审申请表:资审文件 供应商名单确认!
 *
 */
@TableName("ejc_tender_other_document_invite")
public class OtherDocumentSupplierDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "memo")
    private String memo;

    /**
     * sourceId is a String while inviteId and supplierId are Long, so matching it against numeric
     * ids needs a conversion.
     */
    @TableField(value = "source_id")
    private String sourceId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * A plain String with no format check; any text, empty or null, is stored as given.
     */
    @TableField(value = "mobile")
    private String mobile;

    /**
     * Mapped to material_content; like memo, it is free text with no length limit enforced in this
     * class.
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
