/*
 * Holds one bill that releases or extends a supplier exception, as a MyBatis-Plus entity. Each
 * private field is bound by @TableField to a column of the table named on the class, and the
 * getters and setters read and write the fields with no checks or defaults.
 * SupplierRemoveExceptionController maps the request VO onto this type and fills billCode for new
 * rows. It reads supplierId, removeType and the two end dates for its checks, then hands the
 * entity to the service to save.
 */
package com.lorlalio.business.suppliercn15.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * The id comes from BaseEntity. The controller treats a null or zero id as a new bill and any
 * other id as an update. The same id is excluded when it looks for other pending bills of the
 * supplier.
 */
@TableName("ejc_supplier_remove_exception")
public class SupplierRemoveExceptionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;


    /**
     * 单据编号
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * 关联异常处置单id
     */
    @TableField(value = "exception_bill_id")
    private Long exceptionBillId;

    /**
     * 关联异常处置单编号
     */
    @TableField(value = "exception_bill_code")
    private String exceptionBillCode;

    /**
     * 供应商id
     */
    @TableField(value = "supplier_id")
    private Long supplierId;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * 工商统一社会信用代码
     */
    @TableField(value = "social_credit_code")
    private String socialCreditCode;

    /**
     * 供应商分类
     */
    @TableField(value = "supplier_category")
    private String supplierCategory;

    /**
     * 供应商等次
     */
    @TableField(value = "supplier_grade")
    private String supplierGrade;

    /**
     * 法定代表人
     */
    @TableField(value = "legal_person")
    private String legalPerson;

    /**
     * 注册资本
     */
    @TableField(value = "registered_capital")
    private String registeredCapital;

    /**
     * 异常原因
     */
    @TableField(value = "dispose_reason")
    private Long disposeReason;

    /**
     * 其他原因描述
     */
    @TableField(value = "other_reason_desc")
    private String otherReasonDesc;

    /**
     * 处置类型
     */
    @TableField(value = "dispose_type")
    private String disposeType;

    /**
     * 异常截止时间
     */
    @TableField(value = "exception_end_time")
    private Date exceptionEndTime;

    /**
     * 解除类型：extend（延长异常时间）
     */
    @TableField(value = "remove_type")
    private String removeType;

    /**
     * 延长异常截止时间
     */
    @TableField(value = "extend_exception_end_time")
    private Date extendExceptionEndTime;

    /**
     * 处理人姓名
     */
    @TableField(value = "handler_name")
    private String handlerName;

    /**
     * 处理人id
     */
    @TableField(value = "handler_id")
    private Long handlerId;

    /**
     * 问题描述
     */
    @TableField(value = "issue_description")
    private String issueDescription;

    /**
     * 解除异常描述
     */
    @TableField(value = "remove_exception_desc")
    private String removeExceptionDesc;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * The controller fills this only when the id is null or zero, as "JCYC-" followed by an
     * IdWorker id. On updates it keeps whatever the request carried.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getExceptionBillId() {
        return exceptionBillId;
    }

    public void setExceptionBillId(Long exceptionBillId) {
        this.exceptionBillId = exceptionBillId;
    }

    public String getExceptionBillCode() {
        return exceptionBillCode;
    }

    public void setExceptionBillCode(String exceptionBillCode) {
        this.exceptionBillCode = exceptionBillCode;
    }

    /**
     * The controller uses this to find other bills of the same supplier in billState 0, 2, 4, 5 or
     * 6. A null value goes into that eq filter as it is.
     */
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

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getSupplierCategory() {
        return supplierCategory;
    }

    public void setSupplierCategory(String supplierCategory) {
        this.supplierCategory = supplierCategory;
    }

    public String getSupplierGrade() {
        return supplierGrade;
    }

    public void setSupplierGrade(String supplierGrade) {
        this.supplierGrade = supplierGrade;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public Long getDisposeReason() {
        return disposeReason;
    }

    public void setDisposeReason(Long disposeReason) {
        this.disposeReason = disposeReason;
    }

    public String getOtherReasonDesc() {
        return otherReasonDesc;
    }

    public void setOtherReasonDesc(String otherReasonDesc) {
        this.otherReasonDesc = otherReasonDesc;
    }

    public String getDisposeType() {
        return disposeType;
    }

    public void setDisposeType(String disposeType) {
        this.disposeType = disposeType;
    }

    /**
     * This is compared with extendExceptionEndTime only for extend releases. A null here skips
     * that comparison.
     */
    public Date getExceptionEndTime() {
        return exceptionEndTime;
    }

    public void setExceptionEndTime(Date exceptionEndTime) {
        this.exceptionEndTime = exceptionEndTime;
    }

    public String getRemoveType() {
        return removeType;
    }

    /**
     * Only the exact, case-sensitive value "extend" turns on the end-date check in the controller.
     * Any other value, including null, is saved without that check.
     */
    public void setRemoveType(String removeType) {
        this.removeType = removeType;
    }

    /**
     * Under removeType "extend", this must not be earlier than exceptionEndTime. For example, an
     * extension one day earlier than the current end time is rejected. An equal time passes
     * because Date.before is false for equal instants.
     */
    public Date getExtendExceptionEndTime() {
        return extendExceptionEndTime;
    }

    /**
     * Stores the caller's Date object itself, so a later change to that Date also changes this
     * entity's value.
     */
    public void setExtendExceptionEndTime(Date extendExceptionEndTime) {
        this.extendExceptionEndTime = extendExceptionEndTime;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public Long getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(Long handlerId) {
        this.handlerId = handlerId;
    }

    public String getIssueDescription() {
        return issueDescription;
    }

    public void setIssueDescription(String issueDescription) {
        this.issueDescription = issueDescription;
    }

    public String getRemoveExceptionDesc() {
        return removeExceptionDesc;
    }

    public void setRemoveExceptionDesc(String removeExceptionDesc) {
        this.removeExceptionDesc = removeExceptionDesc;
    }

    /**
     * The controller treats values 0, 2, 4, 5 and 6 as not yet effective. While one bill of a
     * supplier is in any of these states, saving another bill for that supplier fails.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
