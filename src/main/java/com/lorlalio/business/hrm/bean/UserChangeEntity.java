/*
 * Maps a row of ejc_hrm_user_change to a Java object through MyBatis-Plus. The row records a
 * user's attributes together with paired old_ and new_ values for org, department, post, user
 * type, post number and social org, plus change type, times, reason and bill fields. Besides the
 * column-backed fields, the class carries a list of UserChangeJobDetailEntity objects that is
 * excluded from the table mapping and tagged with @SubEntity naming userChangeJobDetailService.
 * All accessors just read or assign their field, so no old/new comparison, validation or
 * derivation happens in this class.
 */
package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fixes the table MyBatis-Plus uses for this entity, independent of the class name and of the
 * tableName field, which is only a column value.
 */
@TableName("ejc_hrm_user_change")
public class UserChangeEntity extends BaseEntity {

    /**
     * exist = false tells MyBatis-Plus that no column backs this list. It is therefore left out of
     * the insert, update and select statements generated for ejc_hrm_user_change, and its rows are
     * not read or written through this table's mapping.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "userChangeJobDetailService")
    private List<UserChangeJobDetailEntity> userChangeJobDetailList = new ArrayList<UserChangeJobDetailEntity>();

    /**
     * Kept fixed so Java serialization accepts previously serialized instances; changing it makes
     * those fail to load.
     */
    private static final long serialVersionUID = 1L;
    @TableField(value = "bill_code")
    private String billCode;
    @TableField(value = "org_id")
    private Long orgId;
    @TableField(value = "org_name")
    private String orgName;
    /**
     * Boxed Integer, so it can be null; comparing it with an int literal unboxes it and throws
     * NullPointerException in that case.
     */
    @TableField(value = "bill_state")
    private Integer billState;
    @TableField(value = "create_user_id")
    private Long createUserId;
    /**
     * The creator has both an id column and a name column here, while the updater below has only a
     * name.
     */
    @TableField(value = "create_user_name")
    private String createUserName;
    @TableField(value = "update_user_name")
    private String updateUserName;
    /**
     * userCode, userNum and baseCode are three separate text columns; nothing here keeps them
     * consistent with one another or with any user record.
     */
    @TableField(value = "user_code")
    private String userCode;

    @TableField(value = "user_num")
    private String userNum;
    @TableField(value = "base_code")
    private String baseCode;

    /**
     * Each old_ org, dept and post field has a new_ counterpart, each as a name plus a code. The
     * class never compares the two sides, so a record whose old and new values are equal, or whose
     * name disagrees with its code, is accepted.
     */
    @TableField(value = "old_org_name")
    private String oldOrgName;
    @TableField(value = "old_dept_name")
    private String oldDeptName;
    @TableField(value = "old_post_name")
    private String oldPostName;
    @TableField(value = "old_org_code")
    private String oldOrgCode;
    @TableField(value = "old_dept_code")
    private String oldDeptCode;
    @TableField(value = "old_post_code")
    private String oldPostCode;
    /**
     * Name, sex, age, degree, job title and certificate are stored on this row as flat text, with
     * no reference to any UserCertificateEntity or UserDegreesEntity row, so keeping them in step
     * is up to the code that fills them.
     */
    @TableField(value = "user_name")
    private String userName;
    @TableField(value = "sex_name")
    private String sexName;
    @TableField(value = "sex_code")
    private String sexCode;

    /**
     * age is a String, so no numeric range is enforced and ordering on it is textual. For example,
     * "9" sorts after "10" because '9' is greater than '1', so parse the value before comparing
     * ages.
     */
    @TableField(value = "age")
    private String age;


    @TableField(value = "degrees_name")
    private String degreesName;

    @TableField(value = "degrees_code")
    private String degreesCode;

    @TableField(value = "job_title_name")
    private String jobTitleName;

    @TableField(value = "job_title_code")
    private String jobTitleCode;

    @TableField(value = "certificate_name")
    private String certificateName;

    @TableField(value = "certificate_code")
    private String certificateCode;


    /**
     * User type also has old_ and new_ name/code pairs; nothing here requires either side to be
     * set or to differ.
     */
    @TableField(value = "old_user_type_name")
    private String oldUserTypeName;

    @TableField(value = "old_user_type_code")
    private String oldUserTypeCode;

    @TableField(value = "new_user_type_name")
    private String newUserTypeName;

