/*
 * Holds one roster add or adjust bill for a single employee as a MyBatis-Plus entity mapped to
 * table ejc_hrm_user_add. Its columns cover the bill header, the person's identifiers, current
 * organization, department and post placement, personal and social-insurance details, and change
 * information, each bound to a column by an explicit @TableField name. Five lists marked exist =
 * false carry child records outside the table mapping: experience, degrees, certificates, files
 * and job entries. Each list is tagged with @SubEntity naming the service bean for its child type.
 * Many attributes come as a name and code pair stored side by side, and nothing checks that the
 * two agree. All accessors plainly read or assign fields with no validation, conversion or
 * defensive copying.
 */
package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description 员工花名册新增调整单
 */
@TableName("ejc_hrm_user_add")
public class UserAddEntity extends BaseEntity {

    /**
     * Fixed serialization version id. If instances are serialized, changing it makes older
     * serialized forms fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务编码
     */
    @TableField("bill_code")
    private String billCode;

    /**
     * 所属单位Id
     */
    @TableField("org_id")
    private Long orgId;

    /**
     * 所属单位名称
     */
    @TableField("org_name")
    private String orgName;

    /**
     * 单据状态
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * 创建人Id
     */
    @TableField("create_user_id")
    private Long createUserId;

    /**
     * 创建人名称
     */
    @TableField("create_user_name")
    private String createUserName;

    /**
     * 修改人名称
     */
    @TableField("update_user_name")
    private String updateUserName;

    /**
     * 人員ID
     */
    @TableField("user_code")
    private String userCode;

    /**
     * 员工编号
     */
    @TableField("user_num")
    private String userNum;

    /**
     * 人员信息主表
     */
    @TableField("base_code")
    private String baseCode;

    /**
     * 现组织名称
     */
    @TableField("old_org_name")
    private String oldOrgName;

    /**
     * 现部门名称
     */
    @TableField("old_dept_name")
    private String oldDeptName;

    /**
     * 现岗位名称
     */
    @TableField("old_post_name")
    private String oldPostName;

    /**
     * 现组织编码
     */
    @TableField("old_org_code")
    private String oldOrgCode;

    /**
     * 现部门编码
     */
    @TableField("old_dept_code")
    private String oldDeptCode;

    /**
     * 现岗位编码
     */
    @TableField("old_post_code")
    private String oldPostCode;

    /**
     * 现岗位职数
     */
    @TableField("old_post_num_name")
    private String oldPostNumName;

    /**
     * 现岗位职数编码
     */
    @TableField("old_post_num_code")
    private String oldPostNumCode;

    /**
     * 岗位职级名称
     */
    @TableField("post_level_name")
    private String postLevelName;

    /**
     * 岗位职级编码
     */
    @TableField("post_level_code")
    private String postLevelCode;

    /**
     * 姓名
     */
    @TableField("user_name")
    private String userName;

    /**
     * 性别名
     */
    @TableField("sex_name")
    private String sexName;

    /**
     * 性别码
     */
    @TableField("sex_code")
    private String sexCode;

    /**
     * 年龄
     */
    @TableField("age")
    private String age;

    /**
     * 出生日期
     */
    @TableField("birth")
    private Date birth;

    /**
     * 参加工作时间
     */
    @TableField("job_start_time")
    private Date jobStartTime;

    /**
     * 入司时间
     */
    @TableField("join_time")
    private Date joinTime;

    /**
     * 民族名称
     */
    @TableField("nation_name")
    private String nationName;

    /**
     * 民族编码
     */
    @TableField("nation_code")
    private String nationCode;

    /**
     * 籍贯名称
     */
    @TableField("native_name")
    private String nativeName;

    /**
     * 籍贯编码
     */
    @TableField("native_code")
    private String nativeCode;

    /**
     * 婚姻状态名称
     */
    @TableField("marry_name")
    private String marryName;

    /**
     * 婚姻状态编码
     */
    @TableField("marry_code")
    private String marryCode;

    /**
     * 家庭住址
     */
    @TableField("address")
    private String address;

    /**
     * 员工类型名称
     */
    @TableField("old_user_type_name")
    private String oldUserTypeName;

    /**
     * 员工类型编码
     */
    @TableField("old_user_type_code")
    private String oldUserTypeCode;

    /**
     * 现社保缴纳机构
     */
    @TableField("old_social_org_name")
    private String oldSocialOrgName;

