/*
 * Carries one institution record used on cancellation: the institution's id, name and code, an org
 * id, the contributing organization's code and name, and an asset filing number. Its amounts are
 * equivalent registered capital, paid capital and net assets after assessment, each paired with a
 * text form, plus the absorbed side's equity ratio. All fields are mutable and are reached through
 * accessors that only store and return them.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class ProductionOrgCancelVO extends BaseVO {

    /**
     * Fixed serialization id; changing it makes objects serialized under the old id fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Parent id, kept apart from institutionId and orgId; null until set.
     */
    private Long pid;

    /**
     * 机构id
     */
    private Long institutionId;

    /**
     * 机构名称
     */
    private String institutionName;

    /**
     * 机构代码
     */
    private String institutionCode;


    /**
     * 组织id
     */
    private Long orgId;

    /**
     * 出资方组织(同时为注销公司)
     */
    private String outCapitalOrg;

    /**
     * 出资方组织名称
     */
    private String outCapitalOrgName;

    /**
     * 出资资产评估（备案）编号
     */
    private String capitalAssessmentFilingNo;

    /**
     * 等值注册资本
     */
    private BigDecimal equivalentRegisterCapital;

    /**
     * 等值注册资本大写
     */
    private String equivalentRegisterCapitalBig;

    /**
     * 被吸收方股比
     */
    private BigDecimal absorbedSideEquityRatio;

    /**
     * 实缴资本
     */
    private BigDecimal paidCapital;

    /**
     * 实缴资本大写
     */
    private String paidCapitalBig;

    /**
     * 评估后净资产值
     */
    private BigDecimal assessedValueNetAssets;

    /**
     * 评估后净资产值大写
     */
    private String assessedValueNetAssetsBig;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public Long getInstitutionId() {
		return institutionId;
	}

	public void setInstitutionId(Long institutionId) {
		this.institutionId = institutionId;
	}

	public String getInstitutionName() {
		return institutionName;
	}

	public void setInstitutionName(String institutionName) {
		this.institutionName = institutionName;
	}

	public String getInstitutionCode() {
		return institutionCode;
	}

	public void setInstitutionCode(String institutionCode) {
		this.institutionCode = institutionCode;
	}

	/**
	 * orgId is a Long while outCapitalOrg is a String; each has its own setter, and nothing here
	 * ties one value to the other.
	 */
	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOutCapitalOrg() {
		return outCapitalOrg;
	}

	public void setOutCapitalOrg(String outCapitalOrg) {
		this.outCapitalOrg = outCapitalOrg;
	}

	public String getOutCapitalOrgName() {
		return outCapitalOrgName;
	}

	public void setOutCapitalOrgName(String outCapitalOrgName) {
		this.outCapitalOrgName = outCapitalOrgName;
	}

	public String getCapitalAssessmentFilingNo() {
		return capitalAssessmentFilingNo;
	}

	public void setCapitalAssessmentFilingNo(String capitalAssessmentFilingNo) {
		this.capitalAssessmentFilingNo = capitalAssessmentFilingNo;
	}

	/**
	 * The amount and its text form are separate fields, so setting equivalentRegisterCapital
	 * leaves equivalentRegisterCapitalBig unchanged until its own setter runs.
	 */
	public BigDecimal getEquivalentRegisterCapital() {
		return equivalentRegisterCapital;
	}

	public void setEquivalentRegisterCapital(BigDecimal equivalentRegisterCapital) {
		this.equivalentRegisterCapital = equivalentRegisterCapital;
	}

	public String getEquivalentRegisterCapitalBig() {
		return equivalentRegisterCapitalBig;
	}

	public void setEquivalentRegisterCapitalBig(String equivalentRegisterCapitalBig) {
		this.equivalentRegisterCapitalBig = equivalentRegisterCapitalBig;
	}

	/**
	 * Stored exactly as passed, with no scale or range imposed on it.
	 */
	public BigDecimal getAbsorbedSideEquityRatio() {
		return absorbedSideEquityRatio;
	}

	public void setAbsorbedSideEquityRatio(BigDecimal absorbedSideEquityRatio) {
		this.absorbedSideEquityRatio = absorbedSideEquityRatio;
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

	/**
	 * BigDecimal keeps its scale, so an assessed value of 5 and one of 5.00 stay distinct here and
	 * differ under equals.
	 */
	public BigDecimal getAssessedValueNetAssets() {
		return assessedValueNetAssets;
	}

	public void setAssessedValueNetAssets(BigDecimal assessedValueNetAssets) {
		this.assessedValueNetAssets = assessedValueNetAssets;
	}

	public String getAssessedValueNetAssetsBig() {
		return assessedValueNetAssetsBig;
	}

	/**
	 * The last of three amount/text pairs; like the others, it only changes through this setter.
	 */
	public void setAssessedValueNetAssetsBig(String assessedValueNetAssetsBig) {
		this.assessedValueNetAssetsBig = assessedValueNetAssetsBig;
	}
}
