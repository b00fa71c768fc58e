/*
 * Maps one row of the ejc_procurement_purchase_answer_detail table for MyBatis-Plus. Each field is
 * bound to its column by @TableField, and the class adds only plain getters and setters on top of
 * BaseEntity. A row carries copies of the item name, plan code, clause text, proposer, phone,
 * comment and memo. It also holds numeric links to an answer registration, a purchase plan, a plan
 * detail line, the proposer and the replier, so a reader can show the row without joining those
 * tables.
 */
package com.lorlalio.business.procurement.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Every query built from this entity runs against the table named here. Changing this value points
 * them all at another table, while renaming the class leaves the mapping as it is.
 */
@TableName(value = "ejc_procurement_purchase_answer_detail")
public class AnswerDetailEntity extends BaseEntity {

    /**
     * Kept at 1 so serialized instances stay compatible across recompiles. Change it only if the
     * serialized form is meant to break.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 物资/服务名称
     */
    @TableField(value = "purchase_item")
    private String purchaseItem;

    /**
     * 采购编号
     */
    @TableField(value = "purchase_plan_code")
    private String purchasePlanCode;

    /**
     * 行业规范条文
     */
    @TableField(value = "items")
    private String items;

    /**
     * 意见提出人
     */
    @TableField(value = "introducer_name")
    private String introducerName;

    /**
     * 联系电话
     */
    @TableField(value = "phone")
    private String phone;

    /**
     * 意见内容
     */
    @TableField(value = "content")
    private String content;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 答复人名称
     */
    @TableField(value = "reply_name")
    private String replyName;

    /**
     * 意见回复登记id
     */
    @TableField(value = "answer_id")
    private Long answerId;

    /**
     * 采购计划id
     */
    @TableField(value = "purchase_plan_id")
    private Long purchasePlanId;

    /**
     * 意见提出人
     */
    @TableField(value = "introducer_id")
    private Long introducerId;

    /**
     * 答复人id
     */
    @TableField(value = "reply_id")
    private Long replyId;


    /**
     * Column purchase_plan_detail_id, a link that ReplyDetailEntity does not carry. It is a boxed
     * Long, so an unset value is stored and read back as null rather than 0.
     */
    @TableField(value = "purchase_plan_detail_id")
    private Long purchasePlanDetailId;

    /**
     * These accessors make no checks, so whatever the mapper or a caller put in, null included,
     * comes back unchanged.
     */
    public Long getPurchasePlanDetailId() {
        return purchasePlanDetailId;
    }

    public void setPurchasePlanDetailId(Long purchasePlanDetailId) {
        this.purchasePlanDetailId = purchasePlanDetailId;
    }

    /**
     * 获取物资/服务名称
     *
     * @return
     */
    public String getPurchaseItem() {
        return this.purchaseItem;
    }

    /**
     * 设置物资/服务名称
     *
     * @param purchaseItem
     */
    public void setPurchaseItem(String purchaseItem) {
        this.purchaseItem = purchaseItem;
    }

    /**
     * 获取采购编号
     *
     * @return
     */
    public String getPurchasePlanCode() {
        return this.purchasePlanCode;
    }

    /**
     * 设置采购编号
     *
     * @param purchasePlanCode
     */
    public void setPurchasePlanCode(String purchasePlanCode) {
        this.purchasePlanCode = purchasePlanCode;
    }

    /**
     * 获取行业规范条文
     *
     * @return
     */
    public String getItems() {
        // The clause text is held as a single String column, so any set of clauses is stored as
        // one value.
        return this.items;
    }

    /**
     * 设置行业规范条文
     *
     * @param items
     */
    public void setItems(String items) {
        this.items = items;
    }

    /**
     * 获取意见提出人
     *
     * @return
     */
    public String getIntroducerName() {
        return this.introducerName;
    }

    /**
     * 设置意见提出人
     *
     * @param introducerName
     */
    public void setIntroducerName(String introducerName) {
        this.introducerName = introducerName;
    }

    /**
     * 获取联系电话
     *
     * @return
     */
    public String getPhone() {
        // The phone number is kept as a String, so leading zeros and separators survive as
        // entered. No format check is made here.
        return this.phone;
    }

    /**
     * 设置联系电话
     *
     * @param phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 获取意见内容
     *
     * @return
     */
    public String getContent() {
        return this.content;
    }

    /**
     * 设置意见内容
     *
     * @param content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 获取备注
     *
     * @return
     */
    public String getMemo() {
        return this.memo;
    }

    /**
     * 设置备注
     *
     * @param memo
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 获取答复人名称
     *
     * @return
     */
    public String getReplyName() {
        return this.replyName;
    }

    /**
     * 设置答复人名称
     *
     * @param replyName
     */
    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    /**
     * 获取意见回复登记id
     *
     * @return
     */
    public Long getAnswerId() {
        // Links this detail to its answer registration record. ReplyDetailEntity holds the same
        // kind of link under midId instead.
        return this.answerId;
    }

    /**
     * 设置意见回复登记id
     *
     * @param answerId
     */
    public void setAnswerId(Long answerId) {
        this.answerId = answerId;
    }

    /**
     * 获取采购计划id
     *
     * @return
     */
    public Long getPurchasePlanId() {
        return this.purchasePlanId;
    }

    /**
     * 设置采购计划id
     *
     * @param purchasePlanId
     */
    public void setPurchasePlanId(Long purchasePlanId) {
        this.purchasePlanId = purchasePlanId;
    }

    /**
     * 获取意见提出人
     *
     * @return
     */
    public Long getIntroducerId() {
        // introducerId is the numeric id and introducerName a text copy of the same proposer. The
        // setters do not keep the two in step, so a caller that changes one has to set the other
        // as well.
        return this.introducerId;
    }

    /**
     * 设置意见提出人
     *
     * @param introducerId
     */
    public void setIntroducerId(Long introducerId) {
        this.introducerId = introducerId;
    }

    /**
     * 获取答复人id
     *
     * @return
     */
    public Long getReplyId() {
        // replyId and replyName describe the same replier in two forms. Like the proposer pair,
        // each is set on its own.
        return this.replyId;
    }

    /**
     * 设置答复人id
     *
     * @param replyId
     */
    public void setReplyId(Long replyId) {
        this.replyId = replyId;
    }

}
