/*
 * Transfer object for a supplier invited to a session. It holds the main record id, the supplier's
 * tenant, id, name, code and contact details, memo fields, the session count, the inviting brand
 * and attending department ids and names, a scope flag, and the supplier's session user id. The
 * two branch id properties are annotated for reference serialization with the ref-zdsBrand code,
 * while their name fields are plain strings.
 */
package com.lorlalio.business.zdstender.talk.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Extends the framework BaseVO, so any fields and behaviour defined there also apply to this
 * object.
 */
public class AddsupSupplierVO extends BaseVO {
    /**
     * The serial version is fixed at 1L, so Java serialization will not reject older streams
     * because of a version mismatch after fields change.
     */
    private static final long serialVersionUID = 1L;

    //1、主表编码
    private Long mid;
    //2、注册租户id
    private Long supplierTenantId;
    //3、供应商ID
    private Long supplierId;
    //4、供应商名称
    private String supplierName;

    /**
     * 供应商编码
     */
    private String supplierCode;

    /**
     * 供应商联系人联系电话
     */
    private String supplierLinkPhone;

    /**
     * 供应商联系人邮箱
     */
    private String supplierLinkEmail;

    //6、税率备注
    private String taxMemo;
    //7、供应商备注
    private String memo;
    //8、供应商联系人ID
    private Long supplierLinkId;
    //9、供应商联系人
    private String supplierLinkName;

    //10、会话次数
    private Integer talkNum;

    // 11、邀请人品牌id
    private String detailBranchId;
    // 12、邀请人品牌名称
    private String detailBranchName;
    // 13、参会部门
    private String talkBranchId;
    // 14、参会部门名称
    private String talkBranchName;
    // 15、是否包含下级部门
    private Integer branchScope;

    //16、供应商会话人ID
    private Long supUserId;

    /**
     * mid and the other id fields are boxed Long and can be null, so callers should check them
     * before unboxing.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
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

    public String getTaxMemo() {
        return taxMemo;
    }

    public void setTaxMemo(String taxMemo) {
        this.taxMemo = taxMemo;
    }

    /**
     * talkNum is a boxed Integer and stays null until it is set.
     */
    public Integer getTalkNum() {
        return talkNum;
    }

    public void setTalkNum(Integer talkNum) {
        this.talkNum = talkNum;
    }

    public Long getSupplierLinkId() {
        return supplierLinkId;
    }

    public void setSupplierLinkId(Long supplierLinkId) {
        this.supplierLinkId = supplierLinkId;
    }

    public String getSupplierLinkName() {
        return supplierLinkName;
    }

    public void setSupplierLinkName(String supplierLinkName) {
        this.supplierLinkName = supplierLinkName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierLinkPhone() {
        return supplierLinkPhone;
    }

    public void setSupplierLinkPhone(String supplierLinkPhone) {
        this.supplierLinkPhone = supplierLinkPhone;
    }

    public String getSupplierLinkEmail() {
        return supplierLinkEmail;
    }

    public void setSupplierLinkEmail(String supplierLinkEmail) {
        this.supplierLinkEmail = supplierLinkEmail;
    }

    /**
     * The brand id is held as a String, unlike the Long supplier ids, and its getter carries
     * ReferSerialTransfer with the ref-zdsBrand reference code.
     */
    @ReferSerialTransfer(referCode = "ref-zdsBrand")
    public String getDetailBranchId() {
        return detailBranchId;
    }

    /**
     * The matching setter is marked ReferDeserialTransfer, pairing it with the getter's
     * serialization annotation.
     */
    @ReferDeserialTransfer
    public void setDetailBranchId(String detailBranchId) {
        this.detailBranchId = detailBranchId;
    }

    public String getDetailBranchName() {
        return detailBranchName;
    }

    public void setDetailBranchName(String detailBranchName) {
        this.detailBranchName = detailBranchName;
    }

    /**
     * The attending department id uses the same ref-zdsBrand reference code as the brand id.
     */
    @ReferSerialTransfer(referCode = "ref-zdsBrand")
    public String getTalkBranchId() {
        return talkBranchId;
    }

    /**
     * Paired with the annotated getter above, as for detailBranchId.
     */
    @ReferDeserialTransfer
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
     * branchScope is a boxed Integer flag for whether sub-departments are included, and it can be
     * null.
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

    public void setSupUserId(Long supUserId) {
        this.supUserId = supUserId;
    }
}