    /**
     * 现社保缴纳机构
     */
    @TableField("old_social_org_code")
    private String oldSocialOrgCode;

    /**
     * 社会保险开始日期
     */
    @TableField("social_strat_time")
    private Date socialStratTime;

    /**
     * 社保基数
     */
    @TableField("social_base")
    private BigDecimal socialBase;

    /**
     * 身份证号码
     */
    @TableField("id_card")
    private String idCard;

    /**
     * 身份证有效期（止）
     */
    @TableField("id_card_end_time")
    private Date idCardEndTime;

    /**
     * 政治面貌名称
     */
    @TableField("politics_status_name")
    private String politicsStatusName;

    /**
     * 政治面貌编码
     */
    @TableField("politics_status_code")
    private String politicsStatusCode;

    /**
     * 入党（团）时间
     */
    @TableField("join_political_time")
    private Date joinPoliticalTime;

    /**
     * 手机号码
     */
    @TableField("mobile_phone")
    private String mobilePhone;

    /**
     * 邮箱
     */
    @TableField("email")
    private String email;

    /**
     * 联系人姓名
     */
    @TableField("linkman")
    private String linkman;

    /**
     * 联系人电话
     */
    @TableField("linkman_phone")
    private String linkmanPhone;

    /**
     * 学历名称
     */
    @TableField("degrees_name")
    private String degreesName;

    /**
     * 学历编码
     */
    @TableField("degrees_code")
    private String degreesCode;

    /**
     * 职称名称
     */
    @TableField("job_title_name")
    private String jobTitleName;

    /**
     * 职称编码
     */
    @TableField("job_title_code")
    private String jobTitleCode;

    /**
     * 变动日期
     */
    @TableField("change_time")
    private Date changeTime;

    /**
     * 变动类型
     */
    @TableField("change_type_name")
    private String changeTypeName;

    /**
     * 变动类型
     */
    @TableField("change_type_code")
    private String changeTypeCode;

    /**
     * 驳回原因联入的标记字段
     */
    @TableField("bpm_remark")
    private String bpmRemark;

    /**
     * 变动原因
     */
    @TableField("change_reason")
    private String changeReason;

    /**
     * 单据类型名称
     */
    @TableField("bill_type_name")
    private String billTypeName;

    /**
     * 提交时间
     */
    @TableField("submit_time")
    private Date submitTime;

    @TableField(exist = false)
    @SubEntity(serviceName = "userExperienceService")
    private List<UserExperienceEntity> userExperienceList = new ArrayList<UserExperienceEntity>();

    /**
     * Education records follow the same pattern and are associated with userDegreesService. They
     * are separate from the degreesName and degreesCode columns, which hold a single value on the
     * main row and are not derived from this list anywhere in this class.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "userDegreesService")
    private List<UserDegreesEntity> userDegreesList = new ArrayList<UserDegreesEntity>();

    @TableField(exist = false)
    @SubEntity(serviceName = "userCertificateService")
    private List<UserCertificateEntity> userCertificateList = new ArrayList<UserCertificateEntity>();

    /**
     * Attached file records are excluded from the table mapping and tied to userFileService. Like
     * the other child lists, this is a mutable ArrayList shared with whoever calls the getter.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "userFileService")
    private List<UserFileEntity> userFileList = new ArrayList<UserFileEntity>();


    @TableField("table_name")
    private String tableName;

    /**
     * The add_type column is a free String. This class defines no allowed values, so any text,
     * including null, is stored as given.
     */
    @TableField("add_type")
    private String addType;

    public String getAddType() {
        return addType;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Job entries form the fifth child list, tied to userAddJobService and excluded from the table
     * like the others. It starts empty, and the setter below may swap in any list, including null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "userAddJobService")
    private List<UserAddJobEntity> userAddJobList = new ArrayList<UserAddJobEntity>();

    /**
     * Returns the live list, so elements added through it become this entity's job entries with no
     * copy in between.
     */
    public List<UserAddJobEntity> getUserAddJobList() {
        return userAddJobList;
    }

