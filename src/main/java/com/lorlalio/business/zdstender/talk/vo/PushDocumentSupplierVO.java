/*
 * Holds one supplier's quotation on an inquiry document as a plain serializable bean: supplier
 * identity and contact, brand choice, quote terms, amounts and status codes, plus two nested lists
 * for quote lines and attachments. It holds no logic; each getter returns its field and each
 * setter overwrites it. Any rule between fields, such as pre-tax versus taxed totals, must be kept
 * by the code that fills the bean. Jackson reads the @JsonFormat annotations on the three Date
 * fields when converting to and from JSON, and Swagger reads the @ApiModel and @ApiModelProperty
 * texts to describe the model.
 */
package com.lorlalio.business.zdstender.talk.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ApiModel("询价主表-供应商推送VO")
public class PushDocumentSupplierVO implements Serializable {
    /**
     * Fixed at 1 so Java serialization accepts stored or transmitted instances while this value
     * stays the same; changing it makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键id")
    private Long id;

    /**
     * Written as a "yyyy-MM-dd HH:mm:ss" string in GMT+8 whatever the server's default zone is.
     * For example, an instant at 16:30:00 UTC is written as 00:30:00 on the next calendar day.
     * Incoming strings are parsed with the same pattern and zone, and a string in another format
     * fails to parse.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * Only a reference value; nothing in this class checks that it points at an existing document.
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

    @ApiModelProperty(value = "发票说明")
    private String taxMemo;

    /**
     * Integer rather than int, so an unset round count stays null instead of reading as 0.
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

    /**
     * The two brand ids are Strings while the other ids are Long, so they are copied as given
     * without any numeric parsing.
     */
    @ApiModelProperty(value = "业主品牌id")
    private String detailBranchId;

    @ApiModelProperty(value = "业主品牌name")
    private String detailBranchName;

    @ApiModelProperty(value = "询价品牌id")
    private String talkBranchId;

    @ApiModelProperty(value = "询价品牌name")
    private String talkBranchName;

    /**
     * Like respondFlag, sellStatus, defaultFlag, auditStatus and the other coded Integer fields,
     * this accepts any integer or null; the codes listed in the description are not enforced here.
     */
    @ApiModelProperty(value = "品牌范围  1-内,2-外")
    private Integer branchScope;

    @ApiModelProperty(value = "供方联系人id")
    private Long supUserId;

    @ApiModelProperty(value = "供应商排名")
    private Integer rankNum;

    @ApiModelProperty(value = "供货期")
    private Integer supplyPeriod;

    /**
     * Date-only pattern: the time of day is dropped on output and the day is taken in GMT+8. For
     * example, an instant at 20:00 UTC is written as the following day. On input the parsed value
     * is midnight GMT+8 of the given day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ApiModelProperty(value = "报价有效期(供方推送数据))")
    private Date validDate;

    /**
     * Stored as given and not applied to any amount here. With money 100 and taxRate 0.13,
     * moneyTax does not become 113 unless the caller sets it.
     */
    @ApiModelProperty(value = "税率(供方推送数据))")
    private BigDecimal taxRate;

    @ApiModelProperty(value = "是否完全响应招标文件 0-否, 1-是, (供方推送数据))")
    private Integer respondFlag;

    @ApiModelProperty(value = "投标偏离说明")
    private String deviateDescription;

    @ApiModelProperty(value = "付款方式")
    private String payType;

    /**
     * money and moneyTax are independent fields; setting one leaves the other unchanged.
     */
    @ApiModelProperty(value = "供应商报价总额")
    private BigDecimal money;

    @ApiModelProperty(value = "供应商报价总额(含税)")
    private BigDecimal moneyTax;

    @ApiModelProperty(value = "报价状态 0-未报价, 1-已报价")
    private Integer sellStatus;

    @ApiModelProperty(value = "是否默认 0-否, 1-是")
    private Integer defaultFlag;

    @ApiModelProperty(value = "IP地址")
    private String ipAddress;

    @ApiModelProperty(value = "审核状态 0-待审核, 1-已通过, 2-已驳回")
    private Integer auditStatus;

    /**
     * Like clearPrice and the other amounts, this is a BigDecimal that keeps its scale, so 100 and
     * 100.00 are unequal under equals but compare as 0 with compareTo.
     */
    @ApiModelProperty(value = "上轮线上报价")
    private BigDecimal lastOnlinePrice;

    @ApiModelProperty(value = "清标价格")
    private BigDecimal clearPrice;

    @ApiModelProperty(value = "是否邮件通知：0-否，1-是")
    private Integer isEmailNotify;

    @ApiModelProperty(value = "拒绝内容")
    private String rejectContent;

    @ApiModelProperty(value = "是否上轮带出：0-否，1-是")
    private Integer isLastRoundBring;

