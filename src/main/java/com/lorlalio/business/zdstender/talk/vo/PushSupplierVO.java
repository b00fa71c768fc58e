/*
 * Holds one supplier's line in the business-bid section of an inquiry report: identity and
 * contacts, brand data, quote terms, and the amended and final prices with recommendation and
 * notice flags. It extends BaseVO and adds only plain fields whose getters return them and whose
 * setters overwrite them without checks, so no price here is computed from another and coded
 * Integer fields accept any number.
 */
package com.lorlalio.business.zdstender.talk.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel("询价汇报-商务标情况")
public class PushSupplierVO extends BaseVO {

	/**
	 * Fixed at 1L so serialized copies written before compatible field changes still match this
	 * class's version id.
	 */
	private static final long serialVersionUID = 1L;
	//询价 原数据

    @ApiModelProperty(value = "备注")
    private String memo;

    @ApiModelProperty(value = "分供方ID")
    private Long supplierId;

    @ApiModelProperty(value = "分供方name")
    private String supplierName;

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
     * Labelled here as the main-contractor brand, whereas PushSupapproveVO labels its
     * detailBranchId as the owner brand; brand ids are Strings, not Longs.
     */
    @ApiModelProperty(value = "上包品牌id")
    private String detailBranchId;

    @ApiModelProperty(value = "上包品牌name")
    private String detailBranchName;

    @ApiModelProperty(value = "询价品牌id")
    private String talkBranchId;

    @ApiModelProperty(value = "询价品牌name")
    private String talkBranchName;

    /**
     * Coded 1 for inside the brand range and 2 for outside; the setter stores other values
     * unchanged.
     */
    @ApiModelProperty(value = "品牌范围  1-内,2-外")
    private Integer branchScope;

    //报名 插入数据
    @ApiModelProperty(value = "供应商排名")
    private Integer rankNum;

    @ApiModelProperty(value = "供货期")
    private Integer supplyPeriod;

    @ApiModelProperty(value = "报价有效期")
    private Date validDate;

    @ApiModelProperty(value = "税率")
    private BigDecimal taxRate;

    /**
     * Free-text payment terms; the coded supPayType further down records separately whether the
     * supplier agreed to the inquiry's payment terms, and nothing here keeps the two in step.
     */
    @ApiModelProperty(value = "付款方式")
    private String payType;

    /**
     * Quoted totals before and with tax, kept apart from the amended and final figures below so
     * the quoted, amended and final values sit side by side.
     */
    @ApiModelProperty(value = "总价")
    private BigDecimal money;

    @ApiModelProperty(value = "总价(含税)")
    private BigDecimal moneyTax;

    /**
     * Amended values and their reason are set independently of the quote; a quote of 100 amended
     * to 95 leaves money at 100, and finalMoney holds whatever a caller sets, not money adjusted
     * by the amendment.
     */
    @ApiModelProperty(value = "修正只值(含税)")
    private BigDecimal amendMoneyTax;

    @ApiModelProperty(value = "修正值")
    private BigDecimal amendMoney;

    @ApiModelProperty(value = "修正原因")
    private String amendReason;

    /**
     * Final prices, with and without tax, are plain stored values; no getter falls back to the
     * quoted or amended price when they are null.
     */
    @ApiModelProperty(value = "最终价")
    private BigDecimal finalMoney;

    @ApiModelProperty(value = "最终价(含税)")
    private BigDecimal finalMoneyTax;

    /**
     * Coded 0 for not recommended and 1 for recommended.
     */
    @ApiModelProperty(value = "是否推荐  0-否,1-是")
    private Integer recommendFlag;

    /**
     * Coded 0 or 1 for whether the not-awarded notice is to be sent; this class only holds the
     * flag and sends nothing.
     */
    @ApiModelProperty(value = "是否发送未成交通知  0-否,1-是")
    private Integer noticeFlag;

    /**
     * Coded 1 when the supplier accepts the inquiry document's payment conditions and 2 when it
     * does not.
     */
    @ApiModelProperty(value = "付款方式  1-同意询价文件付款条件,2-不同意询价付款条件")
    private Integer supPayType;

    /**
     * Unified social credit code stored as text, so leading zeros and letters are kept as given.
     */
    @ApiModelProperty(value = "统一社会信用代码号")
    private String busLicenseCode;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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

    public BigDecimal getAmendMoneyTax() {
        return amendMoneyTax;
    }

    public void setAmendMoneyTax(BigDecimal amendMoneyTax) {
        this.amendMoneyTax = amendMoneyTax;
    }

    public BigDecimal getAmendMoney() {
        return amendMoney;
    }

    public void setAmendMoney(BigDecimal amendMoney) {
        this.amendMoney = amendMoney;
    }

    public String getAmendReason() {
        return amendReason;
    }

    public void setAmendReason(String amendReason) {
        this.amendReason = amendReason;
    }

    public BigDecimal getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(BigDecimal finalMoney) {
        this.finalMoney = finalMoney;
    }

    public BigDecimal getFinalMoneyTax() {
        return finalMoneyTax;
    }

    public void setFinalMoneyTax(BigDecimal finalMoneyTax) {
        this.finalMoneyTax = finalMoneyTax;
    }

    public Integer getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(Integer recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public Integer getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(Integer noticeFlag) {
        this.noticeFlag = noticeFlag;
    }

    public Integer getSupPayType() {
        return supPayType;
    }

    public void setSupPayType(Integer supPayType) {
        this.supPayType = supPayType;
    }

    public String getBusLicenseCode() {
        return busLicenseCode;
    }

    public void setBusLicenseCode(String busLicenseCode) {
        this.busLicenseCode = busLicenseCode;
    }
}
