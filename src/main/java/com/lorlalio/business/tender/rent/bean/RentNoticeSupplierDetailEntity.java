/*
 * Maps one row of the ejc_tender_rent_notice_invite table through MyBatis-Plus. Each @TableField
 * names the column a field reads and writes, and anything else comes from BaseEntity. A row links
 * a supplier, by supplierId and by the string sourceId, to an invite through inviteId. It also
 * carries the supplier's name, mobile, material content, tenant user name and a memo. The class
 * holds no logic: each getter and setter stores and returns the value as given, null included.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @ClassName RentNoticeSupplierDetailEntity
 * @Description 领取通知书供应商明细实体
 */
@TableName("ejc_tender_rent_notice_invite")
public class RentNoticeSupplierDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 对应的出租邀标编号id
     */
    @TableField("invite_id")
    private Long inviteId;

    /**
     * 备注
     */
    @TableField("memo")
    private String memo;

    /**
     * 对应源单据分供信息id
     */
    @TableField("source_id")
    private String sourceId;

    /**
     * 对应的分包供应商id
     */
    @TableField("supplier_id")
    private Long supplierId;

    /**
     * Column supplier_name, stored as text on this row alongside supplierId.
     */
    @TableField("supplier_name")
    private String supplierName;

    @TableField("mobile")
    private String mobile;

    /**
     * Column material_content, held as a free-form String with no length or format check in this
     * class.
     */
    @TableField("material_content")
    private String materialContent;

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

    /**
     * Column tenant_user_name. It is declared after its accessors, which does not affect the
     * mapping because MyBatis-Plus reads field annotations regardless of their order.
     */
    @TableField("tenant_user_name")
    private String tenantUserName;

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
