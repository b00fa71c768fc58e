/*
 * Holds the data for one bid package being pushed to an external platform as a plain serializable
 * bean. It covers the package identity, purchase and sourcing modes, an estimated amount with its
 * unit and currency, the schedule times, a set of quotation and review flags, and a list of item
 * entries. Each field is read and written through a matching getter and setter, with no validation
 * or conversion. Callers therefore have to supply values in the code strings listed in the field
 * annotations. Only itemList has an initial value, an empty list; every other field starts as
 * null.
 */
package com.lorlalio.business.zdstender.talk.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 标段包信息(CEC推送)
 */
@ApiModel("推送CEC平台-标段包信息")
public class CecPushPackageVO implements Serializable {

	/**
	 * Fixed at 1, so a previously serialized instance deserializes only while this number is
	 * unchanged; changing it makes those older serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;



    /**
     * The class does not apply any of the annotated defaults, here or elsewhere, so this sequence
     * stays null until a caller sets it, for example to "1".
     */
    @ApiModelProperty(value = "标段包序号（默认1）")
    private String packageSeq;

    @ApiModelProperty(value = "标段包编号（单据编号）")
    private String packageCode;

    @ApiModelProperty(value = "标段包名称（包名称）")
    private String packageName;

    @ApiModelProperty(value = "标段标识 反推数据时使用（主键）")
    private String tenderingSid;

    @ApiModelProperty(value = "采购方式")
    private String purchaseMode;

    /**
     * Code fields like this one hold their codes as text ("10", "20"), so they must be compared as
     * strings; "10" and "010" are different values here.
     */
    @ApiModelProperty(value = "寻源方式/询价方式 10-公开 20-邀请")
    private String bidForm;

    /**
     * BigDecimal keeps the amount exact, and its meaning depends on generalAmountUnit. For
     * example, an amount of 1 with unit "1" reads as ten thousand yuan, while 1 with unit "2"
     * reads as one percent.
     */
    @ApiModelProperty(value = "概算价（默认1）")
    private BigDecimal generalAmount;

    @ApiModelProperty(value = "概算价单位 0-元 1-万元 2-%")
    private String generalAmountUnit;

    @ApiModelProperty(value = "概算价币种（CNY）")
    private String generalAmountCurType;

    /**
     * Every time field is a plain string. Nothing here checks its format, or that a begin time
     * comes before the matching end or deadline time.
     */
    @ApiModelProperty(value = "招标文件购买开始时间（报价开始时间）")
    private String saleBeginTime;

    @ApiModelProperty(value = "招标文件购买截止时间（报价截止时间）")
    private String saleEndTime;

    @ApiModelProperty(value = "投标文件递交截止时间（报价截止时间）")
    private String submitEndTime;

    @ApiModelProperty(value = "投标文件递交截止时间及开标时间（报价截止时间）")
    private String bidOpenTime;

    /**
     * The sign-up begin and end times below do not depend on this flag within this class; they can
     * be filled or left null whatever its value.
     */
    @ApiModelProperty(value = "是否需要报名 0-不报名 1-报名")
    private String isSignUp;

    @ApiModelProperty(value = "报名开始时间")
    private String signBeginTime;

    @ApiModelProperty(value = "报名结束时间")
    private String signEndTime;

    @ApiModelProperty(value = "评委会评标开始时间")
    private String evaStartTime;

    @ApiModelProperty(value = "评委会评标结束时间")
    private String evaEndTime;

    /**
     * Held as text, so a limit of three rounds travels as "3". It is not parsed or range-checked
     * here.
     */
    @ApiModelProperty(value = "报价轮次限制")
    private String quotationNumber;

    @ApiModelProperty(value = "报价方式 2-价格 3-费率")
    private String tenderOfferMode;

    @ApiModelProperty(value = "是否网上报价 10-网上 20-线下")
    private String openMode;

    @ApiModelProperty(value = "是否密封报价 1-是 0-否")
    private String isQuoteSeal;

    @ApiModelProperty(value = "是否报所有报价项 1-是 0-否")
    private String isQuoteAll;

    @ApiModelProperty(value = "是否可修改供货数量 1-是 0-否")
    private String isChangeQuantity;

    @ApiModelProperty(value = "是否评审 1-是 0-否")
    private String isEva;

    @ApiModelProperty(value = "是否必须上传响应文件 1-是 0-否")
    private String isUpload;

    /**
     * Unlike the 1/0 flags above, this field uses 10 and 20, and in the reverse order: 10 is the
     * purchaser and 20 the supplier.
     */
    @ApiModelProperty(value = "税率填写人 20-供应商 10-采购人")
    private String taxWay;

    /**
     * This yes/no flag uses "2" for no, not "0" as the neighbouring flags do. A value of "0"
     * therefore matches neither listed code.
     */
    @ApiModelProperty(value = "是否需要购标 1-是 2-否")
    private String isNeedBuyFile;

    /**
     * A yes/no choice coded as 10/20 rather than 1/0, the same style as openMode.
     */
    @ApiModelProperty(value = "是否网上评审 10-是 20-否")
    private String evaMode;

    @ApiModelProperty(value = "资格审查方式 10-预审 20-后审")
    private String qualMode;

    @ApiModelProperty(value = "开标步制 10-一步 20-两步")
    private String openStep;

    @ApiModelProperty(value = "投标文件递交方式 10-一次递交 20-两次递交")
    private String submitMode;

    @ApiModelProperty(value = "模板id")
    private String dynamicMainId;

