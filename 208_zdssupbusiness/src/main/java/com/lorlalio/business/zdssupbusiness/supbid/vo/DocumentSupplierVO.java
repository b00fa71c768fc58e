/*
 * Carries one supplier's response on an inquiry as a mutable bean. It holds ids tying it to the
 * inquiry, tenant, supplier and contact, the quoted totals and terms, and three child lists of
 * quote lines and attachments. Nothing here goes beyond plain getters and setters, so every rule
 * on values lies with whoever fills it, and each setter stores its argument as given, null
 * included. The Swagger annotations only describe the model in generated API docs and do not
 * change how fields are read or written.
 */
package com.lorlalio.business.zdssupbusiness.supbid.vo;

import com.lorlalio.foundation.file.vo.AttachmentVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 询价主表-供应商
 */
@ApiModel("询价主表-供应商")
public class DocumentSupplierVO {

    private static final long serialVersionUID = 1L;
    /**
     * Has no Swagger description, unlike most fields below; successFlag, inviteId, supPayType,
     * talkPayText, ipAddress and supAttachmentList likewise get no description text in the
     * generated model.
     */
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
     * A boxed Integer like the other counters and flags here, so an unset value reads as null
     * rather than 0; unboxing it, for example in a comparison with an int, throws
     * NullPointerException when no round count was filled in.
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
     * Brand ids are held as Strings, unlike the Long supplier and contact ids, so they are
     * compared as text and never parsed here.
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
     * Nothing restricts the value to the two documented codes; any Integer or null is stored.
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
     * Date is mutable and stored by reference, so changing the instance passed in or returned
     * changes this VO too; no JSON format is pinned here, so its text form depends on the mapper's
     * settings.
     */
    @ApiModelProperty(value = "报价有效期(供方推送数据))")
    private Date validDate;
    /**
     * BigDecimal keeps the scale it was given, and equals treats 0.13 and 0.130 as different, so
     * rates are compared with compareTo.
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
     * The net and tax-inclusive totals are stored independently; nothing here derives one from the
     * other or from taxRate, so they agree only if the producer sets them so.
     */
    @ApiModelProperty(value = "供应商报价总额")
    private BigDecimal money;
    @ApiModelProperty(value = "供应商报价总额(含税)")
    private BigDecimal moneyTax;
    /**
     * An unset status is null, which is neither of the documented codes.
     */
    @ApiModelProperty(value = "报价状态 0-未报价, 1-已报价")
    private Integer sellStatus;
    private String successFlag;
    private  Long inviteId;
    /**
     * A numeric code kept apart from the text payType above; this class does not keep the two in
     * step.
     */
    private Integer supPayType;
    private String talkPayText;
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
    @ApiModelProperty(value = "询价主表-报价信息")
    private List<DocumentSellVO> documentSellList = new ArrayList<>();

    @ApiModelProperty(value = "询价主表-供应商报价附件")
    private List<DocumentSupplierFileVO> documentSupplierFileList = new ArrayList<>();

    /**
     * Like the two lists above it starts empty, and the getter hands out the live list, so adding
     * to the returned list changes this VO.
     */
    private List<AttachmentVO> supAttachmentList = new ArrayList<>();

    public List<AttachmentVO> getSupAttachmentList() {
        return supAttachmentList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes by the caller show up here and
     * the empty default is dropped.
     */
    public void setSupAttachmentList(List<AttachmentVO> supAttachmentList) {
        this.supAttachmentList = supAttachmentList;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<DocumentSellVO> getDocumentSellList() {
        return documentSellList;
    }

    /**
     * Same reference semantics as setSupAttachmentList: the passed list replaces the default and
     * stays shared with the caller.
     */
    public void setDocumentSellList(List<DocumentSellVO> documentSellList) {
        this.documentSellList = documentSellList;
    }

    public List<DocumentSupplierFileVO> getDocumentSupplierFileList() {
        return documentSupplierFileList;
    }

    public void setDocumentSupplierFileList(List<DocumentSupplierFileVO> documentSupplierFileList) {
        this.documentSupplierFileList = documentSupplierFileList;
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
}
