/*
 * Maps one row of table ejc_task to a task, with each field naming its column through @TableField,
 * and TaskServiceImpl copies values between this and TaskVO with BeanMapper. Assignees are kept
 * twice: as rows in ejc_task_receiver, and joined with commas in assign_user_id and
 * assign_user_name. TaskServiceImpl rebuilds both strings from the receiver list on create and on
 * assign.
 */
package com.lorlalio.business.task.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 任务中心的任务
 */
@TableName("ejc_task")
public class TaskEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * When blank at create, TaskServiceImpl fills it from the TASK-CENTER numbering rule; a code
     * already set is kept.
     */
    @TableField("code")
    private String code; // 任务编码
    @TableField("task_name")
    private String taskName; // 任务名称
    @TableField("task_type")
    private String taskType; // 任务类型
    /**
     * Free text with no check against the listed states; dealTask copies in any non-blank state
     * the history row carries, and closeTask passes "close".
     */
    @TableField("task_state")
    private String taskState; // 状态 create/running/finish/close/external
    @TableField("task_level")
    private String taskLevel; // 任务等级
    @TableField("task_describe")
    private String taskDescribe; // 任务描述
    @TableField("task_duration")
    private Date taskDuration; // 期限
    @TableField("org_id")
    private Long orgId; // 组织id
    @TableField("org_name")
    private String orgName; // 组织
    @TableField("promoter_id")
    private Long promoterId; // 发起人id
    @TableField("promoter_name")
    private String promoterName; // 发起人
    /**
     * create sets the current time only when this is null.
     */
    @TableField("initiate_time")
    private Date initiateTime; // 发起时间
    @TableField("task_pc_url")
    private String taskPcUrl; // pc跳转url
    @TableField("task_ma_url")
    private String taskMaUrl; // 移动跳转url
    /**
     * Comes only from incoming data; the create and assign paths rewrite assignUserId and
     * assignUserName but leave this as it is.
     */
    @TableField("responsible_user_id")
    private Long responsibleUserId; // 负责人id
    @TableField("responsible_user_name")
    private String responsibleUserName; // 负责人
    /**
     * Rebuilt from the receivers in list order, e.g. receivers with user ids 7 and 9 give "7,9";
     * any value sent in on create or assign is replaced.
     */
    @TableField("assign_user_id")
    private String assignUserId; // 指派人id，多个以逗号分隔
    /**
     * Joined from the receivers' names in the same order as assignUserId, so the nth name goes
     * with the nth id.
     */
    @TableField("assign_user_name")
    private String assignUserName; // 指派人

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskState() {
        return taskState;
    }

    /**
     * Stores any string as given, and dealTask does not look at the current state first, so a
     * closed task can be moved to another state.
     */
    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getTaskLevel() {
        return taskLevel;
    }

    public void setTaskLevel(String taskLevel) {
        this.taskLevel = taskLevel;
    }

    public String getTaskDescribe() {
        return taskDescribe;
    }

    public void setTaskDescribe(String taskDescribe) {
        this.taskDescribe = taskDescribe;
    }

    public Date getTaskDuration() {
        return taskDuration;
    }

    public void setTaskDuration(Date taskDuration) {
        this.taskDuration = taskDuration;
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

    public Date getInitiateTime() {
        return initiateTime;
    }

    public void setInitiateTime(Date initiateTime) {
        this.initiateTime = initiateTime;
    }

    public String getTaskPcUrl() {
        return taskPcUrl;
    }

    public void setTaskPcUrl(String taskPcUrl) {
        this.taskPcUrl = taskPcUrl;
    }

    public String getTaskMaUrl() {
        return taskMaUrl;
    }

    public void setTaskMaUrl(String taskMaUrl) {
        this.taskMaUrl = taskMaUrl;
    }

    public Long getResponsibleUserId() {
        return responsibleUserId;
    }

    public void setResponsibleUserId(Long responsibleUserId) {
        this.responsibleUserId = responsibleUserId;
    }

    public String getResponsibleUserName() {
        return responsibleUserName;
    }

    public void setResponsibleUserName(String responsibleUserName) {
        this.responsibleUserName = responsibleUserName;
    }

    public String getAssignUserId() {
        return assignUserId;
    }

    public void setAssignUserId(String assignUserId) {
        this.assignUserId = assignUserId;
    }

    public String getAssignUserName() {
        return assignUserName;
    }

    public void setAssignUserName(String assignUserName) {
        this.assignUserName = assignUserName;
    }
}
