/*
 * Holds one restrictive-order risk record for a supplier as a bean extending BaseVO: the case
 * identifiers, the parties named, the amount involved, a source reference and a stored PDF path.
 * Getters and setters pass values through with no checks, so nulls and any string are accepted.
 * The two timestamps carry Jackson formats that fix how they appear in JSON.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class SupplierRiskRestrictiveOrderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private String mainCode;
    private String mainType;
    private String dataState;
    private String caseCode;
    private String companyInfo;
    private String companyInfoAlias;
    /**
     * Jackson writes this Date as text in the given pattern at UTC+8 and reads it back only in
     * that pattern; an instant at 16:30 UTC is written as 00:30 on the following calendar day, and
     * a string with a 'T' separator fails to parse.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date caseCreateTime;
    /**
     * Uses the same pattern and offset as caseCreateTime, so both timestamps in one JSON body
     * share one clock; without the timezone attribute Jackson would use UTC and every value would
     * shift by eight hours.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date publishDate;
    private String restrictPersonName;
    private String restrictPersonAlias;
    private String restrictCompanyId;
    private String restrictPersonId;
    private String applicant;
    private String applicantCid;
    /**
     * Kept as BigDecimal with no rounding or scale rule; Jackson writes it as a JSON number.
     */
    private BigDecimal amountInvolved;
    private String sourceId;
    /**
     * Only a path string; nothing here checks that the file exists or is a PDF.
     */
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
     * Stores the caller's Date instance, not a copy, so mutating it afterwards changes this record
     * too.
     */
    public void setCaseCreateTime(Date caseCreateTime) {
        this.caseCreateTime = caseCreateTime;
    }

    public Date getPublishDate() {
        return publishDate;
    }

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

    public void setAmountInvolved(BigDecimal amountInvolved) {
        this.amountInvolved = amountInvolved;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public void setPdfFilePath(String pdfFilePath) {
        this.pdfFilePath = pdfFilePath;
    }
}
