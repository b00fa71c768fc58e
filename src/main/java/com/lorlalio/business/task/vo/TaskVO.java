/*
 * Carries a task between the client and TaskServiceImpl. BeanMapper copies the fields it shares
 * with TaskEntity in both directions. receiverList and historyList exist only here and are filled
 * by the service. On create, receiverList drives both the receiver rows and the assign fields; on
 * detail, both lists are loaded from their own tables.
 */
package com.lorlalio.business.task.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 任务中心的任务
 */
public class TaskVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Leave it blank to have create take a code from the TASK-CENTER rule; a given code is kept.
     */
    private String code; // 任务编码
    private String taskName; // 任务名称
    private String taskType; // 任务类型
    /**
     * Copied to the entity only on create; dealTask reads the new state from the history VO, not
     * from here.
     */
    private String taskState; // 状态 create/running/finish/close/external
    private String taskLevel; // 任务等级
    private String taskDescribe; // 任务描述
    private Date taskDuration; // 期限
    private Long orgId; // 组织id
    private String orgName; // 组织
    private Long promoterId; // 发起人id
    private String promoterName; // 发起人
    /**
     * Defaults to the current time on create when null.
     */
    private Date initiateTime; // 发起时间
    private String taskPcUrl; // pc跳转url
    private String taskMaUrl; // 移动跳转url
    private Long responsibleUserId; // 负责人id
    private String responsibleUserName; // 负责人
    /**
     * Any value sent in on create is replaced by ids joined from receiverList, e.g. "7,9".
     */
    private String assignUserId; // 指派人id，多个以逗号分隔
    private String assignUserName; // 指派人
    /**
     * Starts empty, so create with no receivers stores none and leaves both assign fields empty;
     * setting it to null makes create fail in saveReceivers.
     */
    private List<TaskReceiverVO> receiverList = new ArrayList<>(); // 接收人
    /**
     * Filled by queryDetail, oldest first; create ignores it.
     */
    private List<TaskHistoryVO> historyList = new ArrayList<>(); // 处理记录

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

    public List<TaskReceiverVO> getReceiverList() {
        return receiverList;
    }

    public void setReceiverList(List<TaskReceiverVO> receiverList) {
        // Stores the given list itself, so the task ids that create writes into receivers show up
        // in the caller's objects.
        this.receiverList = receiverList;
    }

    public List<TaskHistoryVO> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<TaskHistoryVO> historyList) {
        this.historyList = historyList;
    }
}