    public void setUserAddJobList(List<UserAddJobEntity> userAddJobList) {
        this.userAddJobList = userAddJobList;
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

    /**
     * userCode, userNum and baseCode are three separate String identifiers for the person. This
     * class stores each one independently and never derives one from another, so nothing here
     * keeps them consistent when one changes.
     */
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

    /**
     * The old* placement fields come as name and code pairs for organization, department, post and
     * post count. Each setter writes only its own field, so setting oldOrgCode to a new value
     * leaves oldOrgName showing the previous organization until it is set too.
     */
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

    public String getPostLevelName() {
        return postLevelName;
    }

    public void setPostLevelName(String postLevelName) {
        this.postLevelName = postLevelName;
    }

    public String getPostLevelCode() {
        return postLevelCode;
    }

    public void setPostLevelCode(String postLevelCode) {
        this.postLevelCode = postLevelCode;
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
     * age is a String column and birth is a separate Date. Neither is computed from the other
     * here, so a birth date and an age that disagree are both stored as set.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Returns the stored mutable Date itself, so calling setTime on the result alters this
     * entity's birth date. The same holds for every Date getter and setter in this class, none of
     * which copy.
     */
    public Date getBirth() {
        return birth;
    }

    public void setBirth(Date birth) {
        this.birth = birth;
    }

    public Date getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(Date jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public Date getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(Date joinTime) {
        this.joinTime = joinTime;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    public String getNativeCode() {
        return nativeCode;
    }

    public void setNativeCode(String nativeCode) {
        this.nativeCode = nativeCode;
    }

    public String getMarryName() {
        return marryName;
    }

    public void setMarryName(String marryName) {
        this.marryName = marryName;
    }

    public String getMarryCode() {
        return marryCode;
    }

    public void setMarryCode(String marryCode) {
        this.marryCode = marryCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public Date getSocialStratTime() {
        return socialStratTime;
    }

    public void setSocialStratTime(Date socialStratTime) {
        this.socialStratTime = socialStratTime;
    }

    /**
     * socialBase is a BigDecimal, so compare values with compareTo rather than equals. For
     * example, new BigDecimal("5000.0").equals(new BigDecimal("5000.00")) is false because the
     * scales differ, while compareTo returns 0. A null here means no base was set.
     */
    public BigDecimal getSocialBase() {
        return socialBase;
    }

    public void setSocialBase(BigDecimal socialBase) {
        this.socialBase = socialBase;
    }

    /**
     * The ID card number is a plain String with no format or checksum check in this class.
     * idCardEndTime is stored independently and not compared with any other date here.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public Date getIdCardEndTime() {
        return idCardEndTime;
    }

    public void setIdCardEndTime(Date idCardEndTime) {
        this.idCardEndTime = idCardEndTime;
    }

    public String getPoliticsStatusName() {
        return politicsStatusName;
    }

    public void setPoliticsStatusName(String politicsStatusName) {
        this.politicsStatusName = politicsStatusName;
    }

    public String getPoliticsStatusCode() {
        return politicsStatusCode;
    }

    public void setPoliticsStatusCode(String politicsStatusCode) {
        this.politicsStatusCode = politicsStatusCode;
    }

    public Date getJoinPoliticalTime() {
        return joinPoliticalTime;
    }

    public void setJoinPoliticalTime(Date joinPoliticalTime) {
        this.joinPoliticalTime = joinPoliticalTime;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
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

    public Date getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(Date changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * changeTypeName and changeTypeCode are set separately, and nothing here looks one up from the
     * other.
     */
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

    /**
     * submitTime is only stored. This class never assigns it itself, so it stays null until a
     * caller calls this setter.
     */
    public Date getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * Like the other child-list getters, this returns the list object the entity holds, so callers
     * that add elements change the entity's own child records.
     */
    public List<UserExperienceEntity> getUserExperienceList() {
        return userExperienceList;
    }

    public void setUserExperienceList(List<UserExperienceEntity> userExperienceList) {
        this.userExperienceList = userExperienceList;
    }

    public List<UserDegreesEntity> getUserDegreesList() {
        return userDegreesList;
    }

    public void setUserDegreesList(List<UserDegreesEntity> userDegreesList) {
        this.userDegreesList = userDegreesList;
    }

    public List<UserCertificateEntity> getUserCertificateList() {
        return userCertificateList;
    }

    public void setUserCertificateList(List<UserCertificateEntity> userCertificateList) {
        this.userCertificateList = userCertificateList;
    }

    public List<UserFileEntity> getUserFileList() {
        return userFileList;
    }

    /**
     * Replacing a child list with null removes the empty-list default, so later callers of
     * getUserFileList must handle null.
     */
    public void setUserFileList(List<UserFileEntity> userFileList) {
        this.userFileList = userFileList;
    }
}
