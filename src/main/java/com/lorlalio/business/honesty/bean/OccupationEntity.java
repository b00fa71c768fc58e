/*
 * Maps one row of table ejc_honesty_occupation to a Java object through MyBatis-Plus, with each
 * scalar field bound to the column named in its TableField annotation. The four List fields are
 * marked exist=false, so MyBatis-Plus does not map them to columns. Each of them carries a
 * SubEntity annotation naming a service and holds rows of the award, file, performance or
 * qualification child entities. Every Date field has a Jackson JsonFormat that writes and reads it
 * as yyyy-MM-dd in GMT+8. Code and name pairs such as area/areaName, postId/postName and
 * orgId/orgName are separate fields that no accessor keeps in step.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description: 职业注册资格
 */
@TableName("ejc_honesty_occupation")
public class OccupationEntity extends BaseEntity {
    /**
     * Fixed version id for Java serialization; changing it makes data written under the old value
     * fail to read back with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 人员id
     */
    @TableField(value = "employee_id")
    private Long employeeId;
    /**
     * 姓名
     */
    @TableField(value = "employee_name")
    private String employeeName;
    /**
     * 性别
     */
    @TableField(value = "sex")
    private String sex;
    /**
     * 离岗标识
     */
    @TableField(value = "end_flag")
    private String endFlag;
    /**
     * 身份证到期时间
     */
    @TableField(value = "idcard_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date idcardDate;
    /**
     * 身份证
     */
    @TableField(value = "idcard")
    private String idcard;
    /**
     * 地区
     */
    @TableField(value = "area")
    private String area;
    /**
     * 地区名称
     */
    @TableField(value = "area_name")
    private String areaName;
    /**
     * 出生年月
     */
    @TableField(value = "birthday")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date birthday;
    /**
     * 手机号
     */
    @TableField(value = "mobile_phone")
    private String mobilePhone;
    /**
     * 固定电话
     */
    @TableField(value = "firm_phone")
    private String firmPhone;
    /**
     * 邮政编码
     */
    @TableField(value = "zip_code")
    private String zipCode;
    /**
     * 进单位时间
     */
    @TableField(value = "in_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date inDate;
    /**
     * 学历
     */
    @TableField(value = "edu_background")
    private Long eduBackground;
    /**
     * 学历名称
     */
    @TableField(value = "edu_background_name")
    private String eduBackgroundName;
    /**
     * 毕业学校
     */
    @TableField(value = "graduate_school")
    private String graduateSchool;
    /**
     * 专业
     */
    @TableField(value = "major")
    private String major;
    /**
     * 在岗状态
     */
    @TableField(value = "employee_status")
    private Long employeeStatus;
    /**
     * 在岗状态名称
     */
    @TableField(value = "employee_status_name")
    private String employeeStatusName;
    /**
     * 入职岗位
     */
    @TableField(value = "post_id")
    private Long postId;
    /**
     * 入职岗位名称
     */
    @TableField(value = "post_name")
    private String postName;
    /**
     * 从业开始日期
     */
    @TableField(value = "begin_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date beginDate;
    /**
     * 从业开始年份
     */
    @TableField(value = "begin_year")
    private String beginYear;
    /**
     * 使用状态
     */
    @TableField(value = "use_status")
    private String useStatus;
    /**
     * 社保单位
     */
    @TableField(value = "social_security_firm")
    private String socialSecurityFirm;
    /**
     * 社保日期
     */
    @TableField(value = "social_security_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date socialSecurityDate;
    /**
     * 合同公司
     */
    @TableField(value = "contract_firm")
    private String contractFirm;
    /**
     * 合同开始日期
     */
    @TableField(value = "contract_begin_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date contractBeginDate;
    /**
     * Uses the same yyyy-MM-dd, GMT+8 JSON rendering as the contract begin date; the order of the
     * two annotations has no effect. Nothing here checks that this date falls after
     * contractBeginDate.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField(value = "contract_end_date")
    private Date contractEndDate;
    /**
     * 银行账户
     */
    @TableField(value = "bank_account")
    private String bankAccount;
    /**
     * 银行账号
     */
    @TableField(value = "account_num")
    private String accountNum;
    /**
     * 工号
     */
    @TableField(value = "job_id")
    private String jobId;
    /**
     * 岗位名称
     */
    @TableField(value = "job_name")
    private String jobName;
    /**
     * 通讯地址
     */
    @TableField(value = "postal_address")
    private String postalAddress;
    /**
     * 工作经历
     */
    @TableField(value = "job_experience")
    private String jobExperience;
    /**
     * 档案编号
     */
    @TableField(value = "bill_code")
    private String billCode;
    /**
     * 所属组织
     */
    @TableField(value = "org_id")
    private Long orgId;
    /**
     * 所属组织
     */
    @TableField(value = "org_name")
    private String orgName;
    /**
     * 提交状态
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * 资格名称
     */
    @TableField(value = "qualification_names")
    private String qualificationNames;

    /**
     * 从表-职业注册员工-奖惩信息子表
     */
    @TableField(exist=false)
    @SubEntity(serviceName = "occupationAwardsService")
    private List<OccupationAwardsEntity> occupationAwardsList = new ArrayList<>();

    /**
     * 从表-职业注册员工-档案明细子表
     */
    @TableField(exist=false)
    @SubEntity(serviceName = "occupationFileService")
    private List<OccupationFileEntity> occupationFileList = new ArrayList<>();

    /**
     * 从表-职业注册员工-工程业绩子表
     */
    @TableField(exist=false)
    @SubEntity(serviceName = "occupationPerformanceService")
    private List<OccupationPerformanceEntity> occupationPerformanceList = new ArrayList<>();

    /**
     * 从表-职业注册员工-注册资格证书子表
     */
    @TableField(exist=false)
    @SubEntity(serviceName = "occupationQualificationService")
    private List<OccupationQualificationEntity> occupationQualificationList = new ArrayList<>();

    /**
     * Boxed Long that stays null until set; a caller that unboxes it into a long before a value is
     * assigned gets a NullPointerException.
     */
    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEndFlag() {
        return endFlag;
    }

    public void setEndFlag(String endFlag) {
        this.endFlag = endFlag;
    }

    /**
     * Returns the entity's own Date instance, not a copy, so calling setTime on the result changes
     * this entity too. On JSON output, only the GMT+8 calendar day survives. For example, an
     * instant at 20:00 UTC is written as the following day, because GMT+8 is eight hours ahead.
     */
    public Date getIdcardDate() {
        return idcardDate;
    }

    public void setIdcardDate(Date idcardDate) {
        this.idcardDate = idcardDate;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Holds a display name kept apart from the area code; setArea leaves this value untouched, so
     * the caller must set both together.
     */
    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getFirmPhone() {
        return firmPhone;
    }

    public void setFirmPhone(String firmPhone) {
        this.firmPhone = firmPhone;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public Date getInDate() {
        return inDate;
    }

    public void setInDate(Date inDate) {
        this.inDate = inDate;
    }

    /**
     * Stores the education level as a numeric code, while the readable text lives in
     * eduBackgroundName; the two setters write independently.
     */
    public Long getEduBackground() {
        return eduBackground;
    }

    public void setEduBackground(Long eduBackground) {
        this.eduBackground = eduBackground;
    }

    public String getEduBackgroundName() {
        return eduBackgroundName;
    }

    public void setEduBackgroundName(String eduBackgroundName) {
        this.eduBackgroundName = eduBackgroundName;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    /**
     * The in-post status is a Long code with a separate name field. It is also separate from the
     * String endFlag, and no accessor links or checks the two.
     */
    public Long getEmployeeStatus() {
        return employeeStatus;
    }

    public void setEmployeeStatus(Long employeeStatus) {
        this.employeeStatus = employeeStatus;
    }

    public String getEmployeeStatusName() {
        return employeeStatusName;
    }

    public void setEmployeeStatusName(String employeeStatusName) {
        this.employeeStatusName = employeeStatusName;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    /**
     * The start date is independent of beginYear; setting a date here does not derive or update
     * the year string, so both must be written to stay consistent.
     */
    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginYear() {
        return beginYear;
    }

    public void setBeginYear(String beginYear) {
        this.beginYear = beginYear;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public String getSocialSecurityFirm() {
        return socialSecurityFirm;
    }

    public void setSocialSecurityFirm(String socialSecurityFirm) {
        this.socialSecurityFirm = socialSecurityFirm;
    }

    /**
     * Returns the stored Date object itself, so changes made through the returned reference alter
     * the entity.
     */
    public Date getSocialSecurityDate() {
        return socialSecurityDate;
    }

    public void setSocialSecurityDate(Date socialSecurityDate) {
        this.socialSecurityDate = socialSecurityDate;
    }

    public String getContractFirm() {
        return contractFirm;
    }

    public void setContractFirm(String contractFirm) {
        this.contractFirm = contractFirm;
    }

    /**
     * Same shared-reference behaviour as the other Date getters. Nothing here compares it with
     * contractEndDate.
     */
    public Date getContractBeginDate() {
        return contractBeginDate;
    }

    public void setContractBeginDate(Date contractBeginDate) {
        this.contractBeginDate = contractBeginDate;
    }

    public Date getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(Date contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public String getJobExperience() {
        return jobExperience;
    }

    public void setJobExperience(String jobExperience) {
        this.jobExperience = jobExperience;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * The organisation id is paired with orgName; neither setter looks the other up.
     */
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

    /**
     * Boxed Integer that may be null before a submit state is assigned; compare it with equals
     * rather than == outside the small cached range.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * This string is stored in its own column and is not computed from
     * occupationQualificationList. Replacing or editing that list leaves this value as it was.
     */
    public String getQualificationNames() {
        return qualificationNames;
    }

    public void setQualificationNames(String qualificationNames) {
        this.qualificationNames = qualificationNames;
    }

    /**
     * Starts as an empty ArrayList, so it is non-null until a setter replaces it. The caller gets
     * the live list, so adding or removing items changes this entity's child rows directly.
     */
    public List<OccupationAwardsEntity> getOccupationAwardsList() {
        return occupationAwardsList;
    }

    /**
     * Replaces the list reference outright with no copy or null check. Passing null makes later
     * getter calls return null instead of an empty list.
     */
    public void setOccupationAwardsList(List<OccupationAwardsEntity> occupationAwardsList) {
        this.occupationAwardsList = occupationAwardsList;
    }

    /**
     * Same live-list behaviour as the awards list: empty by default and modified in place by
     * callers.
     */
    public List<OccupationFileEntity> getOccupationFileList() {
        return occupationFileList;
    }

    public void setOccupationFileList(List<OccupationFileEntity> occupationFileList) {
        this.occupationFileList = occupationFileList;
    }

    /**
     * The list lives only in memory here; because of exist=false, MyBatis-Plus writes no column
     * for it when saving this row.
     */
    public List<OccupationPerformanceEntity> getOccupationPerformanceList() {
        return occupationPerformanceList;
    }

    public void setOccupationPerformanceList(List<OccupationPerformanceEntity> occupationPerformanceList) {
        this.occupationPerformanceList = occupationPerformanceList;
    }

    /**
     * The returned list is independent of qualificationNames; filling it does not rebuild that
     * string.
     */
    public List<OccupationQualificationEntity> getOccupationQualificationList() {
        return occupationQualificationList;
    }

    /**
     * A null argument is stored as is, and callers that iterate without a check will then fail.
     */
    public void setOccupationQualificationList(List<OccupationQualificationEntity> occupationQualificationList) {
        this.occupationQualificationList = occupationQualificationList;
    }
}