    @ApiModelProperty(value = "付款方式(供方)  1-同意询价文件付款条件,2-不同意询价付款条件")
    private Integer supPayType;

    @ApiModelProperty(value = "付款方式说明(供方)")
    private String talkPayText;

    /**
     * Same pattern and zone as createTime but without shape STRING; because a pattern is given,
     * Jackson still writes and reads it as a formatted string.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "报价时间")
    private Date sellDate;

    @ApiModelProperty(value = "是否参与竞价 0-否, 1-是")
    private Integer isJoinBidding;

    /**
     * The bidding pair is kept apart from money and moneyTax; the class does not relate the two
     * pairs.
     */
    @ApiModelProperty(value = "竞价金额")
    private BigDecimal biddingMoney;

    @ApiModelProperty(value = "竞价金额(含税)")
    private BigDecimal biddingMoneyTax;

    @ApiModelProperty(value = "统一社会信用代码号")
    private String busLicenseCode;

    private String successFlag;

    private Long inviteId;

    /**
     * Starts as an empty mutable ArrayList, so a new instance can be filled through
     * getDocumentSellList().add(...) and serializes as [] rather than null.
     */
    @ApiModelProperty(value = "询价主表-报价信息")
    private List<PushDocumentSellVO> documentSellList = new ArrayList<>();

    /**
     * Same empty-list default as documentSellList, with the same behavior on serialization.
     */
    @ApiModelProperty(value = "询价主表-供应商报价附件")
    private List<PushDocumentSupplierFileVO> documentSupplierFileList = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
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

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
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

    public Integer getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(Integer sellStatus) {
        this.sellStatus = sellStatus;
    }

    public Integer getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Integer defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    /**
     * Accepts any value, including codes outside the documented 0 to 2 range.
     */
    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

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

    public Integer getIsEmailNotify() {
        return isEmailNotify;
    }

    public void setIsEmailNotify(Integer isEmailNotify) {
        this.isEmailNotify = isEmailNotify;
    }

    public String getRejectContent() {
        return rejectContent;
    }

    public void setRejectContent(String rejectContent) {
        this.rejectContent = rejectContent;
    }

    public Integer getIsLastRoundBring() {
        return isLastRoundBring;
    }

    public void setIsLastRoundBring(Integer isLastRoundBring) {
        this.isLastRoundBring = isLastRoundBring;
    }

    public Integer getSupPayType() {
        return supPayType;
    }

    public void setSupPayType(Integer supPayType) {
        this.supPayType = supPayType;
    }

    public String getTalkPayText() {
        return talkPayText;
    }

    public void setTalkPayText(String talkPayText) {
        this.talkPayText = talkPayText;
    }

    public Date getSellDate() {
        return sellDate;
    }

    public void setSellDate(Date sellDate) {
        this.sellDate = sellDate;
    }

    public Integer getIsJoinBidding() {
        return isJoinBidding;
    }

    public void setIsJoinBidding(Integer isJoinBidding) {
        this.isJoinBidding = isJoinBidding;
    }

    public BigDecimal getBiddingMoney() {
        return biddingMoney;
    }

    public void setBiddingMoney(BigDecimal biddingMoney) {
        this.biddingMoney = biddingMoney;
    }

    public BigDecimal getBiddingMoneyTax() {
        return biddingMoneyTax;
    }

    public void setBiddingMoneyTax(BigDecimal biddingMoneyTax) {
        this.biddingMoneyTax = biddingMoneyTax;
    }

    /**
     * Kept as a plain String with no format or length check.
     */
    public String getBusLicenseCode() {
        return busLicenseCode;
    }

    public void setBusLicenseCode(String busLicenseCode) {
        this.busLicenseCode = busLicenseCode;
    }

    public String getSuccessFlag() {
        return successFlag;
    }

    public void setSuccessFlag(String successFlag) {
        this.successFlag = successFlag;
    }

    public Long getInviteId() {
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller change this object.
     */
    public List<PushDocumentSellVO> getDocumentSellList() {
        return documentSellList;
    }

    /**
     * Stores the reference as given; passing null replaces the empty default, and a later
     * getDocumentSellList().add(...) then throws NullPointerException.
     */
    public void setDocumentSellList(List<PushDocumentSellVO> documentSellList) {
        this.documentSellList = documentSellList;
    }

    /**
     * Returns the live list, shared with the caller in the same way as getDocumentSellList.
     */
    public List<PushDocumentSupplierFileVO> getDocumentSupplierFileList() {
        return documentSupplierFileList;
    }

    /**
     * Stores the reference as given; null replaces the empty default, and callers that add to the
     * list then fail.
     */
    public void setDocumentSupplierFileList(List<PushDocumentSupplierFileVO> documentSupplierFileList) {
        this.documentSupplierFileList = documentSupplierFileList;
    }
}
