/*
 * Carries one receiver of a task, by user id and name, between the client and TaskServiceImpl,
 * which maps it to TaskReceiverEntity.
 */
package com.lorlalio.business.task.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 任务接收人
 */
public class TaskReceiverVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Overwritten by saveReceivers with the task's id; in assignTask, only the first receiver's
     * value picks the task.
     */
    private Long taskId; // 任务id
    private Long userId; // 接收人id
    private String userName; // 接收人

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
