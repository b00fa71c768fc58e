/*
 * Holds one row of table ejc_tender_rmat_bid as a MyBatis-Plus entity, with each annotated field
 * bound to the named column and read or written through plain getters and setters. Two list fields
 * carry child rows that are not columns of this table. They start empty and are linked through
 * @SubEntity to a service name and to the parent key field bidId.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

@TableName("ejc_tender_rmat_bid")
public class RmatBidEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "document_id")
    private Long documentId;

    @TableField(value = "picketage_id")
    private Long picketageId;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "bid_name")
    private String bidName;

    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "publish_flag")
    private Integer publishFlag;

    /**
     * Unlike the Long id fields beside it, purchaseId is a String, so code that copies it to or
     * from a numeric id must convert it.
     */
    @TableField(value = "purchase_id")
    private String purchaseId;

    @TableField(value = "purchase_name")
    private String purchaseName;

    @TableField(value = "bid_content")
    private String bidContent;

    @TableField(value = "purchase_type")
    private Integer purchaseType;

    @TableField(value = "winnotice_id")
    private Long winnoticeId;

    public Long getWinnoticeId() {
        return winnoticeId;
    }

    public void setWinnoticeId(Long winnoticeId) {
        this.winnoticeId = winnoticeId;
    }

    public Integer getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(Integer purchaseType) {
        this.purchaseType = purchaseType;
    }

    /**
     * These accessors sit above the nextFlag field they use; Java member order has no effect on
     * access or on the column mapping.
     */
    public Integer getNextFlag() {
        return nextFlag;
    }

    public void setNextFlag(Integer nextFlag) {
        this.nextFlag = nextFlag;
    }

    @TableField(value = "next_flag")
    private Integer nextFlag;

    public String getBidContent() {
        return bidContent;
    }

    public void setBidContent(String bidContent) {
        this.bidContent = bidContent;
    }

    public Long getInviteId() {
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Long getPicketageId() {
        return picketageId;
    }

    public void setPicketageId(Long picketageId) {
        this.picketageId = picketageId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBidName() {
        return bidName;
    }

    public void setBidName(String bidName) {
        this.bidName = bidName;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Integer getPublishFlag() {
        return publishFlag;
    }

    public void setPublishFlag(Integer publishFlag) {
        this.publishFlag = publishFlag;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    @TableField(exist = false)
    @SubEntity(serviceName = "rmatBidDetailService", pidName = "bidId")
    private List<RmatBidDetailEntity> rmatBidDetailList = new ArrayList<>();

    /**
     * Follows the same pattern as the detail list but names rmatBidSupplierService. The initial
     * ArrayList means a newly built entity reports an empty list, not null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "rmatBidSupplierService", pidName = "bidId")
    private List<RmatBidSupplierEntity> rmatBidSupplierList = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this entity's children directly.
     */
    public List<RmatBidDetailEntity> getRmatBidDetailList() {
        return rmatBidDetailList;
    }

    /**
     * Replaces the list reference. Passing null makes later getter calls return null instead of an
     * empty list.
     */
    public void setRmatBidDetailList(List<RmatBidDetailEntity> rmatBidDetailList) {
        this.rmatBidDetailList = rmatBidDetailList;
    }

    public List<RmatBidSupplierEntity> getRmatBidSupplierList() {
        return rmatBidSupplierList;
    }

    public void setRmatBidSupplierList(List<RmatBidSupplierEntity> rmatBidSupplierList) {
        this.rmatBidSupplierList = rmatBidSupplierList;
    }
}
