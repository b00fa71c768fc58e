/*
 * Holds one row of ejc_tender_rmat_invite_supplier, which is a supplier entry under an inviteId.
 * Each row carries a supplier id and name, a mobile, a memo, a String sourceId, material content
 * and a tenant user name, each behind a plain getter and setter. The same eight fields and columns
 * appear in the document and notice detail entities, each bound to its own table, so copying field
 * by field between them lines up by name.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_tender_rmat_invite_supplier")
public class RmatInviteSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "memo")
    private String memo;

    /**
     * sourceId is stored as a String while the other ids are Long, so copying it from a numeric id
     * needs an explicit conversion.
     */
    @TableField(value = "source_id")
    private String sourceId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;

    @TableField(value = "mobile")
    private String mobile;

    /**
     * materialContent and tenantUserName are plain String fields with no length check in this
     * class, so any length limit comes from the column.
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
