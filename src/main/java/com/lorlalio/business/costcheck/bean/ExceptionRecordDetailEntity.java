/*
 * Maps one row of the ejc_project_exception_record_detail table for MyBatis-Plus: each private
 * field is bound to the column named in its @TableField annotation, and the getters and setters
 * only read and write those fields. No setter checks or converts its argument, so any validation
 * has to happen in callers before the entity is saved. Every field uses a wrapper type such as
 * Long, Integer or String, so an unset value stays null rather than reading as 0 or false.
 */
package com.lorlalio.business.costcheck.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_project_exception_record_detail")
public class ExceptionRecordDetailEntity extends BaseEntity {

    /**
     * Only matters for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Id, name and code of the org are stored as three separate columns; nothing here keeps them
     * in step, so setting one leaves the other two as they were.
     */
    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;


    @TableField("org_code")
    private String orgCode;

    @TableField("bill_code")
    private String billCode;

    /**
     * Kept as a nullable Integer code; this class gives no meaning to any particular value.
     */
    @TableField("bill_state")
    private Integer billState;
    
    /**
     * Type id and type name are independent columns, as are the detail id and name below; setting
     * an id never refreshes the matching name.
     */
    @TableField("record_type_id")
    private Long recordTypeId;

    @TableField("record_type_name")
    private String recordTypeName;

    @TableField("record_type_detail_id")
    private Long recordTypeDetailId;

    @TableField("record_type_detail_name")
    private String recordTypeDetailName;

    /**
     * Held as free text, unlike the Integer flags that follow, so callers must agree on the exact
     * strings used.
     */
    @TableField("process_status")
    private String processStatus;

    /**
     * This flag and isPushToRisk below are nullable Integers rather than booleans, so a missing
     * column value stays null instead of defaulting to false.
     */
    @TableField("is_push_to_handle")
    private Integer isPushToHandle;

    @TableField("is_push_to_risk")
    private Integer isPushToRisk;

    @TableField("description")
    private String description;

    /**
     * Indicator id and name are stored separately, with no link enforced between them in this
     * class.
     */
    @TableField("risk_indicator_id")
    private Long riskIndicatorId;

    @TableField("risk_indicator_name")
    private String riskIndicatorName;

    /**
     * Stored as a String, not a numeric code, so comparisons on it are text comparisons.
     */
    @TableField("risk_level")
    private String riskLevel;

    //源头明细id
    @TableField("source_detail_id")
    private Long sourceDetailId;

    @TableField("pid")
    private Long pid;

    //项目人员备注
    @TableField("project_user_memo")
    private String projectUserMemo;

    public String getProjectUserMemo() {
        return projectUserMemo;
    }

    public void setProjectUserMemo(String projectUserMemo) {
        this.projectUserMemo = projectUserMemo;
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

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getRecordTypeId() {
        return recordTypeId;
    }

    public void setRecordTypeId(Long recordTypeId) {
        this.recordTypeId = recordTypeId;
    }

    public String getRecordTypeName() {
        return recordTypeName;
    }

    public void setRecordTypeName(String recordTypeName) {
        this.recordTypeName = recordTypeName;
    }

    public Long getRecordTypeDetailId() {
        return recordTypeDetailId;
    }

    public void setRecordTypeDetailId(Long recordTypeDetailId) {
        this.recordTypeDetailId = recordTypeDetailId;
    }

    public String getRecordTypeDetailName() {
        return recordTypeDetailName;
    }

    public void setRecordTypeDetailName(String recordTypeDetailName) {
        this.recordTypeDetailName = recordTypeDetailName;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public Integer getIsPushToHandle() {
        return isPushToHandle;
    }

    public void setIsPushToHandle(Integer isPushToHandle) {
        this.isPushToHandle = isPushToHandle;
    }

    public Integer getIsPushToRisk() {
        return isPushToRisk;
    }

    public void setIsPushToRisk(Integer isPushToRisk) {
        this.isPushToRisk = isPushToRisk;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getRiskIndicatorId() {
        return riskIndicatorId;
    }

    public void setRiskIndicatorId(Long riskIndicatorId) {
        this.riskIndicatorId = riskIndicatorId;
    }

    public String getRiskIndicatorName() {
        return riskIndicatorName;
    }

    public void setRiskIndicatorName(String riskIndicatorName) {
        this.riskIndicatorName = riskIndicatorName;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public Long getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(Long sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
