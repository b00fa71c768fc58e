/*
 * Maps one row of ejc_profillreport_security_gs through MyBatis-Plus. The row holds counts and
 * text for one organization's safety checks. Fields fall into groups: the bill code and state; the
 * parent organization's id, code and name; and hazard counts split by severity and by category.
 * Further groups are counts of projects, documents, warnings, training and disclosures;
 * performance points; and free-text lists of responsible people. Counts are nullable Long values,
 * and the class only stores them. It computes no totals and does not check that category counts
 * agree with the general or major totals.
 */
package com.lorlalio.business.profillreport.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @Type SecurityGsEntity.java  项目安全部检查情况公示
 */
@TableName("ejc_profillreport_security_gs")
public class SecurityGsEntity extends BaseEntity {
    /**
     * Pins the serialization version id. Changing it breaks deserialization of instances written
     * under the old id.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Bill code, stored as given with no format or uniqueness check here.
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;


    /**
     * 组织id
     */
    @TableField(value = "parent_org_id")
    private Long parentOrgId;

    /**
     * 组织code
     */
    @TableField(value = "parent_org_code")
    private String parentOrgCode;

    /**
     * 组织name
     */
    @TableField(value = "parent_org_name")
    private String parentOrgName;

    /**
     * 一般隐患
     */
    @TableField(value = "general_hazards")
    private Long generalHazards;

    /**
     * 一般隐患本期整改
     */
    @TableField(value = "hazards_rectificat")
    private Long hazardsRectificat;

    /**
     * 一般隐患仍在整改
     */
    @TableField(value = "hazards_rectificating")
    private Long hazardsRectificating;


    /**
     * 房建市政隐患
     */
    @TableField(value = "fjsz_hazards")
    private Long fjszHazards;

    /**
     * 公路隐患
     */
    @TableField(value = "gl_hazards")
    private Long glHazards;

    /**
     * 水利水电隐患
     */
    @TableField(value = "slsd_hazards")
    private Long slsdHazards;

    /**
     * 其他隐患
     */
    @TableField(value = "other_hazards")
    private Long otherHazards;

    /**
     * 施工现场消防隐患
     */
    @TableField(value = "construction_fire_hazards")
    private Long constructionFireHazards;

    /**
     * 施工车辆隐患
     */
    @TableField(value = "construction_car_hazards")
    private Long constructionCarHazards;


    /**
     * 重大隐患
     */
    @TableField(value = "major_hazards")
    private Long majorHazards;

    /**
     * 重大隐患已整改
     */
    @TableField(value = "major_hazards_rectificat")
    private Long majorHazardsRectificat;

    /**
     * 重大隐患仍在整改
     */
    @TableField(value = "ajor_hazards_rectificating")
    private Long ajorHazardsRectificating;

    /**
     * 不可整改隐患
     */
    @TableField(value = "incorrigible_hazards")
    private Long incorrigibleHazards;

    /**
     * 下发整改通知文件
     */
    @TableField(value = "notification_documents")
    private Long notificationDocuments;

    /**
     * 当月检查日期
     */
    @TableField(value = "check_date")
    private Date checkDate;


    /**
     * 在建项目数量
     */
    @TableField(value = "ongoing_project_number")
    private Long ongoingProjectNumber;


    /**
     * 当月检查项目数
     */
    @TableField(value = "check_project_number")
    private Long checkProjectNumber;

    /**
     * 安全文件下发
     */
    @TableField(value = "department_letter")
    private String departmentLetter;

    /**
     * 部门各专业负责人
     */
    @TableField(value = "accountability_department_people")

    private String  accountabilityDepartmentPeople;

    /**
     * 项目各负责人
     */
    @TableField(value = "accountability_project_people")
    private String accountabilityProjectPeople;

    /**
     *预警数量
     */
    @TableField(value = "warning_number")
    private Long  warningNumber;

    /**
     * 部门教育培训人次
     */
    @TableField(value = "education_train")
    private Long educationTrain;

