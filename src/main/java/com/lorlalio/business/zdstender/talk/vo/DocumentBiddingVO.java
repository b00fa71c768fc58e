/*
 * Presents a supplier's bid on a document, extending BaseVO. It has the same supplier, contact,
 * round, ranking and amount fields as DocumentBiddingDTO plus initial amounts, increaseRate,
 * bidCount and newFlag. Accessors are plain field reads and writes, so every value, including
 * increaseRate, arrives already computed by whoever fills the object. Jackson writes offerDate
 * with a fixed pattern and time zone through its JsonFormat annotation, while the other fields use
 * the serializer's defaults.
 */
package com.lorlalio.business.zdstender.talk.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class DocumentBiddingVO extends BaseVO {

    /**
     * Declared in this subclass so its own serialization identity stays fixed at 1 independently
     * of BaseVO.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Ids are boxed and stay null until set; no instance field here has an initial value.
     */
    private Long documentId;

    private String memo;

    private Long supplierTenantId;

    private Long supplierId;

    private String supplierName;

    private Integer talkNum;

    private Long supplierLinkId;

    private String supplierLinkName;

    private String supplierCode;

    private String supplierLinkPhone;

    private String supplierLinkEmail;

    private Long supUserId;

    private Integer rankNum;

    /**
     * money and moneyTax hold the current totals, while initialMoney and initialMoneyTax are
     * separate fields with no link kept between the pairs, so updating one pair leaves the other
     * as it was.
     */
    private BigDecimal money;

    private BigDecimal moneyTax;

    private BigDecimal initialMoney;

    private BigDecimal initialMoneyTax;

    /**
     * Stored, not computed: nothing here derives it from money and initialMoney, so it matches
     * them only if the filler sets all three together.
     */
    private BigDecimal increaseRate;

    /**
     * The pattern drops milliseconds and the zone is fixed at GMT+8 whatever the server zone, so
     * an instant at midnight UTC is written with hour 08, and a client parsing the text must
     * assume GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date offerDate;

    private Long inviteId;

    private String ipAddress;

    /**
     * bidCount and newFlag are Integers that can be null; callers set them and nothing here checks
     * or derives them.
     */
    private Integer bidCount;

    private Integer newFlag;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Integer getBidCount() {
        return bidCount;
    }

    public void setBidCount(Integer bidCount) {
        this.bidCount = bidCount;
    }

    public Integer getNewFlag() {
        return newFlag;
    }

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

    public void setRankNum(Integer rankNum) {
        this.rankNum = rankNum;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public BigDecimal getMoneyTax() {
        return moneyTax;
    }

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

    public void setInitialMoneyTax(BigDecimal initialMoneyTax) {
        this.initialMoneyTax = initialMoneyTax;
    }

    public BigDecimal getIncreaseRate() {
        return increaseRate;
    }

    public void setIncreaseRate(BigDecimal increaseRate) {
        this.increaseRate = increaseRate;
    }

    /**
     * Returns the held Date, so changing it changes this object's offer time.
     */
    public Date getOfferDate() {
        return offerDate;
    }

    public void setOfferDate(Date offerDate) {
        this.offerDate = offerDate;
    }

    public Long getInviteId() {
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }
}
