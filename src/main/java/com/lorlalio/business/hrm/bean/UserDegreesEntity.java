/*
 * Maps a row of ejc_hrm_user_add_degrees to a Java object through MyBatis-Plus. The row holds
 * degree, study type and degree type as name/code pairs, start and end times, school, remark, bill
 * fields and pid. Accessors only read or assign their fields, so nothing checks that the start
 * comes before the end or that names match codes.
 */
package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * Generated SQL for this entity always targets this table, whatever the class is called.
 */
@TableName("ejc_hrm_user_add_degrees")
public class UserDegreesEntity extends BaseEntity {

    /**
     * Serialization checks this value; changing it breaks loading of instances serialized under
     * the old value.
     */
    private static final long serialVersionUID = 1L;
    @TableField(value = "bill_code")
    private String billCode;
    @TableField(value = "org_id")
    private Long orgId;
    @TableField(value = "org_name")
    private String orgName;
    /**
     * Boxed Integer that stays null until set; unboxing it in an int comparison throws
     * NullPointerException when null.
     */
    @TableField(value = "bill_state")
    private Integer billState;
    @TableField(value = "create_user_id")
    private Long createUserId;
    @TableField(value = "create_user_name")
    private String createUserName;


    @TableField(value = "update_user_name")
    private String updateUserName;

    @TableField(value = "user_code")
    private String userCode;


    /**
     * Degree and study type are each a name field and a code field set separately; no setter
     * derives one from the other.
     */
    @TableField(value = "degrees_name")
    private String degreesName;

    @TableField(value = "degrees_code")
    private String degreesCode;

    @TableField(value = "study_type_name")
    private String studyTypeName;

    @TableField(value = "study_type_code")
    private String studyTypeCode;


    /**
     * No ordering between startTime and endTime is enforced; an end before the start, or a null
     * end, is stored as given.
     */
    @TableField(value = "start_time")
    private Date startTime;
    @TableField(value = "end_time")
    private Date endTime;
    @TableField(value = "school_name")
    private String schoolName;
    @TableField(value = "study_remark")
    private String studyRemark;

    @TableField(value = "degrees_type_name")
    private String degreesTypeName;

    @TableField(value = "degrees_type_code")
    private String degreesTypeCode;
    /**
     * billTypeName has no code companion here, unlike the other name fields in this class.
     */
    @TableField(value = "bill_type_name")
    private String billTypeName;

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

    public String getStudyTypeName() {
        return studyTypeName;
    }

    public void setStudyTypeName(String studyTypeName) {
        this.studyTypeName = studyTypeName;
    }

    public String getStudyTypeCode() {
        return studyTypeCode;
    }

    public void setStudyTypeCode(String studyTypeCode) {
        this.studyTypeCode = studyTypeCode;
    }

    /**
     * Returns the stored Date object rather than a copy, so mutating the result changes this
     * entity; setStartTime likewise keeps the caller's reference.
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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getStudyRemark() {
        return studyRemark;
    }

    public void setStudyRemark(String studyRemark) {
        this.studyRemark = studyRemark;
    }

    public String getDegreesTypeName() {
        return degreesTypeName;
    }

    public void setDegreesTypeName(String degreesTypeName) {
        this.degreesTypeName = degreesTypeName;
    }

    public String getDegreesTypeCode() {
        return degreesTypeCode;
    }

    public void setDegreesTypeCode(String degreesTypeCode) {
        this.degreesTypeCode = degreesTypeCode;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
