/*
 * Mutable bean that carries one row of a project report: project identity, tenant, organisation
 * and building keys, a status text, BigDecimal money figures and Long counts. Every member besides
 * the version id is a private field behind a plain getter and setter, with no validation,
 * derivation or cross-field checks, so each value is exactly what the last setter stored and stays
 * null until set.
 */
package com.lorlalio.business.report.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * Inherits whatever shared state BaseVO defines; only the fields below are added here.
 */
public class SporadicVO extends BaseVO {

	/**
	 * Matters only when an instance is serialized through BaseVO; it is a constant, so adding or
	 * retyping fields does not change it.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 项目id
     */
    private Long projectid;
	
	/**
	 * Text identity fields held as given; the pshortname accessors come last in the class.
	 */
	private String projectcode;
	private String projectname;
	private String pshortname;

    /**
     * Wrapper Long rather than long, so an unset key reads as null instead of 0.
     */
    private Long tenantid;

    private Long orgid;

    private Long buildid;
	
	private String buildname;

    /**
     * 项目状态
     */
    private String projectstatus;

    /**
     * Amounts use BigDecimal, so scale and rounding are whatever the caller supplied.
     */
    private BigDecimal kgwccz;

    /**
     * 临时费用预估总金额
     */
    private BigDecimal linshifeiyongyuguzongjine;

    /**
     * 临时费用产值占比
     */
    private BigDecimal linshifeiyongchanzhizhanbi;

    /**
     * Count fields are paired by prefix with the tax amount fields after each; nothing here checks
     * that a count and its amount agree.
     */
    private Long aclsl;

    private BigDecimal acltaxmny;

    private Long alwsl;

    private BigDecimal alwtaxmny;

    private Long ajxsl;

    private BigDecimal ajxtaxmny;

	public Long getProjectid() {
		return projectid;
	}

	public void setProjectid(Long projectid) {
		this.projectid = projectid;
	}

	public String getProjectcode() {
		return projectcode;
	}

	public void setProjectcode(String projectcode) {
		this.projectcode = projectcode;
	}

	public String getProjectname() {
		return projectname;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

	public Long getTenantid() {
		return tenantid;
	}

	public void setTenantid(Long tenantid) {
		this.tenantid = tenantid;
	}

	public Long getOrgid() {
		return orgid;
	}

	public void setOrgid(Long orgid) {
		this.orgid = orgid;
	}

	public Long getBuildid() {
		return buildid;
	}

	public void setBuildid(Long buildid) {
		this.buildid = buildid;
	}

	public String getBuildname() {
		return buildname;
	}

	public void setBuildname(String buildname) {
		this.buildname = buildname;
	}

	public String getProjectstatus() {
		return projectstatus;
	}

	public void setProjectstatus(String projectstatus) {
		this.projectstatus = projectstatus;
	}

	public BigDecimal getKgwccz() {
		return kgwccz;
	}

	public void setKgwccz(BigDecimal kgwccz) {
		this.kgwccz = kgwccz;
	}

	public BigDecimal getLinshifeiyongyuguzongjine() {
		return linshifeiyongyuguzongjine;
	}

	public void setLinshifeiyongyuguzongjine(BigDecimal linshifeiyongyuguzongjine) {
		this.linshifeiyongyuguzongjine = linshifeiyongyuguzongjine;
	}

	/**
	 * Returns the stored ratio as set; it is not recomputed from the estimated total or any other
	 * field.
	 */
	public BigDecimal getLinshifeiyongchanzhizhanbi() {
		return linshifeiyongchanzhizhanbi;
	}

	public void setLinshifeiyongchanzhizhanbi(BigDecimal linshifeiyongchanzhizhanbi) {
		this.linshifeiyongchanzhizhanbi = linshifeiyongchanzhizhanbi;
	}

	public Long getAclsl() {
		return aclsl;
	}

	public void setAclsl(Long aclsl) {
		this.aclsl = aclsl;
	}

	public BigDecimal getAcltaxmny() {
		return acltaxmny;
	}

	public void setAcltaxmny(BigDecimal acltaxmny) {
		this.acltaxmny = acltaxmny;
	}

	public Long getAlwsl() {
		return alwsl;
	}

	public void setAlwsl(Long alwsl) {
		this.alwsl = alwsl;
	}

	public BigDecimal getAlwtaxmny() {
		return alwtaxmny;
	}

	public void setAlwtaxmny(BigDecimal alwtaxmny) {
		this.alwtaxmny = alwtaxmny;
	}

	public Long getAjxsl() {
		return ajxsl;
	}

	public void setAjxsl(Long ajxsl) {
		this.ajxsl = ajxsl;
	}

	public BigDecimal getAjxtaxmny() {
		return ajxtaxmny;
	}

	public void setAjxtaxmny(BigDecimal ajxtaxmny) {
		this.ajxtaxmny = ajxtaxmny;
	}

	public String getPshortname() {
		return pshortname;
	}

	public void setPshortname(String pshortname) {
		this.pshortname = pshortname;
	}

}