    @TableField(value = "new_user_type_code")
    private String newUserTypeCode;
    @TableField(value = "new_org_name")
    private String newOrgName;
    @TableField(value = "new_dept_name")
    private String newDeptName;
    @TableField(value = "new_post_name")
    private String newPostName;
    @TableField(value = "new_org_code")
    private String newOrgCode;
    @TableField(value = "new_dept_code")
    private String newDeptCode;
    @TableField(value = "new_post_code")
    private String newPostCode;


    /**
     * Post number and social org follow the same old_/new_ name/code pattern, four fields each,
     * all independent and nullable.
     */
    @TableField(value = "old_post_num_name")
    private String oldPostNumName;
    @TableField(value = "old_post_num_code")
    private String oldPostNumCode;
    @TableField(value = "new_post_num_name")
    private String newPostNumName;
    @TableField(value = "new_post_num_code")
    private String newPostNumCode;

    @TableField(value = "old_social_org_name")
    private String oldSocialOrgName;
    @TableField(value = "old_social_org_code")
    private String oldSocialOrgCode;
    @TableField(value = "new_social_org_name")
    private String newSocialOrgName;
    @TableField(value = "new_social_org_code")
    private String newSocialOrgCode;

    /**
     * changeTime and submitTime are separate Date columns with no ordering enforced between them;
     * a submit time earlier than the change time is accepted.
     */
    @TableField(value = "change_time")
    private Date changeTime;

    /**
     * Change type is a name/code pair set independently like the others; no setter checks the code
     * against a known list.
     */
    @TableField(value = "change_type_name")
    private String changeTypeName;

    @TableField(value = "change_type_code")
    private String changeTypeCode;

    /**
     * bpmRemark and changeReason are free text with no length or content check in this class.
     */
    @TableField(value = "bpm_remark")
    private String bpmRemark;

    @TableField(value = "change_reason")
    private String changeReason;

    /**
     * billTypeName has no matching code field in this class, unlike most name fields above.
     */
    @TableField(value = "bill_type_name")
    private String billTypeName;

    @TableField(value = "submit_time")
    private Date submitTime;

    /**
     * idCard is plain text with no format or checksum validation in this class; whatever string is
     * set is stored.
     */
    @TableField(value = "id_card")
    private String idCard;

