/*
 * Maps one row of the ejc_work_change table as a MyBatis-Plus entity, with every field bound to a
 * column named explicitly in @TableField. A row describes a work task: titles and description,
 * responsible user, department and organisation, planned-completion and feedback timing, integer
 * status codes, a parent task id, multi-select assignee and department name strings, the
 * initiator, and the original title and description next to a change type and target id. Each
 * accessor stores or returns the reference without checks or defaults, so nulls pass straight
 * through to the mapper. Only askCompleteDate carries a JSON format annotation, so it serializes
 * differently from the other Date fields.
 */
package com.lorlalio.business.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * WorkChangeHisEntity declares the same field names and types against ejc_work_change_his. A copy
 * by property name between the two classes therefore moves every column. A field added only here
 * breaks that one-for-one match.
 */
@TableName("ejc_work_change")
public class WorkChangeEntity extends BaseEntity {

    /**
     * Pinned so that Java serialization, where it is used, keeps the same version across
     * recompiles rather than deriving one from the current fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 编码
     */
    @TableField(value = "code")
    private String code;

    /**
     * 工作主题
     */
    @TableField(value = "work_title")
    private String workTitle;

    /**
     * 任务标题
     */
    @TableField(value = "task_title")
    private String taskTitle;

    /**
     * 任务责任人ID
     */
    @TableField(value = "responsible_user_id")
    private String responsibleUserId;

    /**
     * 任务责任人name
     */
    @TableField(value = "responsible_user_name")
    private String responsibleUserName;

    /**
     * 责任部门ID
     */
    @TableField(value = "responsible_dep_id")
    private String responsibleDepId;

    /**
     * 责任部门name
     */
    @TableField(value = "responsible_dep_name")
    private String responsibleDepName;

    /**
     * 组织ID
     */
    @TableField(value = "org_id")
    private String orgId;

    /**
     * 组织name
     */
    @TableField(value = "org_name")
    private String orgName;

    /**
     * 计划完成时间
     */
    @JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
    @TableField(value = "ask_complete_date")
    private Date askCompleteDate;

    /**
     * 反馈周期
     */
    @TableField(value = "feedback_cycle")
    private String feedbackCycle;

    /**
     * 内容描述
     */
    @TableField(value = "content_describe")
    private String contentDescribe;

    /**
     * 反馈时间
     */
    @TableField(value = "feedback_date")
    private Date feedbackDate;

    /**
     * 重要程度
     */
    @TableField(value = "task_level")
    private Integer taskLevel;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 任务状态
     */
    @TableField(value = "task_status")
    private Integer taskStatus;

    /**
     * 是否逾期
     */
    @TableField(value = "whether_overdue")
    private Integer whetherOverdue;

    /**
     * 停用启用状态
     */
    @TableField(value = "work_status")
    private Integer workStatus;

    /**
     * 关闭时间
     */
    @TableField(value = "close_date")
    private Date closeDate;

    /**
     * 上级任务ID
     */
    @TableField(value = "pid")
    private Long pid;

    /**
     * 执行人名称（多选）
     */
    @TableField(value = "assing_user_names")
    private String assingUserNames;

    /**
     * 部门名称(多选)
     */
    @TableField(value = "assing_dept_names")
    private String assingDeptNames;

    /**
     * 发起时间
     */
    @TableField(value = "initiate_time")
    private Date initiateTime;

    /**
     * 发起人ID
     */
    @TableField(value = "promoter_id")
    private Long promoterId;

    /**
     * 发起人名称
     */
    @TableField(value = "promoter_name")
    private String promoterName;

    /**
     * uuid
     */
    @TableField(value = "thread_uuid")
    private String threadUuid;

    /**
     * 反馈内容
     */
    @TableField(value = "feedback_content")
    private String feedbackContent;

    /**
     * 提前周期提醒次数
     */
    @TableField(value = "advance_cycle_reminder_num")
    private Integer advanceCycleReminderNum;

    /**
     * 原始任务标题
     */
    @TableField(value = "original_task_title")
    private String originalTaskTitle;

    /**
     * 原始内容描述
     */
    @TableField(value = "original_content_describe")
    private String originalContentDescribe;

    /**
     * 变更类型
     */
    @TableField(value = "change_type")
    private String changeType;

