/*
 * Holds one signing log record as a plain data holder: fields for the bill and its document, the
 * signature and seals, job status and result, start and end times, a thirdSysCallback group and a
 * sendBillSys group. Each field has a plain getter and setter with no checks, so any value, null
 * included, is stored and returned as given. Only startTime and endTime are Date values, and
 * Jackson writes and reads them as text in the pattern yyyy-MM-dd HH:mm:ss in the GMT+8 zone.
 * Nothing in the class links the groups; a caller fills whichever fields it has.
 */
package com.lorlalio.business.signaturemanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * Extends BaseVO, so whatever BaseVO defines is inherited too. The class declares no constructor,
 * so a new instance has every field null until setters or Jackson fill it.
 */
public class SignMgrLogVO extends BaseVO {

    /**
     * Java serialization compares this value when reading a stored instance; changing it makes
     * instances written earlier fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so null means unset, and unboxing a null into a long throws
     * NullPointerException.
     */
    private Long billId;

    private String billType;

    private Long billDocId;

    private String billDocumentName;

    private String billDocumentType;

    private String signRequirements;

    /**
     * Like the other numeric codes here, a boxed Integer: compare with equals, because == on
     * Integer compares references and only matches reliably for cached values from -128 to 127.
     */
    private Integer signatureType;

    private String tenantName;

    private String tenantType;

    private Long signatureId;

    private String signatureName;

    /**
     * signOrder and sealSignOrder below are separate Integers; nothing here relates them or checks
     * that either is positive.
     */
    private Integer signOrder;

    private String signActionType;

    private String name;

    /**
     * sourceSealId/sourceSealName and sealId/sealName are two independent String pairs; setting
     * one pair leaves the other unchanged.
     */
    private String sourceSealId;

    private String sourceSealName;

    private String sealId;

    private String sealName;

    /**
     * Kept as one String, unlike the Long signatureId; the class stores it as given and neither
     * splits nor checks it.
     */
    private String signatureUserIds;

    private String actualSignatoryName;

    private String actualSignatoryContact;

    private Integer sealSignOrder;

    /**
     * jobStatus and signResult are set independently, so any combination, including both null, can
     * be stored.
     */
    private Integer jobStatus;

    private Integer signResult;

    private String mark;

    /**
     * Jackson writes this Date as yyyy-MM-dd HH:mm:ss in the GMT+8 zone and parses incoming text
     * the same way; for example, an instant at 00:00:00 UTC appears with time 08:00:00. The text
     * carries no zone marker, so any reader must assume GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date startTime;

    /**
     * Same format and zone as startTime; nothing checks that endTime is not before startTime.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endTime;

    private Long pid;

    /**
     * In the thirdSysCallback group only the contract id is a Long; the tenant id, status, type
     * and the rest are Strings, so id-like values such as the tenant id stay text.
     */
    private Long thirdSysCallbackContractId;

    private String thirdSysCallbackTenantId;

    private String thirdSysCallbackTenantName;

    private String thirdSysCallbackSn;

    private String thirdSysCallbackStatus;

    private String thirdSysCallbackType;

    private String thirdSysCallbackContact;

    private String thirdSysCallbackOperatorName;

    private String thirdSysCallbackOperatorMobile;

    /**
     * The sendBillSys fields parallel the bill, signature, signatory, job status and result fields
     * above under their own names, so the two sets can hold different values in one record.
     */
    private Long sendBillSysBillId;

    private String sendBillSysBillType;

    private Long sendBillSysSignatureId;

    private String sendBillSysSignatureName;

    private String sendBillSysActualSignatoryName;

    private String sendBillSysActualSignatoryContact;

    /**
     * Integer like jobStatus; null means no value was set.
     */
    private Integer sendBillSysJobStatus;

    private Integer sendBillSysSignResult;

    /**
     * 出单系统发起签约提交时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private String sendBillSysStartTime;

    /**
     * 出单系统接收回调结束时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private String sendBillSysEndTime;

    /**
     * 出单系统接口返回字段
     */
    private String billSysResp;

    /**
     * Free text kept apart from the mark field; neither is length-checked here.
     */
    private String remark;

    /**
     * Getters return the stored field directly and setters assign without checks, so a null passed
     * in comes back as null.
     */
    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public Long getBillDocId() {
        return billDocId;
    }

