/*
 * MyBatis-Plus maps this entity to ejc_tender_sub_notice_invite. Each row is a supplier entry
 * linked to its parent by invite_id, and its fields and column names match those of
 * SubDocumentSupplierDetailEntity. The fields are supplier id and name, mobile, material content,
 * tenant user name, source id and memo. Accessors only read or assign the field, so null and empty
 * values pass through unchanged.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_tender_sub_notice_invite")
public class SubNoticeSupplierDetailEntity extends BaseEntity {
    /**
     * Fixed at 1L so the stored serial form does not depend on a value computed from the class
     * layout.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Links this row to its parent; a boxed Long that stays null until set.
     */
    @TableField(value="invite_id")
    private Long inviteId;

    @TableField(value="memo")
    private String memo;

    /**
     * A text id, unlike the numeric supplier_id, so it is stored as given with no parsing.
     */
    @TableField(value="source_id")
    private String sourceId;


    /**
     * Kept as a separate column from supplierName, so the two can disagree if only one is set.
     */
    @TableField(value="supplier_id")
    private Long supplierId;



    @TableField(value="supplier_name")
    private String supplierName;

    /**
     * A String, so the number is saved exactly as entered, including any leading zeros.
     */
    @TableField(value="mobile")
    private String mobile;

    /**
     * Free text with no length check here; any limit comes from the column definition.
     */
    @TableField(value="material_content")
    private String materialContent;

    @TableField(value="tenant_user_name")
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
