/*
 * A MyBatis-Plus entity that maps one row of table ejc_tender_rmat_notice_supplier, linking a
 * notice to a supplier together with that supplier's source identifiers, its responding employee,
 * a signing time and an out reason. Each field is bound to its column by @TableField, and the
 * columns of BaseEntity are added to these. The accessors only read and write the fields and run
 * no checks, so null is stored and returned as is.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_rmat_notice_supplier")
public class RmatNoticeSupplierEntity extends BaseEntity{
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a Long, matching the column type of the notice it is linked to.
     */
    @TableField(value = "notice_id")
    private Long noticeId;

    /**
     * This supplier id is a Long, while the source ids below are Strings, so copying one into the
     * other needs an explicit conversion.
     */
    @TableField(value = "supplier_id")
    private Long supplierId;

    /**
     * A plain Integer with no range enforced here, so any value, including null, reaches the
     * column unchanged.
     */
    @TableField(value = "state")
    private Integer state;

    /** 来源供应商租户id */
    @TableField(value="source_supplier_tenant_id")
    private String sourceSupplierTenantId;

    /** 来源供应商Id */
    @TableField(value="source_supplier_id")
    private String sourceSupplierId;

    /** 来源供应商员工id */
    @TableField(value = "supplier_employee_id")
    private Long supplierEmployeeId;

    /** 来源供应商员工姓名*/
    @TableField(value = "supplier_employee_name")
    private String supplierEmployeeName;

    /** 来源供应商员工手机*/
    @TableField(value = "supplier_employee_mobile")
    private String supplierEmployeeMobile;

    /** 签署时间*/
    @TableField(value = "sign_time")
    private Date signTime;

    /**
     * The name is stored on the row itself, so showing it needs no lookup by supplierId.
     */
    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * Free text with no length check in this class, so a value too long for the column fails only
     * when it is written.
     */
    @TableField(value = "out_reason")
    private String outReason;

    public String getSourceSupplierId() {
        return sourceSupplierId;
    }

    public void setSourceSupplierId(String sourceSupplierId) {
        this.sourceSupplierId = sourceSupplierId;
    }

    public String getOutReason() {
        return outReason;
    }

    public void setOutReason(String outReason) {
        this.outReason = outReason;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getSourceSupplierTenantId() {
        return sourceSupplierTenantId;
    }

    public void setSourceSupplierTenantId(String sourceSupplierTenantId) {
        this.sourceSupplierTenantId = sourceSupplierTenantId;
    }

    public Long getSupplierEmployeeId() {
        return supplierEmployeeId;
    }

    public void setSupplierEmployeeId(Long supplierEmployeeId) {
        this.supplierEmployeeId = supplierEmployeeId;
    }

    public String getSupplierEmployeeName() {
        return supplierEmployeeName;
    }

    public void setSupplierEmployeeName(String supplierEmployeeName) {
        this.supplierEmployeeName = supplierEmployeeName;
    }

    public String getSupplierEmployeeMobile() {
        return supplierEmployeeMobile;
    }

    public void setSupplierEmployeeMobile(String supplierEmployeeMobile) {
        this.supplierEmployeeMobile = supplierEmployeeMobile;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it from outside changes this
     * entity's value.
     */
    public Date getSignTime() {
        return signTime;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
