/*
 * Maps one row of the ejc_profillreport_security_issues_system_detail table through MyBatis-Plus.
 * @TableName binds the class to the table and each @TableField binds a field to its column, so the
 * column names, not the Java names, decide what is read and written. The class only holds data
 * through plain getters and setters, with no validation and no derived values. A row points to a
 * parent record through pid. It mixes typed values (a Date and Integer states) with free-text
 * fields, and both hazard deadlines are free text.
 */
package com.lorlalio.business.profillreport.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_profillreport_security_issues_system_detail")
public class IssuesSystemDetailEntity extends BaseEntity {
    /**
     * Pins the serialization version id. Changing it makes instances serialized under the old id
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Bill code column with no description. It is a plain String stored as given, and nothing here
     * generates it or checks that it is unique.
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 父id
     */
    @TableField(value = "pid")
    private Long pid;

    /**
     * 排查时间
     */
    @TableField(value = "troubleshooting_time")
    private Date troubleshootingTime;

    /**
     * 排查方式
     */
    @TableField(value = "troubleshooting_method")
    private String troubleshootingMethod;

    /**
     * 排查人员
     */
    @TableField(value = "troubleshooting_personnel")
    private String troubleshootingPersonnel;

    /**
     * 问题隐患描述
     */
    @TableField(value = "problem_hazard_description")
    private String  problemHazardDescription;

    /**
     * 一般隐患整改方式（限期整改）
     */
    @TableField(value = "general_hazard_methods")
    private String generalHazardMethods;

    /**
     * 一般隐患时间
     */
    @TableField(value = "general_hazard_time")
    private String generalHazardTime;

    /**
     * 责任人
     */
    @TableField(value = "general_hazard_people")
    private String  generalHazardPeople;

    /**
     * 重大隐患排查整改
     */
    @TableField(value = "major_hazard_plan")
    private String majorHazardPlan;

    /**
     * 责任人
     */
    @TableField(value = "major_hazard_people")
    private String majorHazardPeople;

    /**
     * 投入资金
     */
    @TableField(value = "major_hazard_fund")
    private String majorHazardFund;
    /**
     * 重大隐患时间
     */
    @TableField(value = "major_hazard_time")
    private String majorHazardTime;

    /**
     *  排查方案（重大隐患）
     */
    @TableField(value = "major_hazard_programme")
    private String majorHazardProgramme;

    /**
     * 整改状态（隐患对象）
     */
    @TableField(value = "rectification_status")
    private Integer rectificationStatus;

    /**
     * 资质
     */

    @TableField(value = "qualification")
    private String qualification;

    /**
     * 责任制检查情况
     */
    @TableField(value = "responsibility_system")
    private String responsibilitySystem;

    /**
     * 组织机构及人员
     */
    @TableField(value = "institutional_personnel")
    private String institutionalPersonnel;

    /**
     * 设施
     */
    @TableField(value = "facility")
    private String facility;

    /**
     * 教育培训
     */
    @TableField(value = "education_training")
    private String educationTraining;

    /**
     * 安全设施“三同时”
     */
    @TableField(value = "safety_three_simultaneities")
    private String safetyThreeSimultaneities;

    /**
     * 人力、财力及物力投入
     */
    @TableField(value = "human_financial_material")
    private String humanFinancialMaterial;

    /**
     * 对相关方的管理
     */
    @TableField(value = "management_parties")
    private String managementParties;

    /**
     * 应急救援
     */
    @TableField(value = "emergency_rescue")
    private String emergencyRescue;

    /**
     * 档案资料登记
     */
    @TableField(value = "archive_ledger")
    private String archiveLedger;

    /**
     * 其他
     */
    @TableField(value = "other")
    private String other;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Returns null when the state was never set or the column is null. Comparing it to an int
     * unboxes it and throws NullPointerException in that case.
     */
    public Integer getBillState() {
        return billState;
    }

    /**
     * Accepts any Integer, including null. The meaning of each state number is not defined in this
     * class.
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * Id of the parent record this detail row belongs to. Null means no link has been set.
     */
    public Long getPid() {
        return pid;
    }

    /**
     * Only the id is stored, and nothing here checks that a parent with this id exists.
     */
    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Returns the stored Date object itself, not a copy, so mutating the result also changes this
     * entity's value.
     */
    public Date getTroubleshootingTime() {
        return troubleshootingTime;
    }

    /**
     * Keeps a reference to the caller's Date. Later changes made to that object through the
     * caller's reference show up in this field too.
     */
    public void setTroubleshootingTime(Date troubleshootingTime) {
        this.troubleshootingTime = troubleshootingTime;
    }

    public String getTroubleshootingMethod() {
        return troubleshootingMethod;
    }

    public void setTroubleshootingMethod(String troubleshootingMethod) {
        this.troubleshootingMethod = troubleshootingMethod;
    }

