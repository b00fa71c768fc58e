/*
 * Maps one row of ejc_tender_other_notice_supplier, one supplier's entry under a notice. The row
 * holds noticeId, supplierId, an integer state, two source ids kept as text, the id, name and
 * mobile of a supplier employee, a sign time, the supplier name and an out reason. Each field is
 * bound by @TableField and has only a plain getter and setter. Nothing links state to signTime or
 * outReason, so whether a sign time or reason must be present for a given state is left to
 * callers.
 */
package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 *  其他通知供应商表
 */
@TableName("ejc_tender_other_notice_supplier")
public class OtherNoticeSupplierEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
     * 通知id
     */
    @TableField(value = "notice_id")
    private Long noticeId;
    /**
     * 供应商id
     */
    @TableField(value = "supplier_id")
    private Long supplierId;
    /**
     * 状态
     */
    @TableField(value = "state")
    private Integer state;
    /**
     * 供应商租户Id
     */
    @TableField(value = "source_supplier_tenant_id")
    private String sourceSupplierTenantId;
    /**
     * This source id is a String while supplierId is a Long, so the two cannot be compared
     * directly and setting one leaves the other untouched.
     */
    @TableField(value = "source_supplier_id")
    private String sourceSupplierId;
    /**供应商活动人Id*/
    @TableField(value = "supplier_employee_id")
    private Long supplierEmployeeId;
    /**供应商活动人名称*/
    @TableField(value = "supplier_employee_name")
    private String supplierEmployeeName;
    /**供应商活动人手机号码*/
    @TableField(value = "supplier_employee_mobile")
    private String supplierEmployeeMobile;
    /**签到时间*/
    @TableField(value = "sign_time")
    private Date signTime;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * This is free text that is null until set; this class does not tie it to any state value.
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

    /**
     * The state values are not listed here; compare with equals, because == on boxed Integer only
     * holds for cached values from -128 to 127 and a null state throws on unboxing.
     */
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

    /**
     * The employee id, name and mobile are three independent fields, so updating one does not
     * refresh the other two.
     */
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
     * This is null until a sign time is set, and it returns the stored mutable Date itself, so
     * changing the result changes the entity.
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

    /**
     * The name is stored as a copy next to supplierId, and no code here keeps the two consistent.
     */
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
