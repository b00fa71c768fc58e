/*
 * Persistent bean for rows of the ejc_tender_other_bid table, with each field bound by @TableField
 * to its named column through MyBatis-Plus and shared columns inherited from BaseEntity. Two child
 * lists are not columns: @SubEntity names a service bean for each list and bidId as the field that
 * links a child to this row. The getters and setters only read and write fields, with no checks or
 * conversion.
 */
package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他中标公告
 *
 */
@TableName("ejc_tender_other_bid")
public class OtherBidEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The invite, document and picketage ids are plain Long values with no relation mapping, so
     * null means unset and nothing is loaded through them.
     */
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

    /**
     * Stored as an Integer code; this class attaches no meaning to the values, so any mapping from
     * number to state lives outside it.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "publish_flag")
    private Integer publishFlag;

    /**
     * Held as a String, unlike the Long ids above, so comparing it with numeric ids needs an
     * explicit conversion.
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

    @TableField(value = "next_flag")
    private Integer nextFlag;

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

    /**
     * exist = false tells MyBatis-Plus this list is not a column of the table. The annotation
     * names the otherBidDetailService bean and bidId as the parent-id field. The list starts as an
     * empty ArrayList, so the getter returns non-null unless a setter passes null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "otherBidDetailService", pidName = "bidId")
    private List<OtherBidDetailEntity> otherBidDetailList = new ArrayList<OtherBidDetailEntity>();

    /**
     * Same arrangement as the detail list, naming otherBidSupplierService with the same bidId
     * link.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "otherBidSupplierService", pidName = "bidId")
    private List<OtherBidSupplierEntity> otherBidSupplierList = new ArrayList<OtherBidSupplierEntity>();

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

    public List<OtherBidDetailEntity> getOtherBidDetailList() {
        return otherBidDetailList;
    }

    public void setOtherBidDetailList(List<OtherBidDetailEntity> otherBidDetailList) {
        this.otherBidDetailList = otherBidDetailList;
    }

    public List<OtherBidSupplierEntity> getOtherBidSupplierList() {
        return otherBidSupplierList;
    }

    public void setOtherBidSupplierList(List<OtherBidSupplierEntity> otherBidSupplierList) {
        this.otherBidSupplierList = otherBidSupplierList;
    }
}
