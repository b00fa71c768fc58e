/*
 * Carries one supplier's bid on a document: supplier and contact identity, negotiation round,
 * ranking, totals with and without tax, offer time and the invite key. Its accessors read and
 * write fields directly with no checks. Its common fields share names and types with
 * DocumentBiddingVO, so a property-by-name copy between the two lines them up, leaving bidEndTime
 * behind and the VO's extra fields unset.
 */
package com.lorlalio.business.zdstender.talk.vo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DocumentBiddingDTO implements Serializable {

    /**
     * Kept at 1 so serialized copies keep matching this class; changing it stops previously
     * serialized objects from being read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Ids are boxed Long values and stay null until set, so an unset key can be told apart from
     * zero.
     */
    @ApiModelProperty(value = "主表主键")
    private Long documentId;

    @ApiModelProperty(value = "备注")
    private String memo;

    @ApiModelProperty(value = "供应商租户主键")
    private Long supplierTenantId;

    @ApiModelProperty(value = "分供方ID")
    private Long supplierId;

    @ApiModelProperty(value = "分供方name")
    private String supplierName;

    /**
     * Round counter as an Integer; nothing here ties it to rankNum or offerDate, so a caller
     * recording a new round must update each field itself.
     */
    @ApiModelProperty(value = "洽商轮数")
    private Integer talkNum;

    @ApiModelProperty(value = "联系人id")
    private Long supplierLinkId;

    @ApiModelProperty(value = "联系人name")
    private String supplierLinkName;

    @ApiModelProperty(value = "分供方code")
    private String supplierCode;

    @ApiModelProperty(value = "联系人电话")
    private String supplierLinkPhone;

    @ApiModelProperty(value = "联系人邮箱")
    private String supplierLinkEmail;

    @ApiModelProperty(value = "供方联系人id")
    private Long supUserId;

    @ApiModelProperty(value = "供应商排名")
    private Integer rankNum;

    /**
     * money and moneyTax are set independently and neither is derived from the other, so a net 100
     * at 13 percent tax reads 113 in moneyTax only if the caller computes and sets it.
     */
    @ApiModelProperty(value = "供应商报价总额")
    private BigDecimal money;

    @ApiModelProperty(value = "供应商报价总额(含税)")
    private BigDecimal moneyTax;

    /**
     * Date is mutable and the getter returns the held instance, so changing the returned object
     * changes this DTO's offer time too.
     */
    @ApiModelProperty(value = "报价时间")
    private Date offerDate;

    @ApiModelProperty(value = "询价主键")
    private Long inviteId;

    /**
     * DocumentBiddingVO has no bidEndTime field, so a by-name copy into it drops this value.
     */
    private Date bidEndTime;

    /**
     * Plain string with no format check; DocumentBiddingVO has a field of the same name.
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
