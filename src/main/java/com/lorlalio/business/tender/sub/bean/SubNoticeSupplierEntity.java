/*
 * Maps one row of ejc_tender_sub_notice_supplier: a supplier taking part in a notice, found by
 * noticeId, with its state, its ids in a source system, the employee who acts for it, a sign time
 * and a reason text. Its getters and setters are written by hand. Each one only reads or writes
 * its field, with no check or conversion, so any value, null included, is stored as given.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_sub_notice_supplier")
public class SubNoticeSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField("notice_id")
    private Long noticeId;
    @TableField("supplier_id")
    private Long supplierId;
    /**
     * An Integer, so a row with no state maps to null, and unboxing it to int without a null check
     * would throw.
     */
    @TableField("state")
    private Integer state;
    /**
     * Both source ids are Strings while supplierId is a Long, and nothing in this class relates
     * the two kinds of id.
     */
    @TableField("source_supplier_tenant_id")
    private String sourceSupplierTenantId;
    @TableField("source_supplier_id")
    private String sourceSupplierId;

    /**
     * Employee id, name and mobile are three separate columns, and setting one leaves the others
     * as they were.
     */
    @TableField("supplier_employee_id")
    private Long supplierEmployeeId;
    @TableField("supplier_employee_name")
    private String supplierEmployeeName;
    @TableField("supplier_employee_mobile")
    private String supplierEmployeeMobile;
    /**
     * The getter hands back the same Date instance it holds, so a caller that changes that Date
     * changes this entity too.
     */
    @TableField("sign_time")
    private Date signTime;
    @TableField("supplier_name")
    private String supplierName;
    @TableField("out_reason")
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
