/*
 * Holds one capital-reduction row: an investor name, a credit code, a reduction type, the
 * reduction amount with its text form, the ratio held before the reduction, and a parent id. Each
 * accessor reads or writes one field directly, with no checks or conversion.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class CapitalReductionVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;
    // 出资人全称
	private String captailName;

	// 统一社会信用代码
	private String unifiedSocialCreditCode;

	//减资类型
	private String captailType;

	// 减资额
	private BigDecimal reductionCapital;

	/**
	 * Text form of reductionCapital; nothing here derives it from the amount, so both must be set
	 * together.
	 */
	private String reductionCapitalBig;

	// 减资前出资比例
	private BigDecimal beforeRatio;

	/**
	 * Returns null until setPid is called, and unboxing that null into a long throws
	 * NullPointerException.
	 */
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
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

	public BigDecimal getReductionCapital() {
		return reductionCapital;
	}

	public void setReductionCapital(BigDecimal reductionCapital) {
		this.reductionCapital = reductionCapital;
	}

	public String getReductionCapitalBig() {
		return reductionCapitalBig;
	}

	public void setReductionCapitalBig(String reductionCapitalBig) {
		this.reductionCapitalBig = reductionCapitalBig;
	}

	public BigDecimal getBeforeRatio() {
		return beforeRatio;
	}

	public void setBeforeRatio(BigDecimal beforeRatio) {
		this.beforeRatio = beforeRatio;
	}
}