    public void setBillDocId(Long billDocId) {
        this.billDocId = billDocId;
    }

    public String getBillDocumentName() {
        return billDocumentName;
    }

    public void setBillDocumentName(String billDocumentName) {
        this.billDocumentName = billDocumentName;
    }

    public String getBillDocumentType() {
        return billDocumentType;
    }

    public void setBillDocumentType(String billDocumentType) {
        this.billDocumentType = billDocumentType;
    }

    public String getSignRequirements() {
        return signRequirements;
    }

    public void setSignRequirements(String signRequirements) {
        this.signRequirements = signRequirements;
    }

    public Integer getSignatureType() {
        return signatureType;
    }

    public void setSignatureType(Integer signatureType) {
        this.signatureType = signatureType;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTenantType() {
        return tenantType;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public Long getSignatureId() {
        return signatureId;
    }

    public void setSignatureId(Long signatureId) {
        this.signatureId = signatureId;
    }

    public String getSignatureName() {
        return signatureName;
    }

    public void setSignatureName(String signatureName) {
        this.signatureName = signatureName;
    }

    public Integer getSignOrder() {
        return signOrder;
    }

    public void setSignOrder(Integer signOrder) {
        this.signOrder = signOrder;
    }

    public String getSignActionType() {
        return signActionType;
    }

    public void setSignActionType(String signActionType) {
        this.signActionType = signActionType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSourceSealId() {
        return sourceSealId;
    }

    public void setSourceSealId(String sourceSealId) {
        this.sourceSealId = sourceSealId;
    }

    public String getSourceSealName() {
        return sourceSealName;
    }

    public void setSourceSealName(String sourceSealName) {
        this.sourceSealName = sourceSealName;
    }

    public String getSealId() {
        return sealId;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public String getSignatureUserIds() {
        return signatureUserIds;
    }

    public void setSignatureUserIds(String signatureUserIds) {
        this.signatureUserIds = signatureUserIds;
    }

    public String getActualSignatoryName() {
        return actualSignatoryName;
    }

    public void setActualSignatoryName(String actualSignatoryName) {
        this.actualSignatoryName = actualSignatoryName;
    }

    public String getActualSignatoryContact() {
        return actualSignatoryContact;
    }

    public void setActualSignatoryContact(String actualSignatoryContact) {
        this.actualSignatoryContact = actualSignatoryContact;
    }

    public Integer getSealSignOrder() {
        return sealSignOrder;
    }

    public void setSealSignOrder(Integer sealSignOrder) {
        this.sealSignOrder = sealSignOrder;
    }

    public Integer getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(Integer jobStatus) {
        this.jobStatus = jobStatus;
    }

    public Integer getSignResult() {
        return signResult;
    }

    public void setSignResult(Integer signResult) {
        this.signResult = signResult;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * Returns the stored Date object itself; Date is mutable, so a caller that changes it changes
     * this record's startTime too.
     */
    public Date getStartTime() {
        return startTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up in
     * this record.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * Same sharing as getStartTime: the returned Date is the stored object.
     */
    public Date getEndTime() {
        return endTime;
    }

    /**
     * As in setStartTime, the reference is kept as given.
     */
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Returns a Long, so a caller reading it into a long must handle null first.
     */
    public Long getThirdSysCallbackContractId() {
        return thirdSysCallbackContractId;
    }

    public void setThirdSysCallbackContractId(Long thirdSysCallbackContractId) {
        this.thirdSysCallbackContractId = thirdSysCallbackContractId;
    }

    public String getThirdSysCallbackTenantId() {
        return thirdSysCallbackTenantId;
    }

    public void setThirdSysCallbackTenantId(String thirdSysCallbackTenantId) {
        this.thirdSysCallbackTenantId = thirdSysCallbackTenantId;
    }

    public String getThirdSysCallbackTenantName() {
        return thirdSysCallbackTenantName;
    }

    public void setThirdSysCallbackTenantName(String thirdSysCallbackTenantName) {
        this.thirdSysCallbackTenantName = thirdSysCallbackTenantName;
    }

    public String getThirdSysCallbackSn() {
        return thirdSysCallbackSn;
    }

    public void setThirdSysCallbackSn(String thirdSysCallbackSn) {
        this.thirdSysCallbackSn = thirdSysCallbackSn;
    }

    public String getThirdSysCallbackStatus() {
        return thirdSysCallbackStatus;
    }

    public void setThirdSysCallbackStatus(String thirdSysCallbackStatus) {
        this.thirdSysCallbackStatus = thirdSysCallbackStatus;
    }

    public String getThirdSysCallbackType() {
        return thirdSysCallbackType;
    }

    public void setThirdSysCallbackType(String thirdSysCallbackType) {
        this.thirdSysCallbackType = thirdSysCallbackType;
    }

    public String getThirdSysCallbackContact() {
        return thirdSysCallbackContact;
    }

    public void setThirdSysCallbackContact(String thirdSysCallbackContact) {
        this.thirdSysCallbackContact = thirdSysCallbackContact;
    }

    public String getThirdSysCallbackOperatorName() {
        return thirdSysCallbackOperatorName;
    }

    public void setThirdSysCallbackOperatorName(String thirdSysCallbackOperatorName) {
        this.thirdSysCallbackOperatorName = thirdSysCallbackOperatorName;
    }

    public String getThirdSysCallbackOperatorMobile() {
        return thirdSysCallbackOperatorMobile;
    }

    public void setThirdSysCallbackOperatorMobile(String thirdSysCallbackOperatorMobile) {
        this.thirdSysCallbackOperatorMobile = thirdSysCallbackOperatorMobile;
    }

    public Long getSendBillSysBillId() {
        return sendBillSysBillId;
    }

    public void setSendBillSysBillId(Long sendBillSysBillId) {
        this.sendBillSysBillId = sendBillSysBillId;
    }

    public String getSendBillSysBillType() {
        return sendBillSysBillType;
    }

    public void setSendBillSysBillType(String sendBillSysBillType) {
        this.sendBillSysBillType = sendBillSysBillType;
    }

    public Long getSendBillSysSignatureId() {
        return sendBillSysSignatureId;
    }

    public void setSendBillSysSignatureId(Long sendBillSysSignatureId) {
        this.sendBillSysSignatureId = sendBillSysSignatureId;
    }

    public String getSendBillSysSignatureName() {
        return sendBillSysSignatureName;
    }

    public void setSendBillSysSignatureName(String sendBillSysSignatureName) {
        this.sendBillSysSignatureName = sendBillSysSignatureName;
    }

    public String getSendBillSysActualSignatoryName() {
        return sendBillSysActualSignatoryName;
    }

    public void setSendBillSysActualSignatoryName(String sendBillSysActualSignatoryName) {
        this.sendBillSysActualSignatoryName = sendBillSysActualSignatoryName;
    }

    public String getSendBillSysActualSignatoryContact() {
        return sendBillSysActualSignatoryContact;
    }

    public void setSendBillSysActualSignatoryContact(String sendBillSysActualSignatoryContact) {
        this.sendBillSysActualSignatoryContact = sendBillSysActualSignatoryContact;
    }

    public Integer getSendBillSysJobStatus() {
        return sendBillSysJobStatus;
    }

    public void setSendBillSysJobStatus(Integer sendBillSysJobStatus) {
        this.sendBillSysJobStatus = sendBillSysJobStatus;
    }

    public Integer getSendBillSysSignResult() {
        return sendBillSysSignResult;
    }

    public void setSendBillSysSignResult(Integer sendBillSysSignResult) {
        this.sendBillSysSignResult = sendBillSysSignResult;
    }

    /**
     * Returns the String as it was set; unlike startTime it is not a Date, so this class does no
     * parsing.
     */
    public String getSendBillSysStartTime() {
        return sendBillSysStartTime;
    }

    /**
     * Stores the text unchanged; this class does not parse it.
     */
    public void setSendBillSysStartTime(String sendBillSysStartTime) {
        this.sendBillSysStartTime = sendBillSysStartTime;
    }

    public String getSendBillSysEndTime() {
        return sendBillSysEndTime;
    }

    public void setSendBillSysEndTime(String sendBillSysEndTime) {
        this.sendBillSysEndTime = sendBillSysEndTime;
    }

    /**
     * Returns the stored response text as set; the class does not interpret it.
     */
    public String getBillSysResp() {
        return billSysResp;
    }

    public void setBillSysResp(String billSysResp) {
        this.billSysResp = billSysResp;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Like every setter here, it replaces the value with no validation, and passing null clears
     * it.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