    /**
     * 目标ID
     */
    @TableField(value = "target_id")
    private Long targetId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }

    /**
     * This id is a String, while promoterId and targetId are Long, so comparing it with those ids
     * needs an explicit conversion. responsibleDepId and orgId are also Strings.
     */
    public String getResponsibleUserId() {
        return responsibleUserId;
    }

    public void setResponsibleUserId(String responsibleUserId) {
        this.responsibleUserId = responsibleUserId;
    }

    public String getResponsibleUserName() {
        return responsibleUserName;
    }

    public void setResponsibleUserName(String responsibleUserName) {
        this.responsibleUserName = responsibleUserName;
    }

    public String getResponsibleDepId() {
        return responsibleDepId;
    }

    public void setResponsibleDepId(String responsibleDepId) {
        this.responsibleDepId = responsibleDepId;
    }

    public String getResponsibleDepName() {
        return responsibleDepName;
    }

    public void setResponsibleDepName(String responsibleDepName) {
        this.responsibleDepName = responsibleDepName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Date getAskCompleteDate() {
        return askCompleteDate;
    }

    public void setAskCompleteDate(Date askCompleteDate) {
        this.askCompleteDate = askCompleteDate;
    }

    public String getFeedbackCycle() {
        return feedbackCycle;
    }

    public void setFeedbackCycle(String feedbackCycle) {
        this.feedbackCycle = feedbackCycle;
    }

    public String getContentDescribe() {
        return contentDescribe;
    }

    public void setContentDescribe(String contentDescribe) {
        this.contentDescribe = contentDescribe;
    }

    public Date getFeedbackDate() {
        return feedbackDate;
    }

    public void setFeedbackDate(Date feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    /**
     * The level is a boxed Integer, so an unset value is null rather than 0. Under the default
     * MyBatis-Plus field strategy, updateById skips null fields, so setting this to null does not
     * clear the stored column.
     */
    public Integer getTaskLevel() {
        return taskLevel;
    }

    public void setTaskLevel(Integer taskLevel) {
        this.taskLevel = taskLevel;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Integer getWhetherOverdue() {
        return whetherOverdue;
    }

    public void setWhetherOverdue(Integer whetherOverdue) {
        this.whetherOverdue = whetherOverdue;
    }

    public Integer getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(Integer workStatus) {
        this.workStatus = workStatus;
    }

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    /**
     * The parent id is a boxed Long, so a row without one holds null here rather than 0. Callers
     * that unbox it must check for null first.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * All selected names are held in one string column. This class does no splitting or joining,
     * so the separator is whatever the writer used.
     */
    public String getAssingUserNames() {
        return assingUserNames;
    }

    public void setAssingUserNames(String assingUserNames) {
        this.assingUserNames = assingUserNames;
    }

    public String getAssingDeptNames() {
        return assingDeptNames;
    }

    public void setAssingDeptNames(String assingDeptNames) {
        this.assingDeptNames = assingDeptNames;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public Date getInitiateTime() {
        return initiateTime;
    }

    public void setInitiateTime(Date initiateTime) {
        this.initiateTime = initiateTime;
    }

    public Long getPromoterId() {
        return promoterId;
    }

    public void setPromoterId(Long promoterId) {
        this.promoterId = promoterId;
    }

    public String getPromoterName() {
        return promoterName;
    }

    public void setPromoterName(String promoterName) {
        this.promoterName = promoterName;
    }

    public String getThreadUuid() {
        return threadUuid;
    }

    public void setThreadUuid(String threadUuid) {
        this.threadUuid = threadUuid;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    /**
     * A null count is distinct from 0 here. Incrementing it while it is still null throws a
     * NullPointerException on unboxing, so a starting value must be set first.
     */
    public Integer getAdvanceCycleReminderNum() {
        return advanceCycleReminderNum;
    }

    public void setAdvanceCycleReminderNum(Integer advanceCycleReminderNum) {
        this.advanceCycleReminderNum = advanceCycleReminderNum;
    }

    /**
     * The original title has its own column next to taskTitle, so the earlier and current titles
     * sit on the same row. Nothing in this class keeps the two in step.
     */
    public String getOriginalTaskTitle() {
        return originalTaskTitle;
    }

    public void setOriginalTaskTitle(String originalTaskTitle) {
        this.originalTaskTitle = originalTaskTitle;
    }

    public String getOriginalContentDescribe() {
        return originalContentDescribe;
    }

    public void setOriginalContentDescribe(String originalContentDescribe) {
        this.originalContentDescribe = originalContentDescribe;
    }

    /**
     * The change type is a String, unlike the Integer status fields, so comparisons against it are
     * textual.
     */
    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }
}
