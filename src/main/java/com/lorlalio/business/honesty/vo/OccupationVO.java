/*
 * Carries one occupation record as a Jackson-mapped bean: a flat set of personal, employment,
 * contract and bill fields, plus four child lists of detail VOs. Each instance field sits behind a
 * plain getter and setter with no validation or derived logic, so whatever a caller sets is
 * returned unchanged. Date fields are formatted as day-only strings, and four id properties carry
 * framework refer annotations keyed by a refer code. The constructor starts every child list
 * empty, but the list setters can later replace them with any value, including null.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds the header fields and the detail lists together, so one instance serializes as a single
 * JSON object with the lists as nested arrays.
 */
public class OccupationVO extends BaseVO {

	/**
	 * A fixed serial version keeps instances serialized with this class readable after compatible
	 * field changes; changing the number makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	//主表实体
    //关联人员
    private Long employeeId;

    //姓名
    private String employeeName;

    //性别
    private String sex;

    //员工在职状态
    private String endFlag;

    //身份证有效期
    @JsonFormat(pattern = "yyyy-MM-dd" , timezone = "GMT+8")
    private Date idcardDate;

    //身份证号码
    private String idcard;

    //籍贯
    private String area;

    //籍贯名称
    private String areaName;

    //出生年月
    @JsonFormat(pattern = "yyyy-MM-dd" , timezone = "GMT+8")
    private Date birthday;

    //移动电话
    private String mobilePhone;

    //单位电话
    private String firmPhone;

    //邮政编码
    private String zipCode;

    //进入企业时间
    @JsonFormat(pattern = "yyyy-MM-dd" , timezone = "GMT+8")
    private Date inDate;

    //文化程度
    private Long eduBackground;

    //文化程度
    private String eduBackgroundName;

    //毕业学校
    private String graduateSchool;

    //所学专业
    private String major;

    //员工类别
    private Long employeeStatus;

    //员工类别
    private String employeeStatusName;

    //岗位
    private Long postId;

    //岗位名称
    private String postName;

    //见习期始日期
    @JsonFormat(pattern = "yyyy-MM-dd" , timezone = "GMT+8")
    private Date beginDate;

    //从业日期
    private String beginYear;

    //使用状况
    private String useStatus;

    //参加社保公司
    private String socialSecurityFirm;

    //参加社保日期
    @JsonFormat(pattern = "yyyy-MM-dd" , timezone = "GMT+8")
    private Date socialSecurityDate;

    //合同签订公司
    private String contractFirm;

    //合同起始日期
    @JsonFormat(pattern = "yyyy-MM-dd" , timezone = "GMT+8")
    private Date contractBeginDate;

    //合同终止日期
    @JsonFormat(pattern = "yyyy-MM-dd" , timezone = "GMT+8")
    private Date contractEndDate;

    //工资银行名称
    private String bankAccount;

    //工资银行账号
    private String accountNum;

    //身份证
    private String jobId;

    //执业人员名称
    private String jobName;

    //通讯地址
    private String postalAddress;

    //工作经验
    private String jobExperience;

    //单据编号
    private String billCode;

    //发卡机构
    private Long orgId;

    /**
     * Display name kept beside orgId; nothing in this class keeps the two in step, so whoever sets
     * one must set the other.
     */
    private String orgName;

    //单据状态
    private Integer billState;

    //字表从表实体
    //证书
    private List<OccupationFileVO> occupationFileList;

    //执业资格
    private List<OccupationQualificationVO> occupationQualificationList;

    //承担项目业绩表
    private List<OccupationPerformanceVO> occupationPerformanceList;

    //承担项目奖惩
    private List<OccupationAwardsVO> occupationAwardsList;

    /**
     * Plain text kept apart from occupationQualificationList; nothing here derives it from that
     * list, so the two can disagree unless the code filling this VO sets both.
     */
    private String qualificationNames;  //执业资格名称

    /**
     * Because Jackson builds beans through this no-arg constructor and then calls setters only for
     * properties present in the JSON, a payload that omits a list still yields an empty list
     * rather than null; an explicit JSON null still reaches the setter and stores null.
     */
    public OccupationVO() {
        this.occupationFileList = new ArrayList<OccupationFileVO>();
        this.occupationQualificationList = new ArrayList<OccupationQualificationVO>();
        this.occupationPerformanceList = new ArrayList<OccupationPerformanceVO>();
        this.occupationAwardsList = new ArrayList<OccupationAwardsVO>();
    }

