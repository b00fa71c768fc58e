/*
 * Maps one row of the ejc_signmgr_log table to a Java object through MyBatis-Plus, with @TableName
 * binding the class to the table and each @TableField binding a field to its column. Besides the
 * signing columns it shares by name and type with ejc_signmgr_signatory, it carries the bill and
 * document being signed, a group of third_sys_callback columns and a group of send_bill_sys
 * columns. The class holds no logic. Every column field except delFlag has a hand-written getter
 * and setter, while delFlag's come from Lombok, so callers read and write each column on its own
 * in any order.
 */
package com.lorlalio.business.signaturemanage.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@TableName("ejc_signmgr_log")
public class SignMgrLogEntity extends BaseEntity {

    /**
     * Fixed at 1 so that Java serialization does not reject an earlier serialized instance merely
     * because the class was recompiled. Change it only when old serialized data should be refused.
     */
    private static final long serialVersionUID = 1L;

    /** 0 while the log belongs to the bill's current signing, 1 once that signing is dropped. */
    @Getter @Setter
    @TableField(value = "del_flag")
    private Integer delFlag;

    /**
     * The columns bill_id through bill_document_type describe what is being signed: the bill by
     * Long id and String type, and one of its documents by Long id, name and type. None of these
     * five has a column of the same name in ejc_signmgr_signatory.
     */
    @TableField(value = "bill_id" )
    private Long billId;

    @TableField(value = "bill_type" )
    private String billType;

    @TableField(value = "bill_doc_id" )
    private Long billDocId;

    @TableField(value = "bill_document_name" )
    private String billDocumentName;

    @TableField(value = "bill_document_type" )
    private String billDocumentType;

    @TableField(value = "sign_requirements" )
    private String signRequirements;

    /**
     * The columns from signature_type down to end_time, plus pid and del_flag, have the same names
     * and Java types as in ejc_signmgr_signatory. A type change on either side must therefore be
     * made on both to keep values transferable field by field.
     */
    @TableField(value = "signature_type" )
    private Integer signatureType;

    @TableField(value = "tenant_name" )
    private String tenantName;

    @TableField(value = "tenant_type" )
    private String tenantType;

    @TableField(value = "signature_id" )
    private Long signatureId;

    @TableField(value = "signature_name" )
    private String signatureName;

    /**
     * Integer fields such as sign_order, job_status and sign_result are boxed, so a SQL NULL reads
     * back as null, and unboxing it into an int throws NullPointerException. Comparing two of them
     * with == compares references, which matches equal values only inside the cached range -128 to
     * 127, so use equals.
     */
    @TableField(value = "sign_order" )
    private Integer signOrder;

    @TableField(value = "sign_action_type" )
    private String signActionType;

    @TableField(value = "name" )
    private String name;

    @TableField(value = "source_seal_id" )
    private String sourceSealId;

    @TableField(value = "source_seal_name" )
    private String sourceSealName;

    @TableField(value = "seal_id" )
    private String sealId;

    @TableField(value = "seal_name" )
    private String sealName;

    /**
     * This is held as a single String column, and this class neither splits nor validates it. Its
     * inner format is kept only by the code that sets it.
     */
    @TableField(value = "signature_user_ids" )
    private String signatureUserIds;

    @TableField(value = "actual_signatory_name" )
    private String actualSignatoryName;

    @TableField(value = "actual_signatory_contact" )
    private String actualSignatoryContact;

    @TableField(value = "seal_sign_order" )
    private Integer sealSignOrder;

    @TableField(value = "job_status" )
    private Integer jobStatus;

    @TableField(value = "sign_result" )
    private Integer signResult;

    @TableField(value = "mark" )
    private String mark;

    /**
     * startTime and endTime are java.util.Date values converted to and from their columns by
     * MyBatis type handling. By contrast, send_bill_sys_start_time and send_bill_sys_end_time
     * further down are plain Strings and get no date conversion.
     */
    @TableField(value = "start_time" )
    private Date startTime;

    @TableField(value = "end_time" )
    private Date endTime;

