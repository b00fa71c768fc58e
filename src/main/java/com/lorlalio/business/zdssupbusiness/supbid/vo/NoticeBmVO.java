/*
 * Carries a supplier's sign-up for an invitation: the supplier tenant and user, the invitation id,
 * a purchase category code and two attachment lists, in a plain bean whose setters store arguments
 * unchecked.
 */
package com.lorlalio.business.zdssupbusiness.supbid.vo;

import com.lorlalio.foundation.file.vo.AttachmentVO;

import java.util.List;

public class NoticeBmVO {
    private static final long serialVersionUID = 1L;
    private Long supplierTenantId; //供应商租户主键
    private Long supUserId;//供方用户id
    private Long inviteId; //邀请函
    /**
     * A category code kept as a boxed Integer; no values are defined here, and null means unset.
     */
    private Integer purchaseCategory;

    /**
     * Unlike the lists in DocumentSupplierVO this one is not initialized, so it is null until set
     * and callers must check before iterating; the same holds for supAttachmentList.
     */
    private List<SupapproveFileVO> supapproveFileList;

    public List<SupapproveFileVO> getSupapproveFileList() {
        return supapproveFileList;
    }

    public void setSupapproveFileList(List<SupapproveFileVO> supapproveFileList) {
        this.supapproveFileList = supapproveFileList;
    }

    private List<AttachmentVO> supAttachmentList;

    public List<AttachmentVO> getSupAttachmentList() {
        return supAttachmentList;
    }

    public void setSupAttachmentList(List<AttachmentVO> supAttachmentList) {
        this.supAttachmentList = supAttachmentList;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public Long getSupUserId() {
        return supUserId;
    }

    public void setSupUserId(Long supUserId) {
        this.supUserId = supUserId;
    }

    public Long getInviteId() {
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    public Integer getPurchaseCategory() {
        return purchaseCategory;
    }

    public void setPurchaseCategory(Integer purchaseCategory) {
        this.purchaseCategory = purchaseCategory;
    }
}
