/*
 * Carries one contribution row: an in/out text, the investor name and credit code, the
 * contribution type, and subscribed and paid amounts each beside a text form. It also holds the
 * equity ratio, a shareholder flag, the ratio before the increase, and an assessment target,
 * filing number and value. State lives only in these fields: each getter returns the stored
 * reference and each setter replaces it.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class CurrencyVO extends BaseVO {

    /**
     * Fixed serialization id; changing it stops previously serialized copies from being read back.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * Parent id; stays null until set.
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

	// 是否股东
	private Boolean whetherShareholder;

	// 增资前出资比例
	private BigDecimal capitalIncreaseFrontRatio;

	// 评估标的
	private String assessmentObject;

	// 评估备案编号
	private String assessmentArchivesNo;

	// 评估价值
	private BigDecimal assessmentValue;

	// 评估价值-大写
	private String assessmentValueBig;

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

	/**
	 * This text form is independent of subscribedCapital: setting the amount does not refresh it,
	 * so a caller that changes one must set the other too.
	 */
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
	 * Returns the Boolean wrapper, so an unset flag comes back as null, and assigning that to a
	 * primitive boolean throws NullPointerException.
	 */
	public Boolean getWhetherShareholder() {
		return whetherShareholder;
	}

	public void setWhetherShareholder(Boolean whetherShareholder) {
		this.whetherShareholder = whetherShareholder;
	}

	/**
	 * Returned as stored; nothing here checks it against equityRatio or against any range.
	 */
	public BigDecimal getCapitalIncreaseFrontRatio() {
		return capitalIncreaseFrontRatio;
	}

	public void setCapitalIncreaseFrontRatio(BigDecimal capitalIncreaseFrontRatio) {
		this.capitalIncreaseFrontRatio = capitalIncreaseFrontRatio;
	}

	public String getAssessmentObject() {
		return assessmentObject;
	}

	public void setAssessmentObject(String assessmentObject) {
		this.assessmentObject = assessmentObject;
	}

	public String getAssessmentArchivesNo() {
		return assessmentArchivesNo;
	}

	public void setAssessmentArchivesNo(String assessmentArchivesNo) {
		this.assessmentArchivesNo = assessmentArchivesNo;
	}

	/**
	 * BigDecimal keeps the scale it was built with, so 100 and 100.00 stay different values here
	 * and are unequal under equals.
	 */
	public BigDecimal getAssessmentValue() {
		return assessmentValue;
	}

	public void setAssessmentValue(BigDecimal assessmentValue) {
		this.assessmentValue = assessmentValue;
	}

	public String getAssessmentValueBig() {
		return assessmentValueBig;
	}

	/**
	 * The last of three amount/text pairs; like the others, it only changes when its own setter
	 * runs.
	 */
	public void setAssessmentValueBig(String assessmentValueBig) {
		this.assessmentValueBig = assessmentValueBig;
	}
}