    @TableField(value = "pid" )
    private Long pid;

    /**
     * The nine third_sys_callback columns form one group. Its contract id is a Long while its
     * tenant id is a String, so matching either against other ids needs the right type, and
     * nothing in this entity links the group to the bill or signatory columns above.
     */
    @TableField(value = "third_sys_callback_contract_id" )
    private Long thirdSysCallbackContractId;

    @TableField(value = "third_sys_callback_tenant_id" )
    private String thirdSysCallbackTenantId;

    @TableField(value = "third_sys_callback_tenant_name" )
    private String thirdSysCallbackTenantName;

    @TableField(value = "third_sys_callback_sn" )
    private String thirdSysCallbackSn;

    @TableField(value = "third_sys_callback_status" )
    private String thirdSysCallbackStatus;

    @TableField(value = "third_sys_callback_type" )
    private String thirdSysCallbackType;

    @TableField(value = "third_sys_callback_contact" )
    private String thirdSysCallbackContact;

    @TableField(value = "third_sys_callback_operator_name" )
    private String thirdSysCallbackOperatorName;

    @TableField(value = "third_sys_callback_operator_mobile" )
    private String thirdSysCallbackOperatorMobile;

    /**
     * The ten send_bill_sys columns repeat, under their own prefix, this row's bill id and type,
     * signature id and name, actual signatory name and contact, job status, sign result, and start
     * and end time. They keep the same Java types except the two times, which are Strings here.
     */
    @TableField(value = "send_bill_sys_bill_id" )
    private Long sendBillSysBillId;

    @TableField(value = "send_bill_sys_bill_type" )
    private String sendBillSysBillType;

    @TableField(value = "send_bill_sys_signature_id" )
    private Long sendBillSysSignatureId;

    @TableField(value = "send_bill_sys_signature_name" )
    private String sendBillSysSignatureName;

    @TableField(value = "send_bill_sys_actual_signatory_name" )
    private String sendBillSysActualSignatoryName;

    @TableField(value = "send_bill_sys_actual_signatory_contact" )
    private String sendBillSysActualSignatoryContact;

    @TableField(value = "send_bill_sys_job_status" )
    private Integer sendBillSysJobStatus;

    @TableField(value = "send_bill_sys_sign_result" )
    private Integer sendBillSysSignResult;

    /**
     * Kept as text, so any format it arrives in is stored unparsed. Sorting or comparing it as a
     * time needs parsing by the caller, and an unparsable value is not rejected at this layer.
     */
    @TableField(value = "send_bill_sys_start_time" )
    private String sendBillSysStartTime;

    @TableField(value = "send_bill_sys_end_time" )
    private String sendBillSysEndTime;

    /**
     * No length check happens here, so a value longer than the column allows fails or is cut in
     * the database, depending on its settings.
     */
    @TableField(value = "bill_sys_resp" )
    private String billSysResp;

    @TableField(value = "remark" )
    private String remark;


    /**
     * Each hand-written accessor below reads or writes its field directly with no check or
     * conversion, so a setter accepts null or any other value as given. Under MyBatis-Plus's
     * default field strategy, a null field is left out of updateById, so setting null alone does
     * not clear the column.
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
     * Returns the stored Date object itself, not a copy, so calling setTime on the returned value
     * changes this entity's startTime too. The same holds for getEndTime, and the setters keep the
     * caller's object rather than copying it.
     */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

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

    /**
     * Long like billId above, so compare the two with equals, not ==, which compares Long
     * references once values leave the cached range -128 to 127.
     */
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

    public String getSendBillSysStartTime() {
        return sendBillSysStartTime;
    }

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
     * Returns the text exactly as stored, since this class parses none of its structure.
     */
    public String getBillSysResp() {
        return billSysResp;
    }

    public void setBillSysResp(String billSysResp) {
        this.billSysResp = billSysResp;
    }

    /**
     * remark and mark (above) are separate String columns, and each accessor pair touches only its
     * own field, so setting one never changes the other.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
