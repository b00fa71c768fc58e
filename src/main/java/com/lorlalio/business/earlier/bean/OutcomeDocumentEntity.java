/*
 * MyBatis-Plus mapping for one row of ejc_invest_outcome_document, extending BaseEntity with plain
 * fields and pass-through accessors. Organisation, project and work item are each kept as an id
 * plus a name column, and this class does nothing to keep a name matching its id, so the code that
 * fills them must set both together.
 */
package com.lorlalio.business.earlier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @Description: 产出物档案
 */
@TableName("ejc_invest_outcome_document")
public class OutcomeDocumentEntity extends BaseEntity {

    /**
     * Fixed so serialized instances stay readable when fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * billCode and billState map to bill_code and bill_state; nothing here generates or checks
     * either value.
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Boxed Integer, so a row without a state reads back as null and unboxing it elsewhere would
     * throw.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "work_item_id")
    private Long workItemId;

    @TableField(value = "work_item_name")
    private String workItemName;

    @TableField(value = "file_subject")
    private String fileSubject;

    /**
     * java.util.Date is mutable and the getter and setter pass the same object through, so edits
     * to it after setting or getting change this entity.
     */
    @TableField(value = "file_date")
    private Date fileDate;

    @TableField(value = "approval_authority")
    private String approvalAuthority;

    @TableField(value = "approval_document_number")
    private String approvalDocumentNumber;

    /**
     * Stored as free text, so no numeric range applies here.
     */
    @TableField(value = "work_progress")
    private String workProgress;

    @TableField(value = "remark")
    private String remark;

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

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Long getWorkItemId() {
        return workItemId;
    }

    public void setWorkItemId(Long workItemId) {
        this.workItemId = workItemId;
    }

    public String getWorkItemName() {
        return workItemName;
    }

    public void setWorkItemName(String workItemName) {
        this.workItemName = workItemName;
    }

    public String getFileSubject() {
        return fileSubject;
    }

    public void setFileSubject(String fileSubject) {
        this.fileSubject = fileSubject;
    }

    public Date getFileDate() {
        return fileDate;
    }

    public void setFileDate(Date fileDate) {
        this.fileDate = fileDate;
    }

    public String getApprovalAuthority() {
        return approvalAuthority;
    }

    public void setApprovalAuthority(String approvalAuthority) {
        this.approvalAuthority = approvalAuthority;
    }

    public String getApprovalDocumentNumber() {
        return approvalDocumentNumber;
    }

    public void setApprovalDocumentNumber(String approvalDocumentNumber) {
        this.approvalDocumentNumber = approvalDocumentNumber;
    }

    public String getWorkProgress() {
        return workProgress;
    }

    public void setWorkProgress(String workProgress) {
        this.workProgress = workProgress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
