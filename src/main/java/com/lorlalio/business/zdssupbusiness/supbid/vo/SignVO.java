/*
 * Holds one supplier's sign-up and tender response to a notice as a plain data carrier. Each
 * private field is read and written through a matching getter and setter, with no validation,
 * conversion or cross-field logic. Jackson writes the four Date fields as GMT+8 strings: three at
 * day precision and the opening time to the second. Amounts are BigDecimal, while flags, statuses
 * and ranks are boxed Integer, so an unset value is null rather than zero. The one collection, the
 * SignFileVO list, starts empty and is handed out and taken in by reference.
 */
package com.lorlalio.business.zdssupbusiness.supbid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * No equals, hashCode or toString is declared in this class, so comparing or printing instances
 * relies on whatever the parent or Object provides.
 */
public class SignVO extends BaseVO {

	/**
	 * Pins the Java serialization version identifier, so adding or removing fields does not by
	 * itself change it; this only matters if the class is Serializable through its parent.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 招标公告id
     */
    private Long noticeId;
    /**
     * 报名日期
     */
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date registerDate;
    /**
     * 是否投标
     */
    private Integer tenderFlag;
    /**
     * 投标金额
     */
    private BigDecimal tenderMoney;
    /**
     * 投标日期
     */
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date tenderDate;
    /**
     * 开标时间
     */
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date offerTime;
    /**
     * 备注(拒绝原因)
     */
    private String memo;

    /**
     * 供应商租户id
     */
    private Long supplierTenantId;
    /**
     * 供应商id
     */
    private Long supplierId;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 付款方式说明
     */
    private String talkPayType;
    /**
     * 结算方式
     */
    private Integer supPayType;
    /**
     * 付款方式说明
     */
    private String talkPayText;
    /**
     * 联系人姓名
     */
    private String linkName;
    /**
     * 联系人电话
     */
    private String linkMobile;
    /**
     * 税率说明
     */
    private String taxMemo;
    /**
     * 中标第几名
     */
    private Integer talkNum;
    /**
     * 是否业务供应商
     */
    private Integer businessFlag;
    /**
     * 业务供应商联系人id
     */
    private Long supplierLinkId;
    /**
     * 业务供应商联系人
     */
    private String supplierLinkName;
    /**
     * 业务供应商联系人代码
     */
    private String supplierCode;
    /**
     * 供应商联系人手机号
     */
    private String supplierLinkPhone;
    /**
     * 供应商联系人邮箱
     */
    private String supplierLinkEmail;
    /**
     * 报价子公司id
     */
    private String detailBranchId;
    /**
     * 报价子公司名称
     */
    private String detailBranchName;
    /**
     * 确认状态
     */
    private Integer signStatus;
    /**
     * 供应商确认状态
     */
    private Integer supSignStatus;
    /**
     * 开户行
     */
    private String talkBranchId;
    /**
     * 开户银行账号
     */
    private String talkBranchName;

    /**
     * 适用单位
     */
    private Integer branchScope;
    /**
     * 互联互通供应商用户id
     */
    private Long supUserId;
    /**
     * 第几名
     */
    private Integer rankNum;
    /**
     * 供货期
     */
    private Integer supplyPeriod;
    /**
     * 报价有效期
     */
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date validDate;
    /**
     * 增值税税率
     */
    private BigDecimal taxRate;
    /**
     * 是否实质性响应
     */
    private Integer respondFlag;

    /**
     * Free text with no length or format check here; null and empty strings are stored and
     * returned unchanged.
     */
    private String deviateDescription;

    /**
     * Stored independently of tenderMoney and bidMoneyTax; no setter recomputes another amount, so
     * a caller changing one must update the related ones itself.
     */
    private BigDecimal money;

    /**
     * Kept apart from money and taxRate; setting the rate or the net amount leaves this value as
     * it was.
     */
    private BigDecimal moneyTax;

    /**
     * Another stand-alone amount; nothing in this class ties it to taxRate or moneyTax.
     */
    private BigDecimal sellTax;

    /**
     * Separate from memo, whose comment also speaks of a rejection reason; each setter writes only
     * its own field, so the two can hold different text.
     */
    private String rejectReason;

    /**
     * Paired with detailPackageCode, but the two are set independently and nothing keeps them
     * consistent.
     */
    private String detailPackageName;

    private String detailPackageCode;

    private String detailEmployeeName;

