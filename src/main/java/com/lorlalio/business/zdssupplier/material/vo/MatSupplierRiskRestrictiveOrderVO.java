/*
 * Carries one restriction order record as a plain bean with no behaviour: each private field is
 * read and written through a getter and setter that neither validate nor convert. Jackson
 * annotations fix the date fields to one text pattern in GMT+8. Field names and types are the same
 * as in MatSupplierAccessRiskRestrictiveOrderVO, so either class can be filled from the other by
 * matching property names.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the no-argument constructor the compiler supplies exists, so every field starts null.
 */
public class MatSupplierRiskRestrictiveOrderVO extends BaseVO {

    /**
     * Version stamp for Java serialization; a serialized stream whose stamp differs from this
     * value is rejected when read.
     */
    private static final long serialVersionUID = 1L;

    private Long pid;

    /**
     * 客商风险信息总表队友ID
     */
    private String mainCode;

    /**
     * 风险类型
     */
    private String mainType;

    /**
     * 是否删除  1：已删除   0：未删除
     */
    private String dataState;

    /**
     * 案号
     */
    private String caseCode;

    /**
     * 企业信息
     */
    private String companyInfo;

    /**
     * 企业信息别名
     */
    private String companyInfoAlias;

    /**
     * 立案日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date caseCreateTime;

    /**
     * 公告日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date publishDate;

    /**
     * 限高人名
     */
    private String restrictPersonName;

    /**
     * 限高人名别名
     */
    private String restrictPersonAlias;

    /**
     * 限高公司ID
     */
    private String restrictCompanyId;

    /**
     * 限高人员ID
     */
    private String restrictPersonId;

    /**
     * 申请人
     */
    private String applicant;

    /**
     * 申请人公司ID
     */
    private String applicantCid;

    /**
     * 标的金额
     */
    private BigDecimal amountInvolved;

    private String sourceId;

    private String pdfFilePath;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getDataState() {
        return dataState;
    }

    /**
     * Deletion flag kept as text; match it against "1" or "0" exactly, since null, blanks or other
     * spellings fit neither state.
     */
    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public String getCaseCode() {
        return caseCode;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public String getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(String companyInfo) {
        this.companyInfo = companyInfo;
    }

    public String getCompanyInfoAlias() {
        return companyInfoAlias;
    }

    public void setCompanyInfoAlias(String companyInfoAlias) {
        this.companyInfoAlias = companyInfoAlias;
    }

    public Date getCaseCreateTime() {
        return caseCreateTime;
    }

    /**
     * Stores the given Date object itself; text supplied through Jackson must follow yyyy-MM-dd
     * HH:mm:ss and counts as GMT+8, so 09:30:00 in the text is 01:30:00 UTC.
     */
    public void setCaseCreateTime(Date caseCreateTime) {
        this.caseCreateTime = caseCreateTime;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    /**
     * Same pattern and GMT+8 zone as the filing date; a JSON value not in that layout fails to
     * parse.
     */
    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public String getRestrictPersonName() {
        return restrictPersonName;
    }

    public void setRestrictPersonName(String restrictPersonName) {
        this.restrictPersonName = restrictPersonName;
    }

    public String getRestrictPersonAlias() {
        return restrictPersonAlias;
    }

    public void setRestrictPersonAlias(String restrictPersonAlias) {
        this.restrictPersonAlias = restrictPersonAlias;
    }

    public String getRestrictCompanyId() {
        return restrictCompanyId;
    }

    /**
     * The ids are free text rather than numbers, so a value like "007" keeps its zeros.
     */
    public void setRestrictCompanyId(String restrictCompanyId) {
        this.restrictCompanyId = restrictCompanyId;
    }

    public String getRestrictPersonId() {
        return restrictPersonId;
    }

    public void setRestrictPersonId(String restrictPersonId) {
        this.restrictPersonId = restrictPersonId;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getApplicantCid() {
        return applicantCid;
    }

    public void setApplicantCid(String applicantCid) {
        this.applicantCid = applicantCid;
    }

    public BigDecimal getAmountInvolved() {
        return amountInvolved;
    }

    /**
     * Exact decimal money: BigDecimal.valueOf(0.1) stores 0.1, while new BigDecimal(0.1) stores
     * the long binary expansion of that double.
     */
    public void setAmountInvolved(BigDecimal amountInvolved) {
        this.amountInvolved = amountInvolved;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Returns the stored path string exactly as set, null included.
     */
    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public void setPdfFilePath(String pdfFilePath) {
        this.pdfFilePath = pdfFilePath;
    }
}
