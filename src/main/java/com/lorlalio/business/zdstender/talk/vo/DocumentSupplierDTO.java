/*
 * Carries one supplier's quote response on an inquiry document as a plain mutable bean, with one
 * getter and one setter per field, for passing between layers and through JSON. It holds supplier
 * and contact identity, brand choices, commercial terms, totals and integer status codes. Three
 * child lists hold quote lines, quote files and attachments. Nothing here validates, derives or
 * copies anything: each setter stores exactly what it receives, and the coded integer fields keep
 * whatever number the caller supplies.
 */
package com.lorlalio.business.zdstender.talk.vo;

import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DocumentSupplierDTO implements Serializable {

    /**
     * The fixed serialVersionUID lets Java serialization read older streams only while the field
     * layout stays compatible with them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Per its label, id receives the documentSupplierId, the key of this supplier row. documentId
     * below is the key of the parent inquiry document, so the two must not be swapped.
     */
    @ApiModelProperty(value = "主键(接收的是documentSupplierId)")
    private Long id;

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
     * talkNum is the negotiation round count. As an Integer it stays null until someone sets it,
     * so unboxing it without a check can throw.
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
     * Both brand ids, detailBranchId and talkBranchId, are Strings while the other ids are Long,
     * so they compare as text: "7" and "07" differ.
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
     * Per the label, 1 means inside and 2 means outside the brand range. No check is made, so any
     * other integer or null passes through unchanged.
     */
    @ApiModelProperty(value = "品牌范围  1-内,2-外")
    private Integer branchScope;

    @ApiModelProperty(value = "供方联系人id")
    private Long supUserId;

    @ApiModelProperty(value = "供应商排名")
    private Integer rankNum;

    @ApiModelProperty(value = "供货期")
    private Integer supplyPeriod;

    @ApiModelProperty(value = "报价有效期(供方推送数据))")
    private Date validDate;

    /**
     * No scale or range is enforced on taxRate. Whatever BigDecimal the caller passes is kept as
     * given.
     */
    @ApiModelProperty(value = "税率(供方推送数据))")
    private BigDecimal taxRate;

    /**
     * respondFlag is 0 for no and 1 for yes. Per the label this value comes from the supplier
     * side, so null means nothing has been pushed yet.
     */
    @ApiModelProperty(value = "是否完全响应招标文件 0-否, 1-是, (供方推送数据))")
    private Integer respondFlag;

    @ApiModelProperty(value = "投标偏离说明")
    private String deviateDescription;

    @ApiModelProperty(value = "付款方式")
    private String payType;

    /**
     * money and moneyTax are set independently. Nothing in this class keeps moneyTax consistent
     * with money and taxRate.
     */
    @ApiModelProperty(value = "供应商报价总额")
    private BigDecimal money;

    @ApiModelProperty(value = "供应商报价总额(含税)")
    private BigDecimal moneyTax;

    /**
     * sellStatus is 0 for not quoted and 1 for quoted. Nothing here ties it to sellDate being set
     * or to documentSellList holding lines.
     */
    @ApiModelProperty(value = "报价状态 0-未报价, 1-已报价")
    private Integer sellStatus;

    @ApiModelProperty(value = "是否默认 0-否, 1-是")
    private Integer defaultFlag;

    @ApiModelProperty(value = "IP地址")
    private String ipAddress;

    /**
     * auditStatus is 0 pending, 1 approved or 2 rejected, and is stored without any range check.
     */
    @ApiModelProperty(value = "审核状态 0-待审核, 1-已通过, 2-已驳回")
    private Integer auditStatus;

    /**
     * successFlag carries no ApiModelProperty, so generated API docs give it no description, and
     * its String values are not constrained here.
     */
    private String successFlag;

    /**
     * supPayType is 1 when the supplier accepts the inquiry's payment terms and 2 when it does
     * not. talkPayText holds the supplier's explanation.
     */
    @ApiModelProperty(value = "付款方式(供方)  1-同意询价文件付款条件,2-不同意询价付款条件")
    private Integer supPayType;

    @ApiModelProperty(value = "付款方式说明(供方)")
    private String talkPayText;

    /**
     * Jackson writes sellDate as "yyyy-MM-dd HH:mm:ss" text in GMT+8 clock time and parses
     * incoming text of that shape as GMT+8. An instant at 00:00 UTC therefore appears with hour
     * 08.
     */
    @ApiModelProperty(value = "报价时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date sellDate;//报价时间

    /**
     * inviteId has no ApiModelProperty, so generated API docs leave it undescribed.
     */
    private Long inviteId;//受邀id

    /**
     * All three lists start as empty ArrayLists, so a freshly built instance returns non-null
     * lists. A setter can still replace them with null.
     */
    @ApiModelProperty(value = "询价主表-报价信息")
    private List<DocumentSellDTO> documentSellList = new ArrayList<>();

    @ApiModelProperty(value = "询价主表-供应商报价附件")
    private List<DocumentSupplierFileDTO> documentSupplierFileList = new ArrayList<>();

    /**
     * supAttachmentList, unlike the other two lists, has no ApiModelProperty.
     */
    private List<AttachmentVO> supAttachmentList = new ArrayList<>();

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

    /**
     * The live list is returned, not a copy, so adding to it changes this DTO.
     */
    public List<AttachmentVO> getSupAttachmentList() {
        return supAttachmentList;
    }

    /**
     * The reference passed in is stored, so later changes the caller makes to that list show up
     * here. Passing null makes the getter return null.
     */
    public void setSupAttachmentList(List<AttachmentVO> supAttachmentList) {
        this.supAttachmentList = supAttachmentList;
    }

    public List<DocumentSellDTO> getDocumentSellList() {
        return documentSellList;
    }

    /**
     * Replaces the quote lines by reference, like the other list setters, including with null.
     */
    public void setDocumentSellList(List<DocumentSellDTO> documentSellList) {
        this.documentSellList = documentSellList;
    }

    /**
     * Returns the documentSupplierId, not the parent document key.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<DocumentSupplierFileDTO> getDocumentSupplierFileList() {
        return documentSupplierFileList;
    }

    /**
     * Stores the caller's file list by reference. Passing null drops the empty default list.
     */
    public void setDocumentSupplierFileList(List<DocumentSupplierFileDTO> documentSupplierFileList) {
        this.documentSupplierFileList = documentSupplierFileList;
    }

    public String getSuccessFlag() {
        return successFlag;
    }

    /**
     * Any String is accepted, including null or empty text.
     */
    public void setSuccessFlag(String successFlag) {
        this.successFlag = successFlag;
    }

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

    /**
     * Returns the same BigDecimal that was set. BigDecimal cannot be changed after creation, so
     * callers cannot alter it through this reference.
     */
    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    /**
     * Returns the tax-inclusive total as stored, with no recomputation from money or taxRate.
     */
    public BigDecimal getMoneyTax() {
        return moneyTax;
    }

    public void setMoneyTax(BigDecimal moneyTax) {
        this.moneyTax = moneyTax;
    }

    public Integer getSellStatus() {
        return sellStatus;
    }

    /**
     * Accepts any integer or null, not only 0 or 1.
     */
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
     * Stores any integer without checking the 0 to 2 range given in the field label.
     */
    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }
}
