/*
 * Holds one ejc_supplier_risk_restrictive_order row for MyBatis-Plus. Each field is bound to its
 * column by an explicit @TableField and is read or written only through a getter and setter that
 * store and return values unchanged. MatSupplierAccessRiskRestrictiveOrderEntity declares the same
 * table, columns and types, so the two classes stay interchangeable for reads only while both are
 * edited together.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 供应商风险信息-限制消费令
 *
 */
@TableName("ejc_supplier_risk_restrictive_order")
public class MatSupplierRiskRestrictiveOrderEntity extends BaseEntity {

    /**
     * Fixed serialization version; it is static, so it is not mapped to a column.
     */
    private static final long serialVersionUID = 1L;

    /** 主表id */
    @TableField(value = "pid")
    private Long pid;

    /**
     * Explicit column names decouple the Java field names from the SQL; renaming a column means
     * changing this annotation and its twin in the other class.
     */
    @TableField(value = "main_code")
    private String mainCode;

    @TableField(value = "main_type")
    private String mainType;

    @TableField(value = "data_state")
    private String dataState;

    @TableField(value = "case_code")
    private String caseCode;

    @TableField(value = "company_info")
    private String companyInfo;

    @TableField(value = "company_info_alias")
    private String companyInfoAlias;

    /**
     * The case creation time and publish date are mutable Date objects passed by reference, so
     * callers share them with this entity.
     */
    @TableField(value = "case_create_time")
    private Date caseCreateTime;

    @TableField(value = "publish_date")
    private Date publishDate;

    @TableField(value = "restrict_person_name")
    private String restrictPersonName;

    @TableField(value = "restrict_person_alias")
    private String restrictPersonAlias;

    /**
     * Both restricted ids and the applicant id are Strings, stored as given with no format check.
     */
    @TableField(value = "restrict_company_id")
    private String restrictCompanyId;

    @TableField(value = "restrict_person_id")
    private String restrictPersonId;

    @TableField(value = "applicant")
    private String applicant;

    @TableField(value = "applicant_cid")
    private String applicantCid;

    /**
     * BigDecimal keeps the amount exact; use compareTo for equality, since equals treats 5.0 and
     * 5.00 as different.
     */
    @TableField(value = "amount_involved")
    private BigDecimal amountInvolved;

    @TableField(value = "source_id")
    private String sourceId;

    /**
     * The PDF location is only a string column; this class never opens or checks the file.
     */
    @TableField(value = "pdf_file_path")
    private String pdfFilePath;

    /**
     * Boxed parent id, null until set or loaded; check it before unboxing.
     */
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

    /**
     * Returns the stored Date object, not a copy, so setTime on it changes this entity.
     */
    public Date getCaseCreateTime() {
        return caseCreateTime;
    }

    /**
     * Keeps the caller's Date, so the caller's later edits reach this entity.
     */
    public void setCaseCreateTime(Date caseCreateTime) {
        this.caseCreateTime = caseCreateTime;
    }

    /**
     * Same sharing as the creation time.
     */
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

    /**
     * The applicant name and id are set independently, so one may be null while the other is
     * filled.
     */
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