    @TableField(value = "table_name")
    private String tableName;


    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from the result changes this
     * entity's detail list directly.
     */
    public List<UserChangeJobDetailEntity> getUserChangeJobDetailList() {
        return userChangeJobDetailList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here. Passing null
     * replaces the empty default, and the getter then returns null.
     */
    public void setUserChangeJobDetailList(List<UserChangeJobDetailEntity> userChangeJobDetailList) {
        this.userChangeJobDetailList = userChangeJobDetailList;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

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

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getBaseCode() {
        return baseCode;
    }

    public void setBaseCode(String baseCode) {
        this.baseCode = baseCode;
    }

    public String getOldOrgName() {
        return oldOrgName;
    }

    public void setOldOrgName(String oldOrgName) {
        this.oldOrgName = oldOrgName;
    }

    public String getOldDeptName() {
        return oldDeptName;
    }

    public void setOldDeptName(String oldDeptName) {
        this.oldDeptName = oldDeptName;
    }

    public String getOldPostName() {
        return oldPostName;
    }

    public void setOldPostName(String oldPostName) {
        this.oldPostName = oldPostName;
    }

    public String getOldOrgCode() {
        return oldOrgCode;
    }

    public void setOldOrgCode(String oldOrgCode) {
        this.oldOrgCode = oldOrgCode;
    }

    public String getOldDeptCode() {
        return oldDeptCode;
    }

    public void setOldDeptCode(String oldDeptCode) {
        this.oldDeptCode = oldDeptCode;
    }

    public String getOldPostCode() {
        return oldPostCode;
    }

    public void setOldPostCode(String oldPostCode) {
        this.oldPostCode = oldPostCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getSexCode() {
        return sexCode;
    }

    public void setSexCode(String sexCode) {
        this.sexCode = sexCode;
    }

    /**
     * May return null, and the value is text, so callers must parse it before doing any
     * arithmetic.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDegreesName() {
        return degreesName;
    }

    public void setDegreesName(String degreesName) {
        this.degreesName = degreesName;
    }

    public String getDegreesCode() {
        return degreesCode;
    }

    public void setDegreesCode(String degreesCode) {
        this.degreesCode = degreesCode;
    }

    public String getJobTitleName() {
        return jobTitleName;
    }

    public void setJobTitleName(String jobTitleName) {
        this.jobTitleName = jobTitleName;
    }

    public String getJobTitleCode() {
        return jobTitleCode;
    }

    public void setJobTitleCode(String jobTitleCode) {
        this.jobTitleCode = jobTitleCode;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getOldUserTypeName() {
        return oldUserTypeName;
    }

    public void setOldUserTypeName(String oldUserTypeName) {
        this.oldUserTypeName = oldUserTypeName;
    }

    public String getOldUserTypeCode() {
        return oldUserTypeCode;
    }

    public void setOldUserTypeCode(String oldUserTypeCode) {
        this.oldUserTypeCode = oldUserTypeCode;
    }

    public String getNewUserTypeName() {
        return newUserTypeName;
    }

    public void setNewUserTypeName(String newUserTypeName) {
        this.newUserTypeName = newUserTypeName;
    }

    public String getNewUserTypeCode() {
        return newUserTypeCode;
    }

    public void setNewUserTypeCode(String newUserTypeCode) {
        this.newUserTypeCode = newUserTypeCode;
    }

    public String getNewOrgName() {
        return newOrgName;
    }

    public void setNewOrgName(String newOrgName) {
        this.newOrgName = newOrgName;
    }

    public String getNewDeptName() {
        return newDeptName;
    }

    public void setNewDeptName(String newDeptName) {
        this.newDeptName = newDeptName;
    }

    public String getNewPostName() {
        return newPostName;
    }

    public void setNewPostName(String newPostName) {
        this.newPostName = newPostName;
    }

    public String getNewOrgCode() {
        return newOrgCode;
    }

    public void setNewOrgCode(String newOrgCode) {
        this.newOrgCode = newOrgCode;
    }

    public String getNewDeptCode() {
        return newDeptCode;
    }

    public void setNewDeptCode(String newDeptCode) {
        this.newDeptCode = newDeptCode;
    }

    public String getNewPostCode() {
        return newPostCode;
    }

    public void setNewPostCode(String newPostCode) {
        this.newPostCode = newPostCode;
    }

    public String getOldPostNumName() {
        return oldPostNumName;
    }

    public void setOldPostNumName(String oldPostNumName) {
        this.oldPostNumName = oldPostNumName;
    }

    public String getOldPostNumCode() {
        return oldPostNumCode;
    }

    public void setOldPostNumCode(String oldPostNumCode) {
        this.oldPostNumCode = oldPostNumCode;
    }

    public String getNewPostNumName() {
        return newPostNumName;
    }

    public void setNewPostNumName(String newPostNumName) {
        this.newPostNumName = newPostNumName;
    }

    public String getNewPostNumCode() {
        return newPostNumCode;
    }

    public void setNewPostNumCode(String newPostNumCode) {
        this.newPostNumCode = newPostNumCode;
    }

    public String getOldSocialOrgName() {
        return oldSocialOrgName;
    }

    public void setOldSocialOrgName(String oldSocialOrgName) {
        this.oldSocialOrgName = oldSocialOrgName;
    }

    public String getOldSocialOrgCode() {
        return oldSocialOrgCode;
    }

    public void setOldSocialOrgCode(String oldSocialOrgCode) {
        this.oldSocialOrgCode = oldSocialOrgCode;
    }

    public String getNewSocialOrgName() {
        return newSocialOrgName;
    }

    public void setNewSocialOrgName(String newSocialOrgName) {
        this.newSocialOrgName = newSocialOrgName;
    }

    public String getNewSocialOrgCode() {
        return newSocialOrgCode;
    }

    public void setNewSocialOrgCode(String newSocialOrgCode) {
        this.newSocialOrgCode = newSocialOrgCode;
    }

    /**
     * Returns the stored Date itself, so mutating it alters this entity; the same holds for
     * getSubmitTime, and the setters keep the caller's Date.
     */
    public Date getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(Date changeTime) {
        this.changeTime = changeTime;
    }

    public String getChangeTypeName() {
        return changeTypeName;
    }

    public void setChangeTypeName(String changeTypeName) {
        this.changeTypeName = changeTypeName;
    }

    public String getChangeTypeCode() {
        return changeTypeCode;
    }

    public void setChangeTypeCode(String changeTypeCode) {
        this.changeTypeCode = changeTypeCode;
    }

    public String getBpmRemark() {
        return bpmRemark;
    }

    public void setBpmRemark(String bpmRemark) {
        this.bpmRemark = bpmRemark;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public Date getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }
}