    /**
     * Boxed Long, so an object without an invite returns null rather than zero.
     */
    private Long inviteId;

    /**
     * BigDecimal equality includes scale, so 10.0 and 10.00 are not equal; use compareTo when
     * checking whether this price changed.
     */
    private BigDecimal lastOnlinePrice;

    /**
     * Same scale caveat as lastOnlinePrice; a null here means no value was set.
     */
    private BigDecimal clearPrice;

    /**
     * This accessor sits above the field it reads, which Java allows; bean tools see the property
     * through the getBidMoneyTax and setBidMoneyTax names.
     */
    public BigDecimal getBidMoneyTax() {
        return bidMoneyTax;
    }

    public void setBidMoneyTax(BigDecimal bidMoneyTax) {
        this.bidMoneyTax = bidMoneyTax;
    }

    /**
     * Tax-inclusive bid amount, stored apart from tenderMoney and moneyTax with no derivation
     * between them.
     */
    private BigDecimal bidMoneyTax;//投标含税金额


    public BigDecimal getLastOnlinePrice() {
        return lastOnlinePrice;
    }

    public void setLastOnlinePrice(BigDecimal lastOnlinePrice) {
        this.lastOnlinePrice = lastOnlinePrice;
    }

    public BigDecimal getClearPrice() {
        return clearPrice;
    }

    public void setClearPrice(BigDecimal clearPrice) {
        this.clearPrice = clearPrice;
    }

    public Integer getSupSignStatus() {
        return supSignStatus;
    }

    public void setSupSignStatus(Integer supSignStatus) {
        this.supSignStatus = supSignStatus;
    }

    public Long getInviteId() {
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    public String getDetailPackageName() {
        return detailPackageName;
    }

    public void setDetailPackageName(String detailPackageName) {
        this.detailPackageName = detailPackageName;
    }

    public String getDetailPackageCode() {
        return detailPackageCode;
    }

    public void setDetailPackageCode(String detailPackageCode) {
        this.detailPackageCode = detailPackageCode;
    }

    public String getDetailEmployeeName() {
        return detailEmployeeName;
    }

    public void setDetailEmployeeName(String detailEmployeeName) {
        this.detailEmployeeName = detailEmployeeName;
    }

    public Integer getSupPayType() {
        return supPayType;
    }

    public void setSupPayType(Integer supPayType) {
        this.supPayType = supPayType;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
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


    /**
     * Jackson writes this as a yyyy-MM-dd string in GMT+8, so any time of day is dropped on
     * output, and a parsed value lands at midnight GMT+8.
     */
    public Date getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
    }


    /**
     * Boxed Integer: unboxing a null return into int throws NullPointerException, so check for
     * null before comparing with a primitive.
     */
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


    /**
     * Day-precision GMT+8 string in JSON, like registerDate; the time part does not survive a
     * round trip.
     */
    public Date getTenderDate() {
        return tenderDate;
    }

    public void setTenderDate(Date tenderDate) {
        this.tenderDate = tenderDate;
    }


    /**
     * Unlike the other dates, this one is written with hours, minutes and seconds (yyyy-MM-dd
     * HH:mm:ss, GMT+8), so the time survives JSON output.
     */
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

    /**
     * Both talkPayType and talkPayText are Strings stored separately; setting one does not affect
     * the other.
     */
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

    /**
     * A String while supplierId and the other ids are Long, so matching it against a numeric id
     * needs an explicit conversion.
     */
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

    /**
     * Kept apart from supSignStatus; each holds its own Integer, and neither setter changes the
     * other.
     */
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

    /**
     * Stored separately from talkNum; no code here keeps the two rank values in step.
     */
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

    /**
     * Day-precision GMT+8 string in JSON, so a validity cut-off within a day cannot be carried.
     */
    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * Accepts any BigDecimal, including null or negative values, with no range check.
     */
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
     * Starts as an empty ArrayList, so a freshly built object returns a non-null list that callers
     * can add to at once.
     */
    private List<SignFileVO> signFileList = new ArrayList<>();

    /**
     * Returns the live list itself, so adding to or clearing the result changes this object's
     * contents.
     */
    public List<SignFileVO> getSignFileList() {
        return signFileList;
    }

    /**
     * Stores the given reference without copying; passing null replaces the empty default, and
     * getSignFileList then returns null.
     */
    public void setSignFileList(List<SignFileVO> signFileList) {
        this.signFileList = signFileList;
    }
}
