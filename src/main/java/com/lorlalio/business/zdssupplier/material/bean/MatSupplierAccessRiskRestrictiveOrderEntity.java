/*
 * Represents one row of ejc_supplier_risk_restrictive_order for MyBatis-Plus, with each field tied
 * to its column by an explicit @TableField and reached only through its getter and setter. Nothing
 * here validates, converts or copies values: what a setter or the mapper stores is what the
 * matching getter returns. MatSupplierRiskRestrictiveOrderEntity names the same table and the same
 * columns, so the two classes must change together when the table does.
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
public class MatSupplierAccessRiskRestrictiveOrderEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it makes instances serialized under 1L unreadable. As
     * a static field it is not mapped to any column.
     */
    private static final long serialVersionUID = 1L;

    /** 主表id */
    @TableField(value = "pid")
    private Long pid;

    /** 主表编码 */
    @TableField(value = "main_code")
    private String mainCode;

    /** 主表类型 */
    @TableField(value = "main_type")
    private String mainType;

    /** 数据状态 */
    @TableField(value = "data_state")
    private String dataState;

    /** 案号 */
    @TableField(value = "case_code")
    private String caseCode;

    /** 企业信息 */
    @TableField(value = "company_info")
    private String companyInfo;

    /** 企业信息别名 */
    @TableField(value = "company_info_alias")
    private String companyInfoAlias;

    /** 案件创建时间 */
    @TableField(value = "case_create_time")
    private Date caseCreateTime;

    /** 发布时间 */
    @TableField(value = "publish_date")
    private Date publishDate;

    /** 被限制人姓名 */
    @TableField(value = "restrict_person_name")
    private String restrictPersonName;

    /** 被限制人别名 */
    @TableField(value = "restrict_person_alias")
    private String restrictPersonAlias;

    /** 被限制企业id */
    @TableField(value = "restrict_company_id")
    private String restrictCompanyId;

    /** 被限制人id */
    @TableField(value = "restrict_person_id")
    private String restrictPersonId;

    /** 申请人 */
    @TableField(value = "applicant")
    private String applicant;

    /** 申请人id */
    @TableField(value = "applicant_cid")
    private String applicantCid;

    /** 涉案金额 */
    @TableField(value = "amount_involved")
    private BigDecimal amountInvolved;

    /** 来源id */
    @TableField(value = "source_id")
    private String sourceId;

    /** pdf路径 */
    @TableField(value = "pdf_file_path")
    private String pdfFilePath;

    /**
     * Returns the boxed parent id, which is null until set or loaded; unbox it only after a null
     * check.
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
     * Returns the stored Date itself, not a copy, so changing it through setTime alters this
     * entity's case creation time.
     */
    public Date getCaseCreateTime() {
        return caseCreateTime;
    }

    /**
     * Keeps the caller's Date reference, so the caller's later edits to that object show through
     * this entity.
     */
    public void setCaseCreateTime(Date caseCreateTime) {
        this.caseCreateTime = caseCreateTime;
    }

    /**
     * The publish date follows the same rule: the stored Date object is shared with whoever reads
     * it.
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

    /**
     * The restricted company id and person id are separate String columns; nothing here requires
     * either one to be set or keeps them consistent with the names.
     */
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

    /**
     * The applicant and its id are set independently, so a row may carry one without the other.
     */
    public String getApplicantCid() {
        return applicantCid;
    }

    public void setApplicantCid(String applicantCid) {
        this.applicantCid = applicantCid;
    }

    /**
     * Returns an exact BigDecimal; compare amounts with compareTo, because equals also checks
     * scale and treats 5.0 and 5.00 as unequal.
     */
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

    /**
     * Returns the path string as stored; nothing here checks that a file exists there or that the
     * path ends in .pdf.
     */
    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public void setPdfFilePath(String pdfFilePath) {
        this.pdfFilePath = pdfFilePath;
    }
}