    /**
     * 部门安全交底次数
     */
    @TableField(value = "safety_disclosure")
    private Long safetyDisclosure;

    /**
     * 绩效扣分
     */
    @TableField(value = "perform_points")
    private Long performPoints;

    /**
     * 绩效加分
     */
    @TableField(value = "perform_add_points")

    private Long performAddPoints;

    /**
     * Text column with no description, read and written unchanged like the other accountability
     * fields.
     */
    @TableField(value = "accountability_project_manager")
    private String accountabilityProjectManager;

    /**
     * The two project-count accessors come before the others, out of field order. The ongoing
     * count and the count checked this month are separate columns, and this class does not relate
     * one to the other.
     */
    public Long getOngoingProjectNumber() {
        return ongoingProjectNumber;
    }

    public void setOngoingProjectNumber(Long ongoingProjectNumber) {
        this.ongoingProjectNumber = ongoingProjectNumber;
    }

    public Long getCheckProjectNumber() {
        return checkProjectNumber;
    }

    public void setCheckProjectNumber(Long checkProjectNumber) {
        this.checkProjectNumber = checkProjectNumber;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Null when unset. Unboxing it for an int comparison throws NullPointerException in that case.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * The organization is stored three times, as id, code and name. Setting one does not update
     * the others, so callers must keep all three consistent.
     */
    public Long getParentOrgId() {
        return parentOrgId;
    }

    public void setParentOrgId(Long parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public String getParentOrgCode() {
        return parentOrgCode;
    }

    public void setParentOrgCode(String parentOrgCode) {
        this.parentOrgCode = parentOrgCode;
    }

    public String getParentOrgName() {
        return parentOrgName;
    }

    public void setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
    }

    /**
     * General hazards, those rectified this period and those still being rectified are three
     * separate columns. For example, 10, 6 and 4 are stored as set, and a value of 10, 6 and 9
     * would be stored just the same, because nothing here derives one count from the others.
     */
    public Long getGeneralHazards() {
        return generalHazards;
    }

    public void setGeneralHazards(Long generalHazards) {
        this.generalHazards = generalHazards;
    }

    public Long getHazardsRectificat() {
        return hazardsRectificat;
    }

    public void setHazardsRectificat(Long hazardsRectificat) {
        this.hazardsRectificat = hazardsRectificat;
    }

    public Long getHazardsRectificating() {
        return hazardsRectificating;
    }

    public void setHazardsRectificating(Long hazardsRectificating) {
        this.hazardsRectificating = hazardsRectificating;
    }

    /**
     * fjszHazards, glHazards, slsdHazards and otherHazards, plus the two construction counts, are
     * separate category columns. None of them is added up into generalHazards by this class.
     */
    public Long getFjszHazards() {
        return fjszHazards;
    }

    public void setFjszHazards(Long fjszHazards) {
        this.fjszHazards = fjszHazards;
    }

    public Long getGlHazards() {
        return glHazards;
    }

    public void setGlHazards(Long glHazards) {
        this.glHazards = glHazards;
    }

    public Long getSlsdHazards() {
        return slsdHazards;
    }

    public void setSlsdHazards(Long slsdHazards) {
        this.slsdHazards = slsdHazards;
    }

    public Long getOtherHazards() {
        return otherHazards;
    }

    public void setOtherHazards(Long otherHazards) {
        this.otherHazards = otherHazards;
    }

    public Long getConstructionFireHazards() {
        return constructionFireHazards;
    }

    public void setConstructionFireHazards(Long constructionFireHazards) {
        this.constructionFireHazards = constructionFireHazards;
    }

    public Long getConstructionCarHazards() {
        return constructionCarHazards;
    }

    public void setConstructionCarHazards(Long constructionCarHazards) {
        this.constructionCarHazards = constructionCarHazards;
    }

    /**
     * The major-hazard counts work like the general ones: total, rectified and still in progress
     * are stored independently.
     */
    public Long getMajorHazards() {
        return majorHazards;
    }

    public void setMajorHazards(Long majorHazards) {
        this.majorHazards = majorHazards;
    }

    public Long getMajorHazardsRectificat() {
        return majorHazardsRectificat;
    }

    public void setMajorHazardsRectificat(Long majorHazardsRectificat) {
        this.majorHazardsRectificat = majorHazardsRectificat;
    }

    /**
     * Field and column are both spelled ajor_hazards_rectificating. The annotation value must keep
     * that exact spelling to match the existing column.
     */
    public Long getAjorHazardsRectificating() {
        return ajorHazardsRectificating;
    }

    public void setAjorHazardsRectificating(Long ajorHazardsRectificating) {
        this.ajorHazardsRectificating = ajorHazardsRectificating;
    }

    /**
     * Count of hazards that cannot be rectified, held apart from the major and general totals.
     */
    public Long getIncorrigibleHazards() {
        return incorrigibleHazards;
    }

    public void setIncorrigibleHazards(Long incorrigibleHazards) {
        this.incorrigibleHazards = incorrigibleHazards;
    }

    public Long getNotificationDocuments() {
        return notificationDocuments;
    }

    public void setNotificationDocuments(Long notificationDocuments) {
        this.notificationDocuments = notificationDocuments;
    }

    /**
     * Returns the stored Date object, not a copy, so mutating it changes this entity.
     */
    public Date getCheckDate() {
        return checkDate;
    }

    /**
     * Keeps the caller's Date reference. Later changes to that object also change this field.
     */
    public void setCheckDate(Date checkDate) {
        this.checkDate = checkDate;
    }

    public String getDepartmentLetter() {
        return departmentLetter;
    }

    public void setDepartmentLetter(String departmentLetter) {
        this.departmentLetter = departmentLetter;
    }

    /**
     * Responsible people are held as one String each, so several names share a single value in
     * whatever format the caller writes.
     */
    public String getAccountabilityDepartmentPeople() {
        return accountabilityDepartmentPeople;
    }

    public void setAccountabilityDepartmentPeople(String accountabilityDepartmentPeople) {
        this.accountabilityDepartmentPeople = accountabilityDepartmentPeople;
    }

    public String getAccountabilityProjectPeople() {
        return accountabilityProjectPeople;
    }

    public void setAccountabilityProjectPeople(String accountabilityProjectPeople) {
        this.accountabilityProjectPeople = accountabilityProjectPeople;
    }

    /**
     * Nullable count. Null and 0 are distinct, so "no value recorded" can be told apart from "zero
     * warnings".
     */
    public Long getWarningNumber() {
        return warningNumber;
    }

    public void setWarningNumber(Long warningNumber) {
        this.warningNumber = warningNumber;
    }

    public Long getEducationTrain() {
        return educationTrain;
    }

    public void setEducationTrain(Long educationTrain) {
        this.educationTrain = educationTrain;
    }

    public Long getSafetyDisclosure() {
        return safetyDisclosure;
    }

    public void setSafetyDisclosure(Long safetyDisclosure) {
        this.safetyDisclosure = safetyDisclosure;
    }

    /**
     * Deductions and additions are two separate Long columns, and no net score is computed here.
     * For example, 5 deducted and 3 added stay 5 and 3 rather than becoming 2.
     */
    public Long getPerformPoints() {
        return performPoints;
    }

    public void setPerformPoints(Long performPoints) {
        this.performPoints = performPoints;
    }

    public Long getPerformAddPoints() {
        return performAddPoints;
    }

    public void setPerformAddPoints(Long performAddPoints) {
        this.performAddPoints = performAddPoints;
    }

    public String getAccountabilityProjectManager() {
        return accountabilityProjectManager;
    }

    public void setAccountabilityProjectManager(String accountabilityProjectManager) {
        this.accountabilityProjectManager = accountabilityProjectManager;
    }
}