    public String getTroubleshootingPersonnel() {
        return troubleshootingPersonnel;
    }

    public void setTroubleshootingPersonnel(String troubleshootingPersonnel) {
        this.troubleshootingPersonnel = troubleshootingPersonnel;
    }

    public String getProblemHazardDescription() {
        return problemHazardDescription;
    }

    public void setProblemHazardDescription(String problemHazardDescription) {
        this.problemHazardDescription = problemHazardDescription;
    }

    public String getGeneralHazardMethods() {
        return generalHazardMethods;
    }

    public void setGeneralHazardMethods(String generalHazardMethods) {
        this.generalHazardMethods = generalHazardMethods;
    }

    /**
     * The deadline is held as text rather than a Date. No parsing, ordering or date validation
     * applies, and the value comes back exactly as it was set.
     */
    public String getGeneralHazardTime() {
        return generalHazardTime;
    }

    public void setGeneralHazardTime(String generalHazardTime) {
        this.generalHazardTime = generalHazardTime;
    }

    public String getGeneralHazardPeople() {
        return generalHazardPeople;
    }

    public void setGeneralHazardPeople(String generalHazardPeople) {
        this.generalHazardPeople = generalHazardPeople;
    }

    public String getMajorHazardPlan() {
        return majorHazardPlan;
    }

    public void setMajorHazardPlan(String majorHazardPlan) {
        this.majorHazardPlan = majorHazardPlan;
    }

    public String getMajorHazardPeople() {
        return majorHazardPeople;
    }

    public void setMajorHazardPeople(String majorHazardPeople) {
        this.majorHazardPeople = majorHazardPeople;
    }

    /**
     * The fund amount is a String, so nothing here sums or compares it as a number. Callers that
     * need arithmetic must parse it themselves and handle text that is not numeric.
     */
    public String getMajorHazardFund() {
        return majorHazardFund;
    }

    public void setMajorHazardFund(String majorHazardFund) {
        this.majorHazardFund = majorHazardFund;
    }

    /**
     * Like the general hazard time, this is free text with no date handling.
     */
    public String getMajorHazardTime() {
        return majorHazardTime;
    }

    public void setMajorHazardTime(String majorHazardTime) {
        this.majorHazardTime = majorHazardTime;
    }

    public String getMajorHazardProgramme() {
        return majorHazardProgramme;
    }

    public void setMajorHazardProgramme(String majorHazardProgramme) {
        this.majorHazardProgramme = majorHazardProgramme;
    }

    /**
     * Nullable Integer status. The mapping from numbers to rectification stages is not defined in
     * this class, and unboxing a null value throws NullPointerException.
     */
    public Integer getRectificationStatus() {
        return rectificationStatus;
    }

    public void setRectificationStatus(Integer rectificationStatus) {
        this.rectificationStatus = rectificationStatus;
    }

    /**
     * From here through the accessors for other, each field is one free-text check item, written
     * and read back unchanged.
     */
    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getResponsibilitySystem() {
        return responsibilitySystem;
    }

    public void setResponsibilitySystem(String responsibilitySystem) {
        this.responsibilitySystem = responsibilitySystem;
    }

    public String getInstitutionalPersonnel() {
        return institutionalPersonnel;
    }

    public void setInstitutionalPersonnel(String institutionalPersonnel) {
        this.institutionalPersonnel = institutionalPersonnel;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public String getEducationTraining() {
        return educationTraining;
    }

    public void setEducationTraining(String educationTraining) {
        this.educationTraining = educationTraining;
    }

    /**
     * Column safety_three_simultaneities is a String like the other check items, with no structure
     * imposed by this class.
     */
    public String getSafetyThreeSimultaneities() {
        return safetyThreeSimultaneities;
    }

    public void setSafetyThreeSimultaneities(String safetyThreeSimultaneities) {
        this.safetyThreeSimultaneities = safetyThreeSimultaneities;
    }

    public String getHumanFinancialMaterial() {
        return humanFinancialMaterial;
    }

    public void setHumanFinancialMaterial(String humanFinancialMaterial) {
        this.humanFinancialMaterial = humanFinancialMaterial;
    }

    public String getManagementParties() {
        return managementParties;
    }

    public void setManagementParties(String managementParties) {
        this.managementParties = managementParties;
    }

    public String getEmergencyRescue() {
        return emergencyRescue;
    }

    public void setEmergencyRescue(String emergencyRescue) {
        this.emergencyRescue = emergencyRescue;
    }

    public String getArchiveLedger() {
        return archiveLedger;
    }

    public void setArchiveLedger(String archiveLedger) {
        this.archiveLedger = archiveLedger;
    }

    /**
     * Catch-all text column whose column name is exactly "other", as the annotation states.
     */
    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
