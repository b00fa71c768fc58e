/*
 * Flat ledger row joining one problem-list line with its repair bill: the bill's code, project,
 * company, contract, supplier and plan alongside the problem's name, description and money
 * figures. The id from BaseVO belongs to the line, so the bill is reached through repairId. Coded
 * values come paired with display names, and every field is a plain accessor.
 */
package com.lorlalio.business.xmwb.repair.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 售后维保台账行：一条问题清单及其维保单，id为问题清单行ID
 */
public class RepairReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * 维保单ID
     */
    private Long repairId;

    /**
     * 单据编码
     */
    private String billCode;

    /**
     * 项目部ID
     */
    private Long orgId;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 分子公司名称
     */
    private String cropName;

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 维修方案
     */
    private String planBody;

    /**
     * 维修状态
     */
    private Integer repairStatus;

    /**
     * 维修状态名称
     */
    private String repairStatusName;

    /**
     * 问题名称
     */
    private String name;

    /**
     * 问题描述
     */
    private String problemDesc;

    /**
     * 下达维修前合价
     */
    private BigDecimal mny;

    /**
     * 审核金额
     */
    private BigDecimal reviewMny;

    /**
     * 是否产生改存
     */
    private Integer redirectFlag;

    /**
     * 是否产生改存名称
     */
    private String redirectFlagName;

    /**
     * 改存金额
     */
    private BigDecimal redirectMny;

    /**
     * Several rows share one repairId when a bill has several problem lines.
     */
    public Long getRepairId() {
        return repairId;
    }

    public void setRepairId(Long repairId) {
        this.repairId = repairId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Only the project department id is carried; project and company appear by name only.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPlanBody() {
        return planBody;
    }

    public void setPlanBody(String planBody) {
        this.planBody = planBody;
    }

    public Integer getRepairStatus() {
        return repairStatus;
    }

    /**
     * The numeric status and its display name are set separately; nothing here keeps them
     * matching.
     */
    public void setRepairStatus(Integer repairStatus) {
        this.repairStatus = repairStatus;
    }

    public String getRepairStatusName() {
        return repairStatusName;
    }

    /**
     * Text supplied by whoever fills the row, not derived from repairStatus in this class.
     */
    public void setRepairStatusName(String repairStatusName) {
        this.repairStatusName = repairStatusName;
    }

    public String getName() {
        return name;
    }

    /**
     * Problem name as text; the row carries no problem type id.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }

    public BigDecimal getMny() {
        return mny;
    }

    /**
     * Three separate money fields hold the pre-repair total, the reviewed amount and the redirect
     * amount; none is computed from another here.
     */
    public void setMny(BigDecimal mny) {
        this.mny = mny;
    }

    public BigDecimal getReviewMny() {
        return reviewMny;
    }

    /**
     * BigDecimal keeps exact decimals, so 12.50 stays 12.50 instead of a binary approximation.
     */
    public void setReviewMny(BigDecimal reviewMny) {
        this.reviewMny = reviewMny;
    }

    public Integer getRedirectFlag() {
        return redirectFlag;
    }

    /**
     * Per-line flag, as opposed to the bill-level totalRedirectFlag on RepairEntity.
     */
    public void setRedirectFlag(Integer redirectFlag) {
        this.redirectFlag = redirectFlag;
    }

    public String getRedirectFlagName() {
        return redirectFlagName;
    }

    public void setRedirectFlagName(String redirectFlagName) {
        this.redirectFlagName = redirectFlagName;
    }

    public BigDecimal getRedirectMny() {
        return redirectMny;
    }

    /**
     * Null until set; a sum over rows must treat missing amounts as zero itself.
     */
    public void setRedirectMny(BigDecimal redirectMny) {
        this.redirectMny = redirectMny;
    }
}
