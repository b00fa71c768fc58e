/*
 * Carries one restriction-on-consumption order: the case number, the restricted person and company
 * with their ids and aliases, the applicant, the amount, two dates, a source id and a PDF path.
 * transfer(JSONObject) is the hook a source-specific subclass overrides to copy one JSON record
 * into these fields; the version here only logs a warning. After transfer, callers read the values
 * through the getters. Jackson writes caseCreateTime and publishDate as yyyy-MM-dd HH:mm:ss text
 * in GMT+8.
 */
package com.lorlalio.business.suppliercn15.utils.enterprise.vo;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>限制消费令VO</p>
 */
public class BaseRestrictiveOrderVO implements Serializable {

    /**
     * Fixed serialization version id; changing it makes objects serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 7225253628029265435L;
    // 打印日志
    private Logger logger = LoggerFactory.getLogger(BaseRestrictiveOrderVO.class);
    /**
     * 案号
     * TYC对应字段：caseCode
     */
    private String caseCode;

    /**
     * 名称和法人代表
     * TYC对应字段：qyinfo
     */
    private String companyInfo;

    /**
     * 名称和法人代表别名
     * TYC对应字段：qyinfoAlias
     */
    private String companyInfoAlias;

    /**
     * 案件创建时间
     * TYC对应字段：caseCreateTime
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date caseCreateTime;

    /**
     * 发布时间
     * TYC对应字段：publishDate
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date publishDate;

    /**
     * 限高对象姓名
     * TYC对应字段：xname
     */
    private String restrictPersonName;

    /**
     * 限高对象别名
     * TYC对应字段：alias
     */
    private String restrictPersonAlias;

    /**
     * 限高对象企业id
     * TYC对应字段：cid
     */
    private String restrictCompanyId;

    /**
     * 限高对象法人id
     * TYC对应字段：hcgid
     */
    private String restrictPersonId;

    /**
     * 申请人名称
     * TYC对应字段：applicant
     */
    private String applicant;

    /**
     * 申请人id
     * TYC对应字段：applicantCid
     */
    private String applicantCid;

    /**
     * 涉案金额(元)
     * TYC对应字段：amountInvolved
     */
    private BigDecimal amountInvolved;

    /**
     * 数据来源地id（省级行政区域）
     */
    private String sourceId;

    /**
     * 限制消费令pdf文件路径
     */
    private String pdfFilePath;

    /**
     * The TYC subclass fills this from the hcgid key; it is kept apart from restrictCompanyId,
     * which comes from cid.
     */
    public String getRestrictPersonId() {
        return restrictPersonId;
    }

    public void setRestrictPersonId(String restrictPersonId) {
        this.restrictPersonId = restrictPersonId;
    }

    /**
     * <p>转化逻辑，子类实现</p>
     *
     * @param dataJson
     */
    public void transfer(JSONObject dataJson) {
        // Nothing is assigned here, so an object of this class keeps all fields null after
        // transfer; the TYC subclass replaces this with its own mapping.
        logger.warn("注意：【限制消费令】转换逻辑未实现  WARN  WARN WARN!!!");
    }

    /**
     * The path string is stored exactly as received from the filePath key, and no file is read or
     * checked.
     */
    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public void setPdfFilePath(String pdfFilePath) {
        this.pdfFilePath = pdfFilePath;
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
     * The value was converted to Date by fastjson when the record was read; on output it is
     * rendered in GMT+8, so 00:00:00 UTC shows as 08:00:00.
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
     * Set from the cid key by the TYC subclass; null when the record names no company id.
     */
    public String getRestrictCompanyId() {
        return restrictCompanyId;
    }

    public void setRestrictCompanyId(String restrictCompanyId) {
        this.restrictCompanyId = restrictCompanyId;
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

    /**
     * The amount is in yuan according to the field comment, and BigDecimal keeps its decimal
     * digits exact.
     */
    public BigDecimal getAmountInvolved() {
        return amountInvolved;
    }

    public void setAmountInvolved(BigDecimal amountInvolved) {
        this.amountInvolved = amountInvolved;
    }

    /**
     * The TYC subclass builds this from the record's id with toString, so a numeric id 123 becomes
     * "123", and a missing id leaves it null.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
