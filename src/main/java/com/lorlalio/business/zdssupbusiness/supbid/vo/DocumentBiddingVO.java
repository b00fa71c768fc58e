/*
 * Carries one supplier's bid summary on an inquiry: the inquiry and invitation ids, supplier and
 * contact details, rank, quoted totals, when the offer was made, the bid deadline and the client
 * IP address. It is a plain mutable bean with no logic, no Swagger annotations and no Jackson
 * formats. Each setter stores its argument unchecked, and how its dates appear in JSON depends on
 * the mapper's configuration. Unlike DocumentSupplierVO in the same package it has no child lists.
 */
package com.lorlalio.business.zdssupbusiness.supbid.vo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 询价主表-供应商
 */
public class DocumentBiddingVO {

    private static final long serialVersionUID = 1L;

    //询价主表主键
    private Long documentId;
    private String memo;//备注
    private Long supplierTenantId;//供应商租户主键
    private Long supplierId;//分供方ID
    private String supplierName;//分供方
    private Integer talkNum;//洽商轮数
    private Long supplierLinkId;//联系人id
    private String supplierLinkName;//联系人
    private String supplierCode;//分供方code
    private String supplierLinkPhone;//联系人电话
    private String supplierLinkEmail;//联系人邮箱
    private Long supUserId;//供方联系人id
    /**
     * Stored as set; nothing here keeps ranks unique or derives them from money, so two bids may
     * carry the same rank or none.
     */
    private Integer rankNum;//供应商排名
    /**
     * Net and tax-inclusive totals are separate fields with no check that moneyTax is at least
     * money.
     */
    private BigDecimal money;//供应商报价总额
    private BigDecimal moneyTax;//供应商报价总额(含税)
    private Date offerDate;//创建时间
    private Long inviteId; //邀请主表id
    /**
     * No check ties bidEndTime to offerDate, so an offer dated after the deadline is stored the
     * same way as one before it; both are mutable Dates held by reference and may be null.
     */
    private Date bidEndTime; //截标时间
    /**
     * Accepts any string or null; no address format is checked.
     */
    private String ipAddress;
    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Date getBidEndTime() {
        return bidEndTime;
    }

    public void setBidEndTime(Date bidEndTime) {
        this.bidEndTime = bidEndTime;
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
