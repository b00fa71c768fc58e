/*
 * Carries one contribution row that holds the same investor, amount and ratio fields found in
 * CurrencyVO and InvestorsVO. It adds an asset appraisal filing number, an assessed value,
 * registration and shareholder flags, an asset item, a contribution method and an asset price. It
 * also keeps the ratio before the increase, an assessment target and a filing unit. Each field is
 * written and read through its own plain accessor, and no accessor touches another field.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class NoneCurrencyVO extends BaseVO {

    /**
     * Fixed serialization id; changing it breaks reading back objects written with the old id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Parent id; null until set.
     */
    private Long pid;

    // 出入资
	private String inOutCaptail;

	// 出资人全称
	private String captailName;

	// 统一社会信用代码
	private String unifiedSocialCreditCode;

	// 出资类型
	private String captailType;

	// 认缴出资额
	private BigDecimal subscribedCapital;

	// 认缴出资额-大写
	private String subscribedCapitalBig;

	// 实缴出资额
	private BigDecimal paidCapital;

	// 实缴出资额-大写
	private String paidCapitalBig;

	// 股权比例
	private BigDecimal equityRatio;

	// 资产评估（备案）编号
	private String assetAppraisalFilingNo;

	// 评估价值
	private BigDecimal assessmentValue;

	// 评估价值-大写
	private String assessmentValueBig;

	// 是否产权登记
	private Boolean hasRecord;

	// 资产账目
	private String assetItem;

	// 是否股东
	private Boolean whetherShareholder;

	// 出资方式
	private String contributionType;

	// 资产价格
	private BigDecimal captailPrice;

	// 资产价格-大写
	private String captailPriceBig;

	// 增资前出资比例
	private BigDecimal capitalIncreaseFrontRatio;

	// 评估标的
	private String assessmentObject;

	// 备案单位
	private String filingUnit;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getInOutCaptail() {
		return inOutCaptail;
	}

	public void setInOutCaptail(String inOutCaptail) {
		this.inOutCaptail = inOutCaptail;
	}

	public String getCaptailName() {
		return captailName;
	}

	public void setCaptailName(String captailName) {
		this.captailName = captailName;
	}

	public String getUnifiedSocialCreditCode() {
		return unifiedSocialCreditCode;
	}

	public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
		this.unifiedSocialCreditCode = unifiedSocialCreditCode;
	}

	public String getCaptailType() {
		return captailType;
	}

	public void setCaptailType(String captailType) {
		this.captailType = captailType;
	}

	public BigDecimal getSubscribedCapital() {
		return subscribedCapital;
	}

	public void setSubscribedCapital(BigDecimal subscribedCapital) {
		this.subscribedCapital = subscribedCapital;
	}

	public String getSubscribedCapitalBig() {
		return subscribedCapitalBig;
	}

	public void setSubscribedCapitalBig(String subscribedCapitalBig) {
		this.subscribedCapitalBig = subscribedCapitalBig;
	}

	public BigDecimal getPaidCapital() {
		return paidCapital;
	}

	public void setPaidCapital(BigDecimal paidCapital) {
		this.paidCapital = paidCapital;
	}

	public String getPaidCapitalBig() {
		return paidCapitalBig;
	}

	public void setPaidCapitalBig(String paidCapitalBig) {
		this.paidCapitalBig = paidCapitalBig;
	}

	public BigDecimal getEquityRatio() {
		return equityRatio;
	}

	public void setEquityRatio(BigDecimal equityRatio) {
		this.equityRatio = equityRatio;
	}

	/**
	 * Held as text rather than a number, so leading zeros and letters in a filing number are kept
	 * exactly as given.
	 */
	public String getAssetAppraisalFilingNo() {
		return assetAppraisalFilingNo;
	}

	public void setAssetAppraisalFilingNo(String assetAppraisalFilingNo) {
		this.assetAppraisalFilingNo = assetAppraisalFilingNo;
	}

	public BigDecimal getAssessmentValue() {
		return assessmentValue;
	}

	public void setAssessmentValue(BigDecimal assessmentValue) {
		this.assessmentValue = assessmentValue;
	}

	public String getAssessmentValueBig() {
		return assessmentValueBig;
	}

	public void setAssessmentValueBig(String assessmentValueBig) {
		this.assessmentValueBig = assessmentValueBig;
	}

	/**
	 * Boolean wrapper with three states, true, false or null when never set, and unboxing null
	 * into a primitive boolean throws NullPointerException.
	 */
	public Boolean getHasRecord() {
		return hasRecord;
	}

	public void setHasRecord(Boolean hasRecord) {
		this.hasRecord = hasRecord;
	}

	public String getAssetItem() {
		return assetItem;
	}

	public void setAssetItem(String assetItem) {
		this.assetItem = assetItem;
	}

	/**
	 * Same three-state behaviour as hasRecord; a caller must handle null before treating this as a
	 * yes/no flag.
	 */
	public Boolean getWhetherShareholder() {
		return whetherShareholder;
	}

	public void setWhetherShareholder(Boolean whetherShareholder) {
		this.whetherShareholder = whetherShareholder;
	}

	/**
	 * Free text held beside captailType; nothing here checks one value against the other.
	 */
	public String getContributionType() {
		return contributionType;
	}

	public void setContributionType(String contributionType) {
		this.contributionType = contributionType;
	}

	/**
	 * captailPrice and assessmentValue are separate amounts, each with its own text form, and
	 * setting one changes neither the other nor either text form.
	 */
	public BigDecimal getCaptailPrice() {
		return captailPrice;
	}

	public void setCaptailPrice(BigDecimal captailPrice) {
		this.captailPrice = captailPrice;
	}

	public String getCaptailPriceBig() {
		return captailPriceBig;
	}

	public void setCaptailPriceBig(String captailPriceBig) {
		this.captailPriceBig = captailPriceBig;
	}

	public BigDecimal getCapitalIncreaseFrontRatio() {
		return capitalIncreaseFrontRatio;
	}

	/**
	 * Returned as stored; no range is enforced and nothing compares it with equityRatio.
	 */
	public void setCapitalIncreaseFrontRatio(BigDecimal capitalIncreaseFrontRatio) {
		this.capitalIncreaseFrontRatio = capitalIncreaseFrontRatio;
	}

	public String getAssessmentObject() {
		return assessmentObject;
	}

	public void setAssessmentObject(String assessmentObject) {
		this.assessmentObject = assessmentObject;
	}

	public String getFilingUnit() {
		return filingUnit;
	}

	/**
	 * Stored as given; nothing links it to assetAppraisalFilingNo or to any other field.
	 */
	public void setFilingUnit(String filingUnit) {
		this.filingUnit = filingUnit;
	}
}
