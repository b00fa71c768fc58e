/*
 * Serializable row for a project money report, grouped by parent organisation: per-project quote,
 * received, planned-to-receive and balance amounts, plus contract count and totals. It holds
 * values only, and no field is derived from another, so a caller filling it must keep balance,
 * totals and counts consistent itself.
 */
package com.lorlalio.business.income.vo.report;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProjectMnyVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * parentOrgId and parentOrgName tie the row to its organisation group, the same grouping whose
     * project count feeds orgRowSpan.
     */
    private Long parentOrgId;
    private String parentOrgName;
    private String investorName;//投资方

    private String pubUnitName;//甲方

    private Long projectId;
    private String projectName;//项目名称
    private String projectManager;//项目经理

    private BigDecimal quoteTaxMny;//报价

    private BigDecimal receiveMny;//到账

    private BigDecimal planReceiveMny;//应到帐金额

    /**
     * Stored as given: nothing here computes it from quoteTaxMny and receiveMny, so it can
     * disagree with them unless the filler sets it to match.
     */
    private BigDecimal yue;//余额

    /**
     * A Long, so an unset count is null rather than 0.
     */
    private Long projectIdNum;//合同数量

    /**
     * Kept as a String with no parsing or format check.
     */
    private String quoteDate;//报价日期

    private BigDecimal sumQuoteTaxMny;//合同总额

    private BigDecimal sumReceiveMny;//回款总额

    /**
     * tenantId has no use inside the class; it is only carried along with the row.
     */
    private Long tenantId;

    /**
     * These accessors come before the field they read, which Java allows; orgRowSpan is an Integer
     * and stays null until set.
     */
    public Integer getOrgRowSpan() {
        return orgRowSpan;
    }

    public void setOrgRowSpan(Integer orgRowSpan) {
        this.orgRowSpan = orgRowSpan;
    }

    private Integer orgRowSpan;//根据机构的项目数量

    public Long getParentOrgId() {
        return parentOrgId;
    }

    public void setParentOrgId(Long parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public String getParentOrgName() {
        return parentOrgName;
    }

    public void setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
    }

    public BigDecimal getPlanReceiveMny() {
        return planReceiveMny;
    }

    public void setPlanReceiveMny(BigDecimal planReceiveMny) {
        this.planReceiveMny = planReceiveMny;
    }

    /**
     * Returns the literal 1L, not the serialVersionUID field, so changing that field leaves this
     * method's value unchanged.
     */
    public static long getSerialVersionUID() {
        return 1L;
    }

    public String getInvestorName() {
        return investorName;
    }

    public void setInvestorName(String investorName) {
        this.investorName = investorName;
    }

    public String getPubUnitName() {
        return pubUnitName;
    }

    public void setPubUnitName(String pubUnitName) {
        this.pubUnitName = pubUnitName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectManager() {
        return projectManager;
    }

    public void setProjectManager(String projectManager) {
        this.projectManager = projectManager;
    }

    public BigDecimal getQuoteTaxMny() {
        return quoteTaxMny;
    }

    public void setQuoteTaxMny(BigDecimal quoteTaxMny) {
        this.quoteTaxMny = quoteTaxMny;
    }

    public BigDecimal getReceiveMny() {
        return receiveMny;
    }

    public void setReceiveMny(BigDecimal receiveMny) {
        this.receiveMny = receiveMny;
    }

    public BigDecimal getYue() {
        return yue;
    }

    public void setYue(BigDecimal yue) {
        this.yue = yue;
    }

    public Long getProjectIdNum() {
        return projectIdNum;
    }

    public void setProjectIdNum(Long projectIdNum) {
        this.projectIdNum = projectIdNum;
    }

    public String getQuoteDate() {
        return quoteDate;
    }

    public void setQuoteDate(String quoteDate) {
        this.quoteDate = quoteDate;
    }

    public BigDecimal getSumQuoteTaxMny() {
        return sumQuoteTaxMny;
    }

    public void setSumQuoteTaxMny(BigDecimal sumQuoteTaxMny) {
        this.sumQuoteTaxMny = sumQuoteTaxMny;
    }

    public BigDecimal getSumReceiveMny() {
        return sumReceiveMny;
    }

    public void setSumReceiveMny(BigDecimal sumReceiveMny) {
        this.sumReceiveMny = sumReceiveMny;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
