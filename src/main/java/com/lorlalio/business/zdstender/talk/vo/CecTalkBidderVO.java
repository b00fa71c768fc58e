/*
 * Carries one supplier's quote within a negotiation push message as a plain serializable bean. It
 * holds the quote figures with their units and currencies, round and status flags, and the quoting
 * user's details. Three nested lists hold response files, quote attachments and line items. Every
 * getter and setter reads or writes its field directly, so any unit conversion, validation or
 * ranking happens in the code that fills or reads it. Instances are held in CecTalkPackageVO's
 * bidderList.
 */
package com.lorlalio.business.zdstender.talk.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ApiModel("CEC推送-过程谈判供应商报价信息")
public class CecTalkBidderVO implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay readable after compatible field changes; changing it
     * makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("供应商名称")
    private String supplierCpName;

    @ApiModelProperty("统一社会信用代码号（境内）；境外证明号（境外）")
    private String busLicenseCode;

    /**
     * Boxed, so it can be null as well as the 0 that the annotation reserves for an empty rank,
     * and readers have to handle both.
     */
    @ApiModelProperty("排序（0代表空）")
    private Integer rank;

    /**
     * Amount as entered, never scaled here: by the unit annotation, 12.5 with tenderPriceUnit "1"
     * stands for 125000 yuan, while the same number with unit "0" stands for 12.5 yuan.
     */
    @ApiModelProperty("投标价格(报价)")
    private BigDecimal tenderPrice;

    /**
     * Has its own unit and currency fields apart from tenderPrice, so the two amounts may be on
     * different scales and compare only after both units are applied.
     */
    @ApiModelProperty("评标价格")
    private BigDecimal evaPrice;

    @ApiModelProperty("最终得分")
    private BigDecimal finalScore;

    @ApiModelProperty("备注")
    private String comments;

    /**
     * Unit codes are strings, so "0" and "1" must be compared as text; a null or any other value
     * is not rejected here.
     */
    @ApiModelProperty("投标价单位（0元，1万元）")
    private String tenderPriceUnit;

    @ApiModelProperty("投标价币种")
    private String tenderPriceCurrency;

    @ApiModelProperty("评标价单位（0元，1万元）")
    private String evaPriceUnit;

    @ApiModelProperty("评标价币种")
    private String evaPriceCurrency;

    /**
     * Splitting on the comma gives one id per attachment, so "a,b" yields two; nothing here checks
     * that the count matches evaFileName or evaFileList.
     */
    @ApiModelProperty("报价附件（传输文件id，多个文件用英文逗号隔开）")
    private String evaFile;

    @ApiModelProperty("报价附件名称（多个文件名用英文逗号隔开）")
    private String evaFileName;

    /**
     * An Integer, whereas CecTalkPackageVO.tax is a BigDecimal, so a fractional rate cannot be
     * held here and moving values between the two needs care.
     */
    @ApiModelProperty("供应商填写税率")
    private Integer taxPoint;

    @ApiModelProperty("报价轮次")
    private Integer rounds;

    /**
     * Both flags are "0"/"1" strings rather than booleans, so comparisons must use equals on the
     * text, and a null leaves the state unknown.
     */
    @ApiModelProperty("是否最新报价 0-否 1-是")
    private String isLastOp;

    @ApiModelProperty("是否最终报价 0-否 1-是")
    private String isFinalQuotation;

    @ApiModelProperty("IP")
    private String ip;

    @ApiModelProperty("报价人系统姓名")
    private String bidderUserName;

    @ApiModelProperty("报价人系统身份证号")
    private String bidderUserIdCard;

    @ApiModelProperty("报价人系统电话")
    private String bidderUserMobile;

    /**
     * The three lists start empty rather than null, so callers can add without a null check,
     * though the setters accept null and replace the list.
     */
    @ApiModelProperty("响应文件集合")
    private List<CecTalkResponseFileVO> responseFileList = new ArrayList();

    @ApiModelProperty("报价附件集合")
    private List<CecTalkEvaFileVO> evaFileList = new ArrayList();

    @ApiModelProperty("报价明细列表")
    private List<CecTalkItemVO> itemList = new ArrayList();

    public String getSupplierCpName() {
        return supplierCpName;
    }

    public void setSupplierCpName(String supplierCpName) {
        this.supplierCpName = supplierCpName;
    }

    public String getBusLicenseCode() {
        return busLicenseCode;
    }

    public void setBusLicenseCode(String busLicenseCode) {
        this.busLicenseCode = busLicenseCode;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public BigDecimal getTenderPrice() {
        return tenderPrice;
    }

    public void setTenderPrice(BigDecimal tenderPrice) {
        this.tenderPrice = tenderPrice;
    }

    public BigDecimal getEvaPrice() {
        return evaPrice;
    }

    public void setEvaPrice(BigDecimal evaPrice) {
        this.evaPrice = evaPrice;
    }

    public BigDecimal getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(BigDecimal finalScore) {
        this.finalScore = finalScore;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getTenderPriceUnit() {
        return tenderPriceUnit;
    }

    public void setTenderPriceUnit(String tenderPriceUnit) {
        this.tenderPriceUnit = tenderPriceUnit;
    }

    public String getTenderPriceCurrency() {
        return tenderPriceCurrency;
    }

    public void setTenderPriceCurrency(String tenderPriceCurrency) {
        this.tenderPriceCurrency = tenderPriceCurrency;
    }

    public String getEvaPriceUnit() {
        return evaPriceUnit;
    }

    public void setEvaPriceUnit(String evaPriceUnit) {
        this.evaPriceUnit = evaPriceUnit;
    }

    public String getEvaPriceCurrency() {
        return evaPriceCurrency;
    }

    public void setEvaPriceCurrency(String evaPriceCurrency) {
        this.evaPriceCurrency = evaPriceCurrency;
    }

    public String getEvaFile() {
        return evaFile;
    }

    public void setEvaFile(String evaFile) {
        this.evaFile = evaFile;
    }

    public String getEvaFileName() {
        return evaFileName;
    }

    public void setEvaFileName(String evaFileName) {
        this.evaFileName = evaFileName;
    }

    public Integer getTaxPoint() {
        return taxPoint;
    }

    public void setTaxPoint(Integer taxPoint) {
        this.taxPoint = taxPoint;
    }

    public Integer getRounds() {
        return rounds;
    }

    public void setRounds(Integer rounds) {
        this.rounds = rounds;
    }

    public String getIsLastOp() {
        return isLastOp;
    }

    public void setIsLastOp(String isLastOp) {
        this.isLastOp = isLastOp;
    }

    public String getIsFinalQuotation() {
        return isFinalQuotation;
    }

    public void setIsFinalQuotation(String isFinalQuotation) {
        this.isFinalQuotation = isFinalQuotation;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getBidderUserName() {
        return bidderUserName;
    }

    public void setBidderUserName(String bidderUserName) {
        this.bidderUserName = bidderUserName;
    }

    public String getBidderUserIdCard() {
        return bidderUserIdCard;
    }

    public void setBidderUserIdCard(String bidderUserIdCard) {
        this.bidderUserIdCard = bidderUserIdCard;
    }

    public String getBidderUserMobile() {
        return bidderUserMobile;
    }

    public void setBidderUserMobile(String bidderUserMobile) {
        this.bidderUserMobile = bidderUserMobile;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this object.
     */
    public List<CecTalkResponseFileVO> getResponseFileList() {
        return responseFileList;
    }

    public void setResponseFileList(List<CecTalkResponseFileVO> responseFileList) {
        this.responseFileList = responseFileList;
    }

    public List<CecTalkEvaFileVO> getEvaFileList() {
        return evaFileList;
    }

    public void setEvaFileList(List<CecTalkEvaFileVO> evaFileList) {
        this.evaFileList = evaFileList;
    }

    public List<CecTalkItemVO> getItemList() {
        return itemList;
    }

    public void setItemList(List<CecTalkItemVO> itemList) {
        this.itemList = itemList;
    }
}
