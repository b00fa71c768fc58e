/*
 * Holds one supplier's sign-up and quotation record against a notice: dates, payment terms,
 * contact details, branch assignment, ranking, tax rate, validity, deviation text, totals and an
 * outcome flag with a reject reason. It is a plain holder with no parent type, annotations or
 * logic, and each field is nullable and read or written only through its own getter and setter.
 * Many fields share their name and type with NoticeWinbidVO, such as noticeId, supplierId,
 * rankNum, taxRate, money, moneyTax, sellTax and inviteId, so those properties line up with that
 * class.
 */
package com.lorlalio.business.zdssupbusiness.supbid.vo;

import java.math.BigDecimal;
import java.util.Date;

public class SignBmVO {
    /**
     * 序列版本号
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long noticeId;
    /**
     * registerDate, tenderDate, offerTime and validDate are mutable java.util.Date objects kept by
     * reference. A caller that changes a Date it passed in, or one it got back from a getter, also
     * changes this record.
     */
    private Date registerDate;
    /**
     * tenderFlag, businessFlag, respondFlag and signStatus are Integer codes whose meanings are
     * not defined in this class. As wrappers they are null until set, so compare them with equals
     * or check for null before unboxing.
     */
    private Integer tenderFlag;
    /**
     * tenderMoney is kept apart from money and moneyTax, and no setter here updates any other
     * amount.
     */
    private BigDecimal tenderMoney;
    private Date tenderDate;
    private Date offerTime;
    private String memo;
    private Long supplierTenantId;
    private Long supplierId;
    private String supplierName;
    /**
     * talkPayType and talkPayText are set separately, and nothing keeps them in step.
     */
    private String talkPayType;
    private String talkPayText;
    private String linkName;
    private String linkMobile;
    private String taxMemo;
    private Integer talkNum;
    private Integer businessFlag;
    private Long supplierLinkId;
    private String supplierLinkName;
    private String supplierCode;
    private String supplierLinkPhone;
    private String supplierLinkEmail;
    /**
     * detailBranchId and talkBranchId are Strings, unlike the Long ids elsewhere, so they need
     * parsing before any numeric use. Their paired names are stored separately and are not looked
     * up from the id.
     */
    private String detailBranchId;
    private String detailBranchName;
    private Integer signStatus;
    private String talkBranchId;
    private String talkBranchName;
    private Long supUserId;
    /**
     * rankNum is null until assigned, so sorting records by it needs a null-aware comparator.
     */
    private Integer rankNum;
    //供货周期
    private Integer supplyPeriod;
//报价有效日期
    private Date validDate;
    /**
     * taxRate is stored as a raw BigDecimal, and nothing here fixes its scale or whether it is a
     * fraction or a percentage.
     */
    private BigDecimal taxRate;
    private Integer respondFlag;
    private String deviateDescription;
    /**
     * money, moneyTax and sellTax are independent of each other and of taxRate. For example,
     * setting money to 100 and taxRate to 0.13 leaves moneyTax and sellTax null, because no setter
     * computes them.
     */
    private BigDecimal money;

    private BigDecimal moneyTax;

    private BigDecimal sellTax;

    private Long inviteId;

    /**
     * successFlag is a String while the other flags are Integer, so it must be compared as text; a
     * check such as equals(1) on it is always false. rejectReason is a separate field and is not
     * cleared or set when successFlag changes.
     */
    private String successFlag;

    private String rejectReason;

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getSuccessFlag() {
        return successFlag;
    }

    public void setSuccessFlag(String successFlag) {
        this.successFlag = successFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInviteId() {
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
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

    public BigDecimal getSellTax() {
        return sellTax;
    }

    public void setSellTax(BigDecimal sellTax) {
        this.sellTax = sellTax;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public Date getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
    }

    public Integer getTenderFlag() {
        return tenderFlag;
    }

    public void setTenderFlag(Integer tenderFlag) {
        this.tenderFlag = tenderFlag;
    }

    public BigDecimal getTenderMoney() {
        return tenderMoney;
    }

    public void setTenderMoney(BigDecimal tenderMoney) {
        this.tenderMoney = tenderMoney;
    }

    public Date getTenderDate() {
        return tenderDate;
    }

    public void setTenderDate(Date tenderDate) {
        this.tenderDate = tenderDate;
    }

    public Date getOfferTime() {
        return offerTime;
    }

    public void setOfferTime(Date offerTime) {
        this.offerTime = offerTime;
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

    public String getTalkPayType() {
        return talkPayType;
    }

    public void setTalkPayType(String talkPayType) {
        this.talkPayType = talkPayType;
    }

    public String getTalkPayText() {
        return talkPayText;
    }

    public void setTalkPayText(String talkPayText) {
        this.talkPayText = talkPayText;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public String getTaxMemo() {
        return taxMemo;
    }

    public void setTaxMemo(String taxMemo) {
        this.taxMemo = taxMemo;
    }

    public Integer getTalkNum() {
        return talkNum;
    }

    public void setTalkNum(Integer talkNum) {
        this.talkNum = talkNum;
    }

    public Integer getBusinessFlag() {
        return businessFlag;
    }

    public void setBusinessFlag(Integer businessFlag) {
        this.businessFlag = businessFlag;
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

    public String getDetailBranchId() {
        return detailBranchId;
    }

    public void setDetailBranchId(String detailBranchId) {
        this.detailBranchId = detailBranchId;
    }

    public String getDetailBranchName() {
        return detailBranchName;
    }

    public void setDetailBranchName(String detailBranchName) {
        this.detailBranchName = detailBranchName;
    }

    public Integer getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
    }

    public String getTalkBranchId() {
        return talkBranchId;
    }

    public void setTalkBranchId(String talkBranchId) {
        this.talkBranchId = talkBranchId;
    }

    public String getTalkBranchName() {
        return talkBranchName;
    }

    public void setTalkBranchName(String talkBranchName) {
        this.talkBranchName = talkBranchName;
    }

    /**
     * getBranchScope reads a field declared at the end of the class body. Java resolves fields
     * regardless of where they appear in the body, so this accessor compiles and works.
     */
    public Integer getBranchScope() {
        return branchScope;
    }

    public void setBranchScope(Integer branchScope) {
        this.branchScope = branchScope;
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

    public Integer getSupplyPeriod() {
        return supplyPeriod;
    }

    public void setSupplyPeriod(Integer supplyPeriod) {
        this.supplyPeriod = supplyPeriod;
    }

    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Integer getRespondFlag() {
        return respondFlag;
    }

    public void setRespondFlag(Integer respondFlag) {
        this.respondFlag = respondFlag;
    }

    public String getDeviateDescription() {
        return deviateDescription;
    }

    public void setDeviateDescription(String deviateDescription) {
        this.deviateDescription = deviateDescription;
    }

    /**
     * branchScope is an Integer like the other codes and stays null until setBranchScope is
     * called.
     */
    private Integer branchScope;
}
