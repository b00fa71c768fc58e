/*
 * Maps one row of the ejc_tender_addsup_supplier table to a MyBatis-Plus entity that extends
 * BaseEntity. @TableName binds the class to the table, and @TableField binds every mapped field to
 * the column of that name. It carries a supplier's ids, name, code and contact details, a tax
 * memo, branch ids and names, a scope flag and a user id, each reached through a plain getter and
 * setter. No method checks, converts or derives a value, so data moves between the mapper and
 * callers exactly as stored, with null standing for an empty or unset column.
 */
package com.lorlalio.business.zdstender.talk.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @ClassName AddsupSupplierEntity
 */
@TableName("ejc_tender_addsup_supplier")
public class AddsupSupplierEntity extends BaseEntity {
    /**
     * Java serialization uses this to check that sender and receiver have compatible versions of
     * the class; being static, it is not mapped to any column.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Maps to the mid column; as a Long wrapper it reads null, not 0, when the column is empty, so
     * callers must null-check before unboxing.
     */
    @TableField("mid")
    private Long mid;
    /**
     *备注
     */
    @TableField("memo")
    private String memo;

    /**
     *供应商租户id
     */
    @TableField("supplier_tenant_id")
    private Long supplierTenantId;

    /**
     *供应商id
     */
    @TableField("supplier_id")
    private Long supplierId;

    /**
     *供应商名称
     */
    @TableField("supplier_name")
    private String supplierName;

    /**
     *税务信息
     */
    @TableField("tax_memo")
    private String taxMemo;

    /**
     *谈判编号
     */
    @TableField("talk_num")
    private Integer talkNum;

    /**
     *供应商联系人id
     */
    @TableField("supplier_link_id")
    private Long supplierLinkId;

    /**
     *供应商联系人姓名
     */
    @TableField("supplier_link_name")
    private String supplierLinkName;

    /**
     *供应商编码
     */
    @TableField("supplier_code")
    private String supplierCode;

    /**
     *供应商联系人电话
     */
    @TableField("supplier_link_phone")
    private String supplierLinkPhone;

    /**
     *供应商联系人邮箱
     */
    @TableField("supplier_link_email")
    private String supplierLinkEmail;
    /**
     *采购单位ID
     */
    @TableField(value ="detail_branch_id" )
    private String detailBranchId;
    /**
     *采购单位名称
     */
    @TableField(value ="detail_branch_name" )
    private String detailBranchName;
    /**
     *谈判单位ID
     */
    @TableField(value ="talk_branch_id" )
    private String talkBranchId;
    /**
     *谈判单位名称
     */
    @TableField(value ="talk_branch_name" )
    private String talkBranchName;
    /**
     *下单范围：0所有采购组织，1在配置的采购组织范围
     */
    @TableField(value ="branch_scope" )
    private Integer branchScope;
    /**
     *供应商联系人用户 默认等于供应商联系人
     */
    @TableField(value ="sup_user_id" )
    private Long supUserId;


    public Long getMid() {
        return mid;
    }

    /**
     * Accepts any Long, null and negative values included; nothing here checks that the id exists
     * elsewhere.
     */
    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * 备注
     *
     * @param memo
     */
    public void setMemo(String memo) {
        // Stores the argument as given, so passing null clears the memo instead of leaving the old
        // text in place.
        this.memo = memo;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    /**
     * 供应商租户id
     *
     * @param supplierTenantId
     */
    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    /**
     * 供应商id
     *
     * @param supplierId
     */
    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    /**
     * 供应商名称
     *
     * @param supplierName
     */
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getTaxMemo() {
        return taxMemo;
    }

    /**
     * 税务信息
     *
     * @param taxMemo
     */
    public void setTaxMemo(String taxMemo) {
        this.taxMemo = taxMemo;
    }

    public Integer getTalkNum() {
        return talkNum;
    }

    /**
     * 谈判编号
     *
     * @param talkNum
     */
    public void setTalkNum(Integer talkNum) {
        // talkNum is an Integer, so a null stored here throws NullPointerException if a caller
        // later unboxes it into an int.
        this.talkNum = talkNum;
    }

    public Long getSupplierLinkId() {
        return supplierLinkId;
    }

    /**
     * 供应商联系人id
     *
     * @param supplierLinkId
     */
    public void setSupplierLinkId(Long supplierLinkId) {
        this.supplierLinkId = supplierLinkId;
    }

    public String getSupplierLinkName() {
        return supplierLinkName;
    }

    /**
     * 供应商联系人姓名
     *
     * @param supplierLinkName
     */
    public void setSupplierLinkName(String supplierLinkName) {
        this.supplierLinkName = supplierLinkName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    /**
     * 供应商编码
     *
     * @param supplierCode
     */
    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierLinkPhone() {
        return supplierLinkPhone;
    }

    /**
     * 供应商联系人电话
     *
     * @param supplierLinkPhone
     */
    public void setSupplierLinkPhone(String supplierLinkPhone) {
        // Phone numbers are kept as text, so leading zeros and signs such as + survive where a
        // numeric type would drop them.
        this.supplierLinkPhone = supplierLinkPhone;
    }

    public String getSupplierLinkEmail() {
        return supplierLinkEmail;
    }

    /**
     * 供应商联系人邮箱
     *
     * @param supplierLinkEmail
     */
    public void setSupplierLinkEmail(String supplierLinkEmail) {
        this.supplierLinkEmail = supplierLinkEmail;
    }

    public String getDetailBranchId() {
        return detailBranchId;
    }

    /**
     * Branch ids are Strings, unlike the Long supplier ids, so a numeric id must be converted
     * before it is set or compared; for example, Long.toString(42L) gives 42 as text.
     */
    public void setDetailBranchId(String detailBranchId) {
        this.detailBranchId = detailBranchId;
    }

    public String getDetailBranchName() {
        return detailBranchName;
    }

    public void setDetailBranchName(String detailBranchName) {
        this.detailBranchName = detailBranchName;
    }

    public String getTalkBranchId() {
        return talkBranchId;
    }

    public void setTalkBranchId(String talkBranchId) {
        this.talkBranchId = talkBranchId;
    }

    public String getTalkBranchName() {
        return talkBranchName;
    }

    public void setTalkBranchName(String talkBranchName) {
        this.talkBranchName = talkBranchName;
    }

    /**
     * Returns the scope flag as stored; no code here limits it to 0 or 1, so null or any other
     * integer from the column passes through.
     */
    public Integer getBranchScope() {
        return branchScope;
    }

    public void setBranchScope(Integer branchScope) {
        this.branchScope = branchScope;
    }

    public Long getSupUserId() {
        return supUserId;
    }

    /**
     * Stores only the given id; nothing here copies supplierLinkId into it, so both must be set
     * separately when they should agree.
     */
    public void setSupUserId(Long supUserId) {
        this.supUserId = supUserId;
    }
}