    /**
     * Has no default and no check, so it stays null until set and accepts any text.
     */
    private String sourceType;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * The getter carries refer code "idm-employee"; employeeName is a separate plain field, and
     * this class never fills it from the id.
     */
    @ReferSerialTransfer(referCode = "idm-employee")
    public Long getEmployeeId(){
        return employeeId;
    }

    @ReferDeserialTransfer
    public void setEmployeeId(Long employeeId){
        this.employeeId = employeeId;
    }
    public String getEmployeeName(){
        return employeeName;
    }
    public void setEmployeeName(String employeeName){
        this.employeeName = employeeName;
    }
    public String getSex(){
        return sex;
    }
    public void setSex(String sex){
        this.sex = sex;
    }
    public String getEndFlag(){
        return endFlag;
    }
    public void setEndFlag(String endFlag){
        this.endFlag = endFlag;
    }
    public Date getIdcardDate(){
        return idcardDate;
    }
    public void setIdcardDate(Date idcardDate){
        this.idcardDate = idcardDate;
    }
    public String getIdcard(){
        return idcard;
    }
    public void setIdcard(String idcard){
        this.idcard = idcard;
    }
    public String getArea(){
        return area;
    }
    public void setArea(String area){
        this.area = area;
    }
    public String getAreaName(){
        return areaName;
    }
    public void setAreaName(String areaName){
        this.areaName = areaName;
    }
    public Date getBirthday(){
        return birthday;
    }
    public void setBirthday(Date birthday){
        this.birthday = birthday;
    }
    public String getMobilePhone(){
        return mobilePhone;
    }
    public void setMobilePhone(String mobilePhone){
        this.mobilePhone = mobilePhone;
    }
    public String getFirmPhone(){
        return firmPhone;
    }
    public void setFirmPhone(String firmPhone){
        this.firmPhone = firmPhone;
    }
    public String getZipCode(){
        return zipCode;
    }
    public void setZipCode(String zipCode){
        this.zipCode = zipCode;
    }
    public Date getInDate(){
        return inDate;
    }
    public void setInDate(Date inDate){
        this.inDate = inDate;
    }
    /**
     * Refer code "support-defdoc" sits on the education id; eduBackgroundName is an independent
     * field that this class never derives from it.
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public Long getEduBackground(){
        return eduBackground;
    }
    @ReferDeserialTransfer
    public void setEduBackground(Long eduBackground){
        this.eduBackground = eduBackground;
    }
    public String getEduBackgroundName(){
        return eduBackgroundName;
    }
    public void setEduBackgroundName(String eduBackgroundName){
        this.eduBackgroundName = eduBackgroundName;
    }
    public String getGraduateSchool(){
        return graduateSchool;
    }
    public void setGraduateSchool(String graduateSchool){
        this.graduateSchool = graduateSchool;
    }
    public String getMajor(){
        return major;
    }
    public void setMajor(String major){
        this.major = major;
    }
    /**
     * Although employeeStatus is also paired with a name field, it carries no refer annotation,
     * unlike eduBackground, so any handling keyed on those annotations does not reach it.
     */
    public Long getEmployeeStatus(){
        return employeeStatus;
    }
    public void setEmployeeStatus(Long employeeStatus){
        this.employeeStatus = employeeStatus;
    }
    public String getEmployeeStatusName(){
        return employeeStatusName;
    }
    public void setEmployeeStatusName(String employeeStatusName){
        this.employeeStatusName = employeeStatusName;
    }
    /**
     * Its refer code is "idm_post", written with an underscore where the other three id getters
     * use hyphens, so copy it exactly when matching or adding codes.
     */
    @ReferSerialTransfer(referCode = "idm_post")
    public Long getPostId(){
        return postId;
    }
    @ReferDeserialTransfer
    public void setPostId(Long postId){
        this.postId = postId;
    }
    public String getPostName(){
        return postName;
    }
    public void setPostName(String postName){
        this.postName = postName;
    }
    public Date getBeginDate(){
        return beginDate;
    }
    public void setBeginDate(Date beginDate){
        this.beginDate = beginDate;
    }
    public String getBeginYear(){
        return beginYear;
    }
    public void setBeginYear(String beginYear){
        this.beginYear = beginYear;
    }
    public String getUseStatus(){
        return useStatus;
    }
    public void setUseStatus(String useStatus){
        this.useStatus = useStatus;
    }
    public String getSocialSecurityFirm(){
        return socialSecurityFirm;
    }
    public void setSocialSecurityFirm(String socialSecurityFirm){
        this.socialSecurityFirm = socialSecurityFirm;
    }
    public Date getSocialSecurityDate(){
        return socialSecurityDate;
    }
    public void setSocialSecurityDate(Date socialSecurityDate){
        this.socialSecurityDate = socialSecurityDate;
    }
    public String getContractFirm(){
        return contractFirm;
    }
    public void setContractFirm(String contractFirm){
        this.contractFirm = contractFirm;
    }
    public Date getContractBeginDate(){
        return contractBeginDate;
    }
    public void setContractBeginDate(Date contractBeginDate){
        this.contractBeginDate = contractBeginDate;
    }
    public Date getContractEndDate(){
        return contractEndDate;
    }
    public void setContractEndDate(Date contractEndDate){
        this.contractEndDate = contractEndDate;
    }
    public String getBankAccount(){
        return bankAccount;
    }
    public void setBankAccount(String bankAccount){
        this.bankAccount = bankAccount;
    }
    public String getAccountNum(){
        return accountNum;
    }
    public void setAccountNum(String accountNum){
        this.accountNum = accountNum;
    }
    public String getJobId(){
        return jobId;
    }
    public void setJobId(String jobId){
        this.jobId = jobId;
    }
    public String getJobName(){
        return jobName;
    }
    public void setJobName(String jobName){
        this.jobName = jobName;
    }
    public String getPostalAddress(){
        return postalAddress;
    }
    public void setPostalAddress(String postalAddress){
        this.postalAddress = postalAddress;
    }
    public String getJobExperience(){
        return jobExperience;
    }
    public void setJobExperience(String jobExperience){
        this.jobExperience = jobExperience;
    }
    public String getBillCode(){
        return billCode;
    }
    public void setBillCode(String billCode){
        this.billCode = billCode;
    }
    /**
     * Refer code "idm-org" on the org id; orgName is a separate plain field that this class never
     * derives from it.
     */
    @ReferSerialTransfer(referCode = "idm-org")
    public Long getOrgId(){
        return orgId;
    }
    @ReferDeserialTransfer
    public void setOrgId(Long orgId){
        this.orgId = orgId;
    }
    public String getOrgName(){
        return orgName;
    }
    public void setOrgName(String orgName){
        this.orgName = orgName;
    }
    /**
     * An Integer with no default, so it is null until set and callers unboxing it to int must
     * handle that case.
     */
    public Integer getBillState(){
        return billState;
    }
    public void setBillState(Integer billState){
        this.billState = billState;
    }
    public String getQualificationNames() {
        return qualificationNames;
    }

