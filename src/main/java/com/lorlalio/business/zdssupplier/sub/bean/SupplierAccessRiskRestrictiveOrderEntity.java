/*
 * Holds one restrictive-order risk entry (a party restricted from transacting), which MyBatis-Plus
 * maps onto ejc_supplier_risk_restrictive_order with each field bound to its @TableField column.
 * pid and mainCode link the entry to its main record, and mainType names the supplier party it
 * concerns. The remaining fields give the case, the company involved, the restricted party, the
 * applicant, the amount and a PDF path. Accessors store and return values as given.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The table name is fixed by this annotation alone, so the class name can change without affecting
 * the mapping.
 */
@TableName("ejc_supplier_risk_restrictive_order")
public class SupplierAccessRiskRestrictiveOrderEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * 主表id
     */
    @TableField(value = "pid")
    private Long pid;
    /**主表code*/
    @TableField(value = "main_code")
    private String mainCode;
    /**主体类型：1-供应商，2-供应商法人,3-供应商实控人,4-一社法人,5-一社实控人,6-二社法人,7-二社实控人*/
    @TableField(value = "main_type")
    private String mainType;
    /**0—正常，1—删除*/
    @TableField(value = "data_state")
    private String dataState;
    /**案号*/
    @TableField(value = "case_code")
    private String caseCode;
    /**涉案企业的名称*/
    @TableField(value = "company_info")
    private String companyInfo;
    /**涉案企业的别名*/
    @TableField(value = "company_info_alias")
    private String companyInfoAlias;
    /**案件创建时间*/
    @TableField(value = "case_create_time")
    private Date caseCreateTime;
    /**发布时间*/
    @TableField(value = "publish_date")
    private Date publishDate;
    /**被限制交易人的名称*/
    @TableField(value = "restrict_person_name")
    private String restrictPersonName;
    /**被限制交易人的别名*/
    @TableField(value = "restrict_person_alias")
    private String restrictPersonAlias;
    /**被限制交易人的公司ID*/
    @TableField(value = "restrict_company_id")
    private String restrictCompanyId;
    /**被限制交易人的ID*/
    @TableField(value = "restrict_person_id")
    private String restrictPersonId;
    /**申请人*/
    @TableField(value = "applicant")
    private String applicant;
    /**申请人ID*/
    @TableField(value = "applicant_cid")
    private String applicantCid;
    /**涉案金额*/
    @TableField(value = "amount_involved")
    private BigDecimal amountInvolved;
    /**
     * 来源数据id
     */
    @TableField(value = "source_id")
    private String sourceId;
    /**
     * pdf地址
     */
    @TableField(value = "pdf_file_path")
    private String pdfFilePath;

    /**
     * pid, mainCode, mainType, dataState and sourceId repeat with the same columns and types in
     * the dishonest-person and tax-violation classes. A change to any of them here leaves those
     * classes out of step unless it is repeated there.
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

    /**
     * dataState is a String flag, with "0" meaning normal and "1" deleted; it is compared as text,
     * and setting it does not remove the row.
     */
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

    /**
     * The company name and its alias are separate columns, and neither is derived from the other,
     * so setting one leaves the other as it was.
     */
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
     * caseCreateTime and publishDate are independent Dates that nothing orders, and both getters
     * hand out the mutable object the entity holds.
     */
    public Date getCaseCreateTime() {
        return caseCreateTime;
    }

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

    /**
     * The restricted party has both a company id and a person id, each a String in its own column,
     * so either one, both or neither may be filled.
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
     * The applicant name and applicantCid are separate fields, so changing the applicant takes
     * both setters.
     */
    public String getApplicantCid() {
        return applicantCid;
    }

    public void setApplicantCid(String applicantCid) {
        this.applicantCid = applicantCid;
    }

    /**
     * Null and zero differ here: null means no amount was set, while BigDecimal.ZERO is a recorded
     * zero; use compareTo for equality across scales.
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
     * Only the path string is stored; this class neither holds nor checks the PDF file itself.
     */
    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public void setPdfFilePath(String pdfFilePath) {
        this.pdfFilePath = pdfFilePath;
    }
}
