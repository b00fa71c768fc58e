/*
 * Maps one row of the ejc_work table to a MyBatis-Plus entity. The class-level @TableName picks
 * the table, and each @TableField binds one field to its column. The class only holds data: every
 * setter stores its argument as given and every getter returns the stored reference. No method
 * checks codes, ranges or nulls, or keeps related fields in step. WorkMapper is typed on this
 * entity, and WorkAssignMapper.queryMyList also returns it. When Jackson writes it as JSON, only
 * askCompleteDate has a fixed date pattern.
 */
package com.lorlalio.business.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * @ClassName WorkEntity
 * @Desc 工作表
 **/
@TableName("ejc_work")
public class WorkEntity extends BaseEntity {

    /**
     * Explicit serialization version, so that adding fields does not by itself make previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 编码
     */
    @TableField(value = "code")
    private String code;

    /**
     * 工作名称
     */
    @TableField(value = "work_title")
    private String workTitle;

    /**
     * 所属任务
     */
    @TableField(value = "task_title")
    private String taskTitle;

    /**
     * 责任人
     */
    @TableField(value = "responsible_user_id")
    private String responsibleUserId;

    /**
     * 责任人名称
     */
    @TableField(value = "responsible_user_name")
    private String responsibleUserName;

    /**
     * 责任部门
     */
    @TableField(value = "responsible_dep_id")
    private String responsibleDepId;

    /**
     * 责任部门名称
     */
    @TableField(value = "responsible_dep_name")
    private String responsibleDepName;

    /**
     * 责任组织
     */
    @TableField(value = "org_id")
    private String orgId;

    /**
     * 责任组织名称
     */
    @TableField(value = "org_name")
    private String orgName;

    /**
     * 要求完成日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField(value = "ask_complete_date")
    private Date askCompleteDate;

    /**
     * 反馈情况周期
     */
    @TableField(value = "feedback_cycle")
    private String feedbackCycle;

    /**
     * 内容描述
     */
    @TableField(value = "content_describe")
    private String contentDescribe;

    /**
     * 反馈日期
     */
    @TableField(value = "feedback_date")
    private Date feedbackDate;

    /**
     * 紧急程度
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
     * 工作状态 进行中=0 ，已完成=1，已关闭=2
     */
    @TableField(value = "task_status")
    private Integer taskStatus;

    /**
     * 是否逾期
     */
    @TableField(value = "whether_overdue")
    private Integer whetherOverdue;

    /**
     * 办理状态 待办=1，已办=2，待阅=3，已阅=4，逾期待办=5，逾期已办=6，逾期待阅=7，逾期已阅=8，关闭=9，待我审批=10，我审批的=11，逾期待我审批=12，逾期我审批的=13
     */
    @TableField(value = "work_status")
    private Integer workStatus;


    /**
     * 任务关闭日期
     */
    @TableField(value = "close_date")
    private Date closeDate;

    /**
     * 任务上级
     */
    @TableField(value = "pid")
    private Long pid;

    /**
     * 需求提出人
     */
    @TableField(value = "assing_user_names")
    private String assingUserNames;

    /**
     * 需求提出部门
     */
    @TableField(value = "assing_dept_names")
    private String assingDeptNames;

    /**
     * 发起时间
     */
    @TableField(value = "initiate_time")
    private Date initiateTime;
    /**
     * 填报人主键
     */
    @TableField(value = "promoter_id")
    private Long promoterId;

    /**
     * 填报人
     */
    @TableField(value = "promoter_name")
    private String promoterName;

    /**
     * 工作的流程线程编码防止重复推送消息
     */
    @TableField(value = "thread_uuid")
    private String threadUuid;

    /**
     * 反馈情况
     */
    @TableField(value = "feedback_content")
    private String feedbackContent;

    /**
     *  提前周期提醒提醒次数
     */
    @TableField(value = "advance_cycle_reminder_num")
    private Integer advanceCycleReminderNum;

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
     * Responsible user and department ids are Strings, while promoterId and pid are Long, so
     * callers comparing them with Long ids must convert.
     */
    public String getResponsibleUserId() {
        return responsibleUserId;
    }

    public void setResponsibleUserId(String responsibleUserId) {
        this.responsibleUserId = responsibleUserId;
    }

    /**
     * Ids and display names are separate columns; setting an id here does not update the matching
     * name, so both must be set together.
     */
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

    /**
     * The setter for responsibleDepName sits after the org accessors, and its getter is further
     * up.
     */
    public void setResponsibleDepName(String responsibleDepName) {
        this.responsibleDepName = responsibleDepName;
    }

    /**
     * Returns the stored Date itself, so changing it alters this entity. JSON output uses
     * yyyy-MM-dd in GMT+8, so an instant at 20:00 UTC is written as the following day's date
     * (04:00 in GMT+8).
     */
    public Date getAskCompleteDate() {
        return askCompleteDate;
    }

    /**
     * The time of day kept in the field is dropped only in JSON output. JSON input parsed with the
     * same pattern gives midnight in GMT+8.
     */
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
     * No codes for taskLevel are defined in this class; any Integer, including null, is stored.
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

    /**
     * billState is a column apart from taskStatus and workStatus, and no method here ties them
     * together.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    /**
     * Accepts any Integer, not just the 0, 1 and 2 codes. Setting 2 does not fill closeDate; that
     * must be done by a separate call.
     */
    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Integer getWhetherOverdue() {
        return whetherOverdue;
    }

    /**
     * Independent of the overdue codes in workStatus (5 to 8, 12, 13). For example,
     * setWorkStatus(5) leaves whetherOverdue unchanged, so callers must set both.
     */
    public void setWhetherOverdue(Integer whetherOverdue) {
        this.whetherOverdue = whetherOverdue;
    }

    public Integer getWorkStatus() {
        return workStatus;
    }

    /**
     * Stores the code unchecked; values outside 1 to 13 are kept as given.
     */
    public void setWorkStatus(Integer workStatus) {
        this.workStatus = workStatus;
    }

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public Long getPid() {
        return pid;
    }

    /**
     * Stores the parent id without checking that the row exists or that it differs from this
     * entity's own id.
     */
    public void setPid(Long pid) {
        this.pid = pid;
    }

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

    /**
     * Holds the task's title text, not a key, so renaming the task does not change stored rows.
     */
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

    /**
     * The entity neither generates nor compares this value; it is only carried to and from
     * thread_uuid.
     */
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
     * A newly constructed entity returns null here, so any increment needs a null check first.
     */
    public Integer getAdvanceCycleReminderNum() {
        return advanceCycleReminderNum;
    }

    /**
     * No increment method exists. Callers read the count, add one and write it back; for example,
     * a stored 2 becomes setAdvanceCycleReminderNum(3).
     */
    public void setAdvanceCycleReminderNum(Integer advanceCycleReminderNum) {
        this.advanceCycleReminderNum = advanceCycleReminderNum;
    }
}
