/*
 * Maps one row of the ejc_tender_document_bidding table to a MyBatis-Plus entity that extends
 * BaseEntity, with @TableField tying every mapped field to its column. Each row links a document
 * id and an invite id to a supplier's identity and contacts. It also records a rank, four
 * BigDecimal amounts, an increase rate, an offer time, an IP address, a bid count and a flag. The
 * getters and setters only read and write their own field, so related-looking amounts such as the
 * taxed and untaxed pairs are never computed from each other here and must each be set by the
 * caller.
 */
package com.lorlalio.business.zdstender.talk.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName DocumentBiddingEntity
 * @Desription 物资招标报价供应商实体
 */
@TableName("ejc_tender_document_bidding")
public class DocumentBiddingEntity extends BaseEntity {
    /**
     * Serialization version stamp; being static, it is not treated as a column by MyBatis-Plus.
     */
    private static final long serialVersionUID = 1L;
    /**
     *文件ID 关联文件 非单据明细
     */
    @TableField("document_id")
    private Long documentId;

    /**
     * 备注
     */
    @TableField("memo")
    private String memo;

    /**
     * 供应商租户ID
     */
    @TableField("supplier_tenant_id")
    private Long supplierTenantId;

    /**
     *供应商ID
     */
    @TableField("supplier_id")
    private Long supplierId;

    /**
     *供应商名称
     */
    @TableField("supplier_name")
    private String supplierName;

    /**
     *谈判编号
     */
    @TableField("talk_num")
    private Integer talkNum;

    /**
     *供应商联系人ID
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
     *供应商联系人用户 默认等于供应商联系人
     */
    @TableField(value ="sup_user_id" )
    private Long supUserId;
    /**
     *排名
     */
    @TableField(value ="rank_num" )
    private Integer rankNum;

    /**
     *折扣率（折后价）
     */
    @TableField(value ="money" )
    private BigDecimal money;

    /**
     *折扣率（折后价）(含税)
     */
    @TableField(value ="money_tax" )
    private BigDecimal moneyTax;

    /**
     *折扣率（原价）
     */
    @TableField(value ="initial_money" )
    private BigDecimal initialMoney;

    /**
     *折扣率（原价）(含税)
     */
    @TableField(value ="initial_money_tax" )
    private BigDecimal initialMoneyTax;
    /**
     *增幅比例
     */
    @TableField(value ="increase_rate" )
    private BigDecimal increaseRate;

    /**
     *出价时间
     */
    @TableField(value ="offer_date" )
    private Date offerDate;
    /**
     * 邀请ID
     */
    @TableField(value ="invite_id" )
    private Long inviteId;


    /**
     * 供应商ip地址
     */
    @TableField(value ="ip_address" )
    private String ipAddress;

    /**
     * 第几次出价
     */
    @TableField(value ="bid_count" )
    private Integer bidCount;

    /**
     * 电商投标时是最新结果还是最终结果，0：最终结果，1：最新结果
     */
    @TableField(value ="new_flag" )
    private Integer newFlag;


    /**
     * Returns the address text as stored; because it is a String, both IPv4 and IPv6 forms fit and
     * no format check applies.
     */
    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Integer getBidCount() {
        return bidCount;
    }

    /**
     * bidCount is an Integer wrapper, so a row without a count yields null, and arithmetic such as
     * bidCount + 1 throws NullPointerException unless null is handled first.
     */
    public void setBidCount(Integer bidCount) {
        this.bidCount = bidCount;
    }

    public Integer getNewFlag() {
        return newFlag;
    }

    /**
     * Any Integer is accepted; nothing here restricts newFlag to the 0 and 1 values listed on the
     * field.
     */
    public void setNewFlag(Integer newFlag) {
        this.newFlag = newFlag;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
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

    public Long getSupUserId() {
        return supUserId;
    }

    public void setSupUserId(Long supUserId) {
        this.supUserId = supUserId;
    }

    public Integer getRankNum() {
        return rankNum;
    }

    /**
     * Rank is kept as given; this class does not recompute it when money changes, so a new amount
     * and its rank must be set together.
     */
    public void setRankNum(Integer rankNum) {
        this.rankNum = rankNum;
    }

    public BigDecimal getMoney() {
        return money;
    }

    /**
     * BigDecimal keeps the scale, so compare amounts with compareTo: new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo returns 0.
     */
    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public BigDecimal getMoneyTax() {
        return moneyTax;
    }

    /**
     * Setting the taxed amount leaves money untouched, and the reverse also holds; the two are
     * independent columns.
     */
    public void setMoneyTax(BigDecimal moneyTax) {
        this.moneyTax = moneyTax;
    }

    public BigDecimal getInitialMoney() {
        return initialMoney;
    }

    public void setInitialMoney(BigDecimal initialMoney) {
        this.initialMoney = initialMoney;
    }

    public BigDecimal getInitialMoneyTax() {
        return initialMoneyTax;
    }

    /**
     * initialMoneyTax is independent of initialMoney in the same way, and neither is rewritten
     * when money or moneyTax change.
     */
    public void setInitialMoneyTax(BigDecimal initialMoneyTax) {
        this.initialMoneyTax = initialMoneyTax;
    }

    public BigDecimal getIncreaseRate() {
        return increaseRate;
    }

    /**
     * The rate is stored as given; this class never applies it to any amount.
     */
    public void setIncreaseRate(BigDecimal increaseRate) {
        this.increaseRate = increaseRate;
    }

    public Date getOfferDate() {
        return offerDate;
    }

    /**
     * Stores the Date reference itself, so if a caller later changes the Date it passed in, this
     * entity's offer time changes too.
     */
    public void setOfferDate(Date offerDate) {
        this.offerDate = offerDate;
    }

    public Long getInviteId() {
        return inviteId;
    }

    /**
     * Links the row to an invite by id only; no object is loaded or checked here.
     */
    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }
}
