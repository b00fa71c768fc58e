/*
 * Holds one application record as a mutable bean: a set of String fields and a list of QjykyVO
 * detail rows, each read and written through a plain getter and setter with no validation,
 * trimming or copying. Every field stays null until its setter runs.
 */
package com.lorlalio.business.constructor.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

/**
 *
 * @ClassName: YzsqSealOrderVo.java
 * @Description: 用印申请VO
 */
public class YzsqSealOrderVo extends BaseVO {

    /**
     * This id only matters if instances are serialized through BaseVO; keeping it at 1L lets
     * stored forms be read back as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 数据来源
     */
    private String docSource;

    private String sourceUrl;

    private String workflowName;

    private String caseId ;

    private String title ;

    private String fingerNo ;

    private String sealUserName ;

    private String formNo ;

    /**
     * Stored exactly as given; nothing in this class compares it against another value or checks
     * its format.
     */
    private String vertifyCode ;

    private String applicantName;

    private String depName;

    private String description;

    private String phoneNumber;

    /**
     * Held as a String rather than a boolean, so any text, including null or empty, is accepted,
     * and readers must agree with writers on which values are used.
     */
    private String isTakeOut;

    /**
     * 子表VO
     *
     */
    private List<QjykyVO> details;

    public String getDocSource() {
        return docSource;
    }

    public void setDocSource(String docSource) {
        this.docSource = docSource;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getWorkflowName() {
        return workflowName;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFingerNo() {
        return fingerNo;
    }

    public void setFingerNo(String fingerNo) {
        this.fingerNo = fingerNo;
    }

    public String getSealUserName() {
        return sealUserName;
    }

    public void setSealUserName(String sealUserName) {
        this.sealUserName = sealUserName;
    }

    public String getFormNo() {
        return formNo;
    }

    public void setFormNo(String formNo) {
        this.formNo = formNo;
    }

    public String getVertifyCode() {
        return vertifyCode;
    }

    public void setVertifyCode(String vertifyCode) {
        this.vertifyCode = vertifyCode;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIsTakeOut() {
        return isTakeOut;
    }

    public void setIsTakeOut(String isTakeOut) {
        this.isTakeOut = isTakeOut;
    }

    public List<QjykyVO> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through
     * getDetails, and a null argument leaves details null for anyone iterating the result.
     */
    public void setDetails(List<QjykyVO> details) {
        this.details = details;
    }
}
