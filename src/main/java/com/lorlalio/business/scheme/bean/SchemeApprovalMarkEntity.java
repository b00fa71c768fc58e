/*
 * Maps one row of the ejc_scheme_approval_mark table to a MyBatis-Plus entity, one field per
 * column, each with a getter and setter that only read or write that field. A row holds one
 * expert's entry: an approval id and process instance id, an index, the expert and organisation,
 * start and end times, a text opinion, a numeric mark and two integer flags. Nothing in the class
 * links it to another entity; the approvalId column is just a Long stored as given.
 */
package com.lorlalio.business.scheme.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Generated MyBatis-Plus SQL for this entity targets the table named here.
 */
@TableName("ejc_scheme_approval_mark")
public class SchemeApprovalMarkEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("approval_id")
    private Long approvalId;
    @TableField("process_instance_id")
    private Long processInstanceId;
    /**
     * The index is an Integer wrapper, so a missing value is null, not 0. Code that sorts or
     * unboxes it must handle null.
     */
    @TableField("apprive_index")
    private Integer appriveIndex;
    @TableField("expert_id")
    private Long expertId;
    @TableField("expert_name")
    private String expertName;
    /**
     * The start and end times are stored independently. Their order is not checked, and the
     * getters return the mutable Date instance itself.
     */
    @TableField("apprive_start_time")
    private Date appriveStartTime;
    @TableField("apprive_end_time")
    private Date appriveEndTime;
    @TableField("expert_opion")
    private String expertOpion;
    @TableField("org_id")
    private Long orgId;
    @TableField("org_name")
    private String orgName;
    /**
     * Like averageMark in the history entity, this is a BigDecimal, so equals treats 8.0 and 8.00
     * as different; compareTo treats them as equal.
     */
    @TableField("mark")
    private BigDecimal mark;
    /**
     * This flag is an Integer, unlike the String flags in the history entity, so a value copied
     * between the two must be converted, not assigned.
     */
    @TableField("is_apprive")
    private Integer isApprive;
    @TableField("bill_state")
    private Integer billState;

    public Long getApprovalId() {
        return approvalId;
    }

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    public Long getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(Long processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public Integer getAppriveIndex() {
        return appriveIndex;
    }

    public void setAppriveIndex(Integer appriveIndex) {
        this.appriveIndex = appriveIndex;
    }

    public Long getExpertId() {
        return expertId;
    }

    public void setExpertId(Long expertId) {
        this.expertId = expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public Date getAppriveStartTime() {
        return appriveStartTime;
    }

    public void setAppriveStartTime(Date appriveStartTime) {
        this.appriveStartTime = appriveStartTime;
    }

    public Date getAppriveEndTime() {
        return appriveEndTime;
    }

    public void setAppriveEndTime(Date appriveEndTime) {
        this.appriveEndTime = appriveEndTime;
    }

    public String getExpertOpion() {
        return expertOpion;
    }

    public void setExpertOpion(String expertOpion) {
        this.expertOpion = expertOpion;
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

    public BigDecimal getMark() {
        return mark;
    }

    public void setMark(BigDecimal mark) {
        this.mark = mark;
    }

    public Integer getIsApprive() {
        return isApprive;
    }

    public void setIsApprive(Integer isApprive) {
        this.isApprive = isApprive;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

}
