/*
 * Maps one row of ejc_profillreport_security_zgb through MyBatis-Plus. The row holds an
 * organization's project count, hazard counts by severity and category, and free-text fields for
 * issued files, responsible people and notes. Many column names match those of SecurityGsEntity,
 * but the two are separate classes bound to separate tables. The class only stores values through
 * getters and setters, with no validation or derived totals.
 */
package com.lorlalio.business.profillreport.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Neither extends nor references SecurityGsEntity. A change to a shared hazard column must
 * therefore be made in each class whose table changes.
 */
@TableName("ejc_profillreport_security_zgb")
public class SecurityZgbEntity extends BaseEntity {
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
     * 在建项目数量
     */
    @TableField(value = "project_number")
    private Long projectNumber;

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
     * 下发文件
     */
    @TableField(value = "dispatch_file")
    private String dispatchFile;

    /**
     * 部门各负责人
     */
    @TableField(value = "accountability_zgb")
    private String accountabilityZgb;

    /**
     * 备注
     */
    @TableField(value = "notes")
    private String notes;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Null when unset. Unboxing it for an int comparison throws NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * The organization is stored as id, code and name in three columns. Setting one does not
     * update the others, so callers keep them consistent.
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
     * A single project count in column project_number, unlike the two project counts that
     * SecurityGsEntity keeps.
     */
    public Long getProjectNumber() {
        return projectNumber;
    }

    public void setProjectNumber(Long projectNumber) {
        this.projectNumber = projectNumber;
    }

    /**
     * General, rectified-this-period and still-rectifying counts are independent columns. For
     * example, 8, 5 and 3 are stored exactly as set, with no sum or difference checked.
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
     * The category counts that follow are stored separately and are not added into generalHazards
     * by this class.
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
     * The field and its column are spelled ajor_hazards_rectificating. The annotation must keep
     * that exact spelling to match the existing column.
     */
    public Long getAjorHazardsRectificating() {
        return ajorHazardsRectificating;
    }

    public void setAjorHazardsRectificating(Long ajorHazardsRectificating) {
        this.ajorHazardsRectificating = ajorHazardsRectificating;
    }

    public Long getIncorrigibleHazards() {
        return incorrigibleHazards;
    }

    public void setIncorrigibleHazards(Long incorrigibleHazards) {
        this.incorrigibleHazards = incorrigibleHazards;
    }

    /**
     * A Long count of notification documents, separate from dispatchFile, which holds text.
     */
    public Long getNotificationDocuments() {
        return notificationDocuments;
    }

    public void setNotificationDocuments(Long notificationDocuments) {
        this.notificationDocuments = notificationDocuments;
    }

    /**
     * Free text for issued files, returned exactly as stored.
     */
    public String getDispatchFile() {
        return dispatchFile;
    }

    public void setDispatchFile(String dispatchFile) {
        this.dispatchFile = dispatchFile;
    }

    /**
     * Responsible people kept as one String, so several names share a single value in the caller's
     * own format.
     */
    public String getAccountabilityZgb() {
        return accountabilityZgb;
    }

    public void setAccountabilityZgb(String accountabilityZgb) {
        this.accountabilityZgb = accountabilityZgb;
    }

    /**
     * Free-text notes, with no length or content check in this class.
     */
    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
