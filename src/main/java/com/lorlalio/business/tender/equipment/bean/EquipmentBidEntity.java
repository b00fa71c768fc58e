/*
 * Maps one row of table ejc_tender_equipment_bid to a Java object through MyBatis-Plus
 * annotations, plus two child lists that are not columns. The scalar fields link the row to other
 * records by numeric IDs (inviteId, documentId, picketageId, winnoticeId) and hold text and
 * integer state codes. The detail and supplier lists carry SubEntity annotations that name a
 * service and the parent-key field bidId. The accessors only read and write fields with no checks,
 * so any rule on state codes or list contents has to be enforced by callers.
 */
package com.lorlalio.business.tender.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Only this string decides the table used; renaming the class leaves the mapping unchanged.
 */
@TableName("ejc_tender_equipment_bid")
public class EquipmentBidEntity extends BaseEntity {

    /**
     * Fixed serialization version; if instances are serialized, changing it stops data written
     * under the old value from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购公告
     */
    @TableField("invite_id")
    private Long inviteId;

    /**
     * 交易文件
     */
    @TableField("document_id")
    private Long documentId;

    /**
     * 采购申请
     */
    @TableField("picketage_id")
    private Long picketageId;

    /**
     * 单据编码
     */
    @TableField("bill_code")
    private String billCode;

    /**
     * 标题
     */
    @TableField("bid_name")
    private String bidName;

    /**
     * 单据状态
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * 发布状态
     */
    @TableField("publish_flag")
    private Integer publishFlag;

    /**
     * 项目编码
     */
    @TableField("purchase_id")
    private String purchaseId;

    /**
     * 项目信息
     */
    @TableField("purchase_name")
    private String purchaseName;

    /**
     * 中标内容
     */
    @TableField("bid_content")
    private String bidContent;

    /**
     * 采购方式
     */
    @TableField("purchase_type")
    private Integer purchaseType;

    /**
     * 中标通知
     */
    @TableField("winnotice_id")
    private Long winnoticeId;

    /**
     * 下一环节
     */
    @TableField("next_flag")
    private Integer nextFlag;

    /**
     * 明细表
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "equipmentBidDetailService", pidName = "bidId")
    private List<EquipmentBidDetailEntity> equipmentBidDetailList = new ArrayList<>();

    /**
     * 明细表
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "equipmentBidSupplierService", pidName = "bidId")
    private List<EquipmentBidSupplierEntity> equipmentBidSupplierList = new ArrayList<>();

    public Long getWinnoticeId() {
        // The value is a Long, so compare IDs with equals; == on boxed Long values is only
        // reliable inside the cached range -128 to 127.
        return winnoticeId;
    }

    public void setWinnoticeId(Long winnoticeId) {
        this.winnoticeId = winnoticeId;
    }

    public Integer getPurchaseType() {
        // The codes are not defined in this class; the value can be null, and unboxing null into
        // an int throws NullPointerException.
        return purchaseType;
    }

    public void setPurchaseType(Integer purchaseType) {
        this.purchaseType = purchaseType;
    }

    public Integer getNextFlag() {
        // This is a nullable Integer like the other flags here, so check for null before unboxing.
        return nextFlag;
    }

    public void setNextFlag(Integer nextFlag) {
        this.nextFlag = nextFlag;
    }

    public String getBidContent() {
        return bidContent;
    }

    public void setBidContent(String bidContent) {
        // Free text, stored as given with no length check.
        this.bidContent = bidContent;
    }

    /**
     * 设置 采购公告
     */
    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    /**
     * 获取 采购公告
     */
    public Long getInviteId() {
        return inviteId;
    }

    /**
     * 设置 交易文件
     */
    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    /**
     * 获取 交易文件
     */
    public Long getDocumentId() {
        return documentId;
    }

    /**
     * 设置 采购申请
     */
    public void setPicketageId(Long picketageId) {
        this.picketageId = picketageId;
    }

    /**
     * 获取 采购申请
     */
    public Long getPicketageId() {
        return picketageId;
    }

    /**
     * 设置 单据编码
     */
    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * 获取 单据编码
     */
    public String getBillCode() {
        return billCode;
    }

    /**
     * 设置 标题
     */
    public void setBidName(String bidName) {
        this.bidName = bidName;
    }

    /**
     * 获取 标题
     */
    public String getBidName() {
        return bidName;
    }

    /**
     * 设置 单据状态
     */
    public void setBillState(Integer billState) {
        // Any Integer is stored, including null or values outside the codes callers expect;
        // nothing here checks the range.
        this.billState = billState;
    }

    /**
     * 获取 单据状态
     */
    public Integer getBillState() {
        return billState;
    }

    /**
     * 设置 发布状态
     */
    public void setPublishFlag(Integer publishFlag) {
        this.publishFlag = publishFlag;
    }

    /**
     * 获取 发布状态
     */
    public Integer getPublishFlag() {
        return publishFlag;
    }

    /**
     * 设置 项目编码
     */
    public void setPurchaseId(String purchaseId) {
        // Unlike the Long IDs in this class, this is text, so compare it with String.equals and do
        // not parse it as a number.
        this.purchaseId = purchaseId;
    }

    /**
     * 获取 项目编码
     */
    public String getPurchaseId() {
        return purchaseId;
    }

    /**
     * 设置 项目信息
     */
    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    /**
     * 获取 项目信息
     */
    public String getPurchaseName() {
        return purchaseName;
    }

    public List<EquipmentBidDetailEntity> getEquipmentBidDetailList() {
        // Returns the list the entity holds, not a copy, so adding to it changes this entity's
        // children. It starts as an empty ArrayList, so it is non-null unless a setter stored
        // null.
        return equipmentBidDetailList;
    }

    public void setEquipmentBidDetailList(List<EquipmentBidDetailEntity> equipmentBidDetailList) {
        // Replaces the reference outright; passing null drops the empty default, and the getter
        // then returns null.
        this.equipmentBidDetailList = equipmentBidDetailList;
    }

    public List<EquipmentBidSupplierEntity> getEquipmentBidSupplierList() {
        // Returns the live supplier list; it is empty, not null, on a new entity.
        return equipmentBidSupplierList;
    }

    public void setEquipmentBidSupplierList(List<EquipmentBidSupplierEntity> equipmentBidSupplierList) {
        // Stores the caller's list itself, so later changes the caller makes to that list show up
        // in this entity.
        this.equipmentBidSupplierList = equipmentBidSupplierList;
    }
}
