/*
 * MyBatis-Plus maps this entity to a row of ejc_tender_sub_bid, with common columns inherited from
 * BaseEntity. Each scalar field names its column in @TableField, so renaming a Java field leaves
 * the SQL column unchanged. The two lists are marked exist = false, so MyBatis-Plus leaves them
 * out of generated SQL. Their @SubEntity annotations link child rows through the service beans
 * subBidDetailService and subBidSupplierService by the parent key bidId. Getters and setters store
 * and return the fields directly, with no checks.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

@TableName("ejc_tender_sub_bid")
public class SubBidEntity extends BaseEntity {

    /**
     * Fixed at 1L so serialization uses this value instead of one computed from the class shape;
     * changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The three Long ids are boxed and stay null until set, so code that unboxes them must check
     * for null first.
     */
    @TableField("invite_id")
    private Long inviteId;

    @TableField("document_id")
    private Long documentId;

    @TableField("picketage_id")
    private Long picketageId;

    @TableField("bill_code")
    private String billCode;

    @TableField("bid_name")
    private String bidName;

    /**
     * Integer rather than int, so an unset state reads as null, not 0.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("publish_flag")
    private Integer publishFlag;

    /**
     * Unlike the Long ids above, this id is a String, so it is compared with equals and may hold
     * any text.
     */
    @TableField("purchase_id")
    private String purchaseId;

    @TableField("purchase_name")
    private String purchaseName;

    /**
     * Marked in the column list with value = explicitly; this has the same effect as the
     * positional form used on the other fields.
     */
    @TableField(value = "bid_content")
    private String bidContent;//内容描述

    /**
     * 采购类型
     */
    @TableField(value = "purchase_type")
    private Integer purchaseType;

    /**
     * A boxed Long that stays null until a win notice id is set.
     */
    @TableField("winnotice_id")
    private Long winnoticeId;//中标通知书id

    /**
     * An Integer flag with no range enforced here; any value, or null, is stored as given.
     */
    @TableField("next_flag")
    private Integer nextFlag;//是否已经下一步标识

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

    public Integer getNextFlag() {
        return nextFlag;
    }

    public void setNextFlag(Integer nextFlag) {
        this.nextFlag = nextFlag;
    }

    public String getBidContent() {
        return bidContent;
    }

    public void setBidContent(String bidContent) {
        this.bidContent = bidContent;
    }

    @TableField(exist = false)
    @SubEntity(serviceName = "subBidDetailService", pidName = "bidId")
    private List<SubBidDetailEntity> subBidDetailList = new ArrayList<>();

    /**
     * Built like the detail list: no column, an empty list by default, and child rows found
     * through subBidSupplierService by bidId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "subBidSupplierService", pidName = "bidId")
    private List<SubBidSupplierEntity> subBidSupplierList = new ArrayList<>();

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

    /**
     * Returns the live list, so adding to it changes this entity's children directly.
     */
    public List<SubBidDetailEntity> getSubBidDetailList() {
        return subBidDetailList;
    }

    /**
     * Stores the given list as it is, with no copy; passing null replaces the empty default, and
     * later getter callers then receive null.
     */
    public void setSubBidDetailList(List<SubBidDetailEntity> subBidDetailList) {
        this.subBidDetailList = subBidDetailList;
    }

    public List<SubBidSupplierEntity> getSubBidSupplierList() {
        return subBidSupplierList;
    }

    public void setSubBidSupplierList(List<SubBidSupplierEntity> subBidSupplierList) {
        this.subBidSupplierList = subBidSupplierList;
    }
}
