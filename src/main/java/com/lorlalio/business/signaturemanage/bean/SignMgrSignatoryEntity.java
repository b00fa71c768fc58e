/*
 * Maps one row of ejc_signmgr_signatory through MyBatis-Plus, with each @TableField naming its
 * column. Many of its columns have the same names and Java types as in ejc_signmgr_log. This side
 * adds signatureContact, signatoryNo, actionNo, actualSignatoryId and acceptTime, plus a block of
 * stamping-layout columns. Fields up to acceptTime use hand-written accessors, while every field
 * from receiverName on gets its getter and setter from Lombok, so renaming a field touches either
 * explicit methods or only the field itself.
 */
package com.lorlalio.business.signaturemanage.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@TableName("ejc_signmgr_signatory")
public class SignMgrSignatoryEntity extends BaseEntity {

    /**
     * Fixed at 1, as in the log entity, so recompiling the class does not by itself make earlier
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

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
     * signatureContact has no column of the same name in ejc_signmgr_log, which keeps only
     * actual_signatory_contact; this class also has that column below.
     */
    @TableField(value = "signature_contact" )
    private String signatureContact;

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

    @TableField(value = "signature_user_ids" )
    private String signatureUserIds;

    /**
     * signatoryNo and actionNo are Strings, so numbers stored in them compare as text. For
     * example, "10" sorts before "9".
     */
    @TableField(value = "signatory_no" )
    private String signatoryNo;

    @TableField(value = "action_no" )
    private String actionNo;

    /**
     * actualSignatoryId is a Long that has no counterpart in the log entity, which records only
     * the actual signatory's name and contact.
     */
    @TableField(value = "actual_signatory_id" )
    private Long actualSignatoryId;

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

    @TableField(value = "start_time" )
    private Date startTime;

    @TableField(value = "end_time" )
    private Date endTime;

    @TableField(value = "pid" )
    private Long pid;

    @TableField(value = "del_flag" )
    private Integer delFlag;

    /**
     * acceptTime is a java.util.Date like startTime and endTime, and its getter returns the stored
     * object, not a copy.
     */
    @TableField(value = "accept_time" )
    private Date acceptTime;

    /** The party's receiver and contact, the action's seal type and where it stamps (see SignatoryRectVO). */
    @Getter @Setter
    @TableField(value = "receiver_name" )
    private String receiverName;

    @Getter @Setter
    @TableField(value = "contact" )
    private String contact;

    @Getter @Setter
    @TableField(value = "seal_type" )
    private String sealType;

    /**
     * offsetX and offsetY are boxed Doubles, so a NULL column reads back as null rather than 0.0.
     * Code that unboxes them must handle null first.
     */
    @Getter @Setter
    @TableField(value = "offset_x" )
    private Double offsetX;

    @Getter @Setter
    @TableField(value = "offset_y" )
    private Double offsetY;

    /**
     * page and keywordIndex are Integer columns that may likewise be null. Nothing here checks
     * their range, so a zero or negative value is stored as given.
     */
    @Getter @Setter
    @TableField(value = "page" )
    private Integer page;

    @Getter @Setter
    @TableField(value = "keywords" )
    private String keywords;

    @Getter @Setter
    @TableField(value = "keyword_index" )
    private Integer keywordIndex;

    /**
     * Lombok names the getter of this Boolean field getTimeStampFlag, not isTimeStampFlag, because
     * the is-prefix applies only to primitive boolean. The same holds for acrossFlag.
     */
    @Getter @Setter
    @TableField(value = "time_stamp_flag" )
    private Boolean timeStampFlag;

    @Getter @Setter
    @TableField(value = "time_stamp_key_words" )
    private String timeStampKeyWords;

    @Getter @Setter
    @TableField(value = "across_flag" )
    private Boolean acrossFlag;

    /**
     * acrossSetting is free text that this class does not parse, so its format is kept only by the
     * code that sets it.
     */
    @Getter @Setter
    @TableField(value = "across_setting" )
    private String acrossSetting;


    /**
     * Each hand-written accessor reads or writes its field directly, and the setters accept null
     * or any other value without checks.
     */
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

    public String getSignatureContact() {
        return signatureContact;
    }

    public void setSignatureContact(String signatureContact) {
        this.signatureContact = signatureContact;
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

    public String getSignatoryNo() {
        return signatoryNo;
    }

    public void setSignatoryNo(String signatoryNo) {
        this.signatoryNo = signatoryNo;
    }

    public String getActionNo() {
        return actionNo;
    }

    public void setActionNo(String actionNo) {
        this.actionNo = actionNo;
    }

    public Long getActualSignatoryId() {
        return actualSignatoryId;
    }

    public void setActualSignatoryId(Long actualSignatoryId) {
        this.actualSignatoryId = actualSignatoryId;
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

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public Date getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(Date acceptTime) {
        this.acceptTime = acceptTime;
    }
}
