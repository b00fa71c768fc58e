/*
 * Maps one row of the ejc_hrm_user_add_certificate table to a Java object through MyBatis-Plus
 * annotations: @TableName binds the class to the table and each @TableField binds a field to the
 * named column. The class holds state only. Every getter returns its field and every setter
 * assigns it, with no validation, defaults or derived values, so null or mismatched values pass
 * through unchanged. Certificate type, state, issuing org and each major level are kept as
 * separate name and code columns, which the caller must fill together.
 */
package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * The table name is fixed here rather than derived from the class name, so renaming the class
 * keeps the mapping, while renaming the table means editing this string.
 */
@TableName("ejc_hrm_user_add_certificate")
public class UserCertificateEntity extends BaseEntity {

    /**
     * Java serialization compares this value when reading a serialized instance; changing it makes
     * copies serialized under the old value fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @TableField(value = "bill_code")
    private String billCode;
    @TableField(value = "org_id")
    private Long orgId;
    @TableField(value = "org_name")
    private String orgName;
    /**
     * Boxed Integer, so an unset bill state stays null rather than 0; code that compares it with
     * an int literal unboxes it and throws NullPointerException on null.
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * The creator is declared here with both an id column and a name column, while the updater
     * below is declared by name alone.
     */
    @TableField(value = "create_user_id")
    private Long createUserId;
    @TableField(value = "create_user_name")
    private String createUserName;


    @TableField(value = "update_user_name")
    private String updateUserName;

    /**
     * Plain text key with no reference checked in this class; matching this row to a user relies
     * entirely on the string the caller sets.
     */
    @TableField(value = "user_code")
    private String userCode;


    /**
     * Type, state and issuing org each use two independent fields, a name and a code. No setter
     * updates one from the other, so changing a code without also setting its name leaves the two
     * out of step.
     */
    @TableField(value = "certificate_type_name")
    private String certificateTypeName;

    @TableField(value = "certificate_type_code")
    private String certificateTypeCode;

    @TableField(value = "certificate_code")
    private String certificateCode;

    @TableField(value = "certificate_name")
    private String certificateName;

    @TableField(value = "certificate_obsolete_date")
    private Date certificateObsoleteDate;

    @TableField(value = "certificate_state_name")
    private String certificateStateName;

    @TableField(value = "certificate_state_code")
    private String certificateStateCode;

    @TableField(value = "certificate_org_name")
    private String certificateOrgName;


    @TableField(value = "certificate_org_code")
    private String certificateOrgCode;
    /**
     * Issue, effective and obsolete dates are not compared with each other; an effective date
     * earlier than the issue date, or any null date, is accepted as given.
     */
    @TableField(value = "issue_date")
    private Date issueDate;
    @TableField(value = "effective_date")
    private Date effectiveDate;


    /**
     * The major is held as a name/code pair plus three numbered levels, six independent columns in
     * all; setting a deeper level neither requires nor fills the shallower ones.
     */
    @TableField(value = "major_name")
    private String majorName;
    @TableField(value = "major_code")
    private String majorCode;
    @TableField(value = "major_one_name")
    private String majorOneName;
    @TableField(value = "major_one_code")
    private String majorOneCode;
    @TableField(value = "major_two_name")
    private String majorTwoName;
    @TableField(value = "major_two_code")
    private String majorTwoCode;
    @TableField(value = "major_three_name")
    private String majorThreeName;
    @TableField(value = "major_three_code")
    private String majorThreeCode;

    /**
     * Boxed Long with no initializer, so it is null until setPid is called.
     */
    @TableField(value = "pid")
    private Long pid;
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getCertificateTypeName() {
        return certificateTypeName;
    }

    public void setCertificateTypeName(String certificateTypeName) {
        this.certificateTypeName = certificateTypeName;
    }

    public String getCertificateTypeCode() {
        return certificateTypeCode;
    }

    public void setCertificateTypeCode(String certificateTypeCode) {
        this.certificateTypeCode = certificateTypeCode;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
     * this entity; the setter likewise keeps the caller's Date reference.
     */
    public Date getCertificateObsoleteDate() {
        return certificateObsoleteDate;
    }

    public void setCertificateObsoleteDate(Date certificateObsoleteDate) {
        this.certificateObsoleteDate = certificateObsoleteDate;
    }

    public String getCertificateStateName() {
        return certificateStateName;
    }

    public void setCertificateStateName(String certificateStateName) {
        this.certificateStateName = certificateStateName;
    }

    public String getCertificateStateCode() {
        return certificateStateCode;
    }

    public void setCertificateStateCode(String certificateStateCode) {
        this.certificateStateCode = certificateStateCode;
    }

    public String getCertificateOrgName() {
        return certificateOrgName;
    }

    public void setCertificateOrgName(String certificateOrgName) {
        this.certificateOrgName = certificateOrgName;
    }

    public String getCertificateOrgCode() {
        return certificateOrgCode;
    }

    public void setCertificateOrgCode(String certificateOrgCode) {
        this.certificateOrgCode = certificateOrgCode;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMajorCode() {
        return majorCode;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }

    public String getMajorOneName() {
        return majorOneName;
    }

    public void setMajorOneName(String majorOneName) {
        this.majorOneName = majorOneName;
    }

    public String getMajorOneCode() {
        return majorOneCode;
    }

    public void setMajorOneCode(String majorOneCode) {
        this.majorOneCode = majorOneCode;
    }

    public String getMajorTwoName() {
        return majorTwoName;
    }

    public void setMajorTwoName(String majorTwoName) {
        this.majorTwoName = majorTwoName;
    }

    public String getMajorTwoCode() {
        return majorTwoCode;
    }

    public void setMajorTwoCode(String majorTwoCode) {
        this.majorTwoCode = majorTwoCode;
    }

    public String getMajorThreeName() {
        return majorThreeName;
    }

    public void setMajorThreeName(String majorThreeName) {
        this.majorThreeName = majorThreeName;
    }

    public String getMajorThreeCode() {
        return majorThreeCode;
    }

    public void setMajorThreeCode(String majorThreeCode) {
        this.majorThreeCode = majorThreeCode;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