    /**
     * Starts as an empty, mutable list, so callers can add items through getItemList() without
     * first checking for null.
     */
    @ApiModelProperty(value = "物料清单列表")
    private List<CecPushItemVO> itemList = new ArrayList<>();

    public String getPackageSeq() {
        return packageSeq;
    }

    public void setPackageSeq(String packageSeq) {
        this.packageSeq = packageSeq;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTenderingSid() {
        return tenderingSid;
    }

    public void setTenderingSid(String tenderingSid) {
        this.tenderingSid = tenderingSid;
    }

    public String getPurchaseMode() {
        return purchaseMode;
    }

    public void setPurchaseMode(String purchaseMode) {
        this.purchaseMode = purchaseMode;
    }

    public String getBidForm() {
        return bidForm;
    }

    public void setBidForm(String bidForm) {
        this.bidForm = bidForm;
    }

    public BigDecimal getGeneralAmount() {
        return generalAmount;
    }

    public void setGeneralAmount(BigDecimal generalAmount) {
        this.generalAmount = generalAmount;
    }

    public String getGeneralAmountUnit() {
        return generalAmountUnit;
    }

    public void setGeneralAmountUnit(String generalAmountUnit) {
        this.generalAmountUnit = generalAmountUnit;
    }

    public String getGeneralAmountCurType() {
        return generalAmountCurType;
    }

    public void setGeneralAmountCurType(String generalAmountCurType) {
        this.generalAmountCurType = generalAmountCurType;
    }

    public String getSaleBeginTime() {
        return saleBeginTime;
    }

    public void setSaleBeginTime(String saleBeginTime) {
        this.saleBeginTime = saleBeginTime;
    }

    public String getSaleEndTime() {
        return saleEndTime;
    }

    public void setSaleEndTime(String saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public String getSubmitEndTime() {
        return submitEndTime;
    }

    public void setSubmitEndTime(String submitEndTime) {
        this.submitEndTime = submitEndTime;
    }

    public String getBidOpenTime() {
        return bidOpenTime;
    }

    public void setBidOpenTime(String bidOpenTime) {
        this.bidOpenTime = bidOpenTime;
    }

    public String getIsSignUp() {
        return isSignUp;
    }

    public void setIsSignUp(String isSignUp) {
        this.isSignUp = isSignUp;
    }

    public String getSignBeginTime() {
        return signBeginTime;
    }

    public void setSignBeginTime(String signBeginTime) {
        this.signBeginTime = signBeginTime;
    }

    public String getSignEndTime() {
        return signEndTime;
    }

    public void setSignEndTime(String signEndTime) {
        this.signEndTime = signEndTime;
    }

    public String getEvaStartTime() {
        return evaStartTime;
    }

    public void setEvaStartTime(String evaStartTime) {
        this.evaStartTime = evaStartTime;
    }

    public String getEvaEndTime() {
        return evaEndTime;
    }

    public void setEvaEndTime(String evaEndTime) {
        this.evaEndTime = evaEndTime;
    }

    public String getQuotationNumber() {
        return quotationNumber;
    }

    public void setQuotationNumber(String quotationNumber) {
        this.quotationNumber = quotationNumber;
    }

    public String getTenderOfferMode() {
        return tenderOfferMode;
    }

    public void setTenderOfferMode(String tenderOfferMode) {
        this.tenderOfferMode = tenderOfferMode;
    }

    public String getOpenMode() {
        return openMode;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    public String getIsQuoteSeal() {
        return isQuoteSeal;
    }

    public void setIsQuoteSeal(String isQuoteSeal) {
        this.isQuoteSeal = isQuoteSeal;
    }

    public String getIsQuoteAll() {
        return isQuoteAll;
    }

    public void setIsQuoteAll(String isQuoteAll) {
        this.isQuoteAll = isQuoteAll;
    }

    public String getIsChangeQuantity() {
        return isChangeQuantity;
    }

    public void setIsChangeQuantity(String isChangeQuantity) {
        this.isChangeQuantity = isChangeQuantity;
    }

    public String getIsEva() {
        return isEva;
    }

    public void setIsEva(String isEva) {
        this.isEva = isEva;
    }

    public String getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    public String getTaxWay() {
        return taxWay;
    }

    public void setTaxWay(String taxWay) {
        this.taxWay = taxWay;
    }

    public String getIsNeedBuyFile() {
        return isNeedBuyFile;
    }

    public void setIsNeedBuyFile(String isNeedBuyFile) {
        this.isNeedBuyFile = isNeedBuyFile;
    }

    public String getEvaMode() {
        return evaMode;
    }

    public void setEvaMode(String evaMode) {
        this.evaMode = evaMode;
    }

    public String getQualMode() {
        return qualMode;
    }

    public void setQualMode(String qualMode) {
        this.qualMode = qualMode;
    }

    public String getOpenStep() {
        return openStep;
    }

    public void setOpenStep(String openStep) {
        this.openStep = openStep;
    }

    public String getSubmitMode() {
        return submitMode;
    }

    public void setSubmitMode(String submitMode) {
        this.submitMode = submitMode;
    }

    public String getDynamicMainId() {
        return dynamicMainId;
    }

    public void setDynamicMainId(String dynamicMainId) {
        this.dynamicMainId = dynamicMainId;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries through it changes this
     * package's items directly.
     */
    public List<CecPushItemVO> getItemList() {
        return itemList;
    }

    /**
     * Stores the given reference as it is. Later changes the caller makes to that list show up
     * here, and passing null makes getItemList() return null.
     */
    public void setItemList(List<CecPushItemVO> itemList) {
        this.itemList = itemList;
    }
}