    public void setQualificationNames(String qualificationNames) {
        this.qualificationNames = qualificationNames;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the returned list changes this VO's
     * contents directly.
     */
    public List<OccupationAwardsVO> getOccupationAwardsList(){
        return occupationAwardsList;
    }

    /**
     * Stores the given reference without copying: later changes the caller makes to that list show
     * up here, and passing null replaces the constructor's empty list so the getter then returns
     * null.
     */
    public void setOccupationAwardsList(List<OccupationAwardsVO> occupationAwardsList) {
        this.occupationAwardsList = occupationAwardsList;
    }

    /**
     * Returns the live list, so callers can append certificate rows in place instead of building a
     * new list and calling the setter.
     */
    public List<OccupationFileVO> getOccupationFileList() {
        return occupationFileList;
    }

    /**
     * Same rules as the awards setter: the reference is kept as given, and null discards the empty
     * list the constructor created.
     */
    public void setOccupationFileList(List<OccupationFileVO> occupationFileList) {
        this.occupationFileList = occupationFileList;
    }

    /**
     * Returns the live list; modifying it alters this VO.
     */
    public List<OccupationPerformanceVO> getOccupationPerformanceList() {
        return occupationPerformanceList;
    }

    /**
     * Keeps the given reference; a null argument leaves the getter returning null instead of an
     * empty list.
     */
    public void setOccupationPerformanceList(List<OccupationPerformanceVO> occupationPerformanceList) {
        this.occupationPerformanceList = occupationPerformanceList;
    }

    /**
     * Returns the live list, which is separate from qualificationNames; editing one does not
     * update the other.
     */
    public List<OccupationQualificationVO> getOccupationQualificationList() {
        return occupationQualificationList;
    }

    /**
     * Keeps the given reference without copying; null replaces the initial empty list, and
     * qualificationNames is left untouched.
     */
    public void setOccupationQualificationList(List<OccupationQualificationVO> occupationQualificationList) {
        this.occupationQualificationList = occupationQualificationList;
    }

}
