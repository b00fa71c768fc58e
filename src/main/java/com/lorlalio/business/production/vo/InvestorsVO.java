/*
 * Carries one investor row: an in/out text, the investor name and credit code, the contribution
 * type, subscribed and paid amounts each with a text form, the equity ratio, and a parent id.
 * Access goes through plain getters and setters with no derived values, so each field holds
 * exactly what was last set.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class InvestorsVO extends BaseVO {

    /**
     * Fixed serialization id; changing it makes objects serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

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

	/**
	 * Returns null until setPid runs; unboxing that result into a primitive throws
	 * NullPointerException.
	 */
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

	/**
	 * Sets only the text form; paidCapital keeps its old value, so both setters are needed to
	 * change the pair together.
	 */
	public void setPaidCapitalBig(String paidCapitalBig) {
		this.paidCapitalBig = paidCapitalBig;
	}

	/**
	 * Returned as stored, with no range or scale applied.
	 */
	public BigDecimal getEquityRatio() {
		return equityRatio;
	}

	public void setEquityRatio(BigDecimal equityRatio) {
		this.equityRatio = equityRatio;
	}


}
