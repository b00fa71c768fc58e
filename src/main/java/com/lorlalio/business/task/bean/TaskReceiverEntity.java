/*
 * Maps one row of ejc_task_receiver, which links a task to one receiving user and keeps that
 * user's name.
 */
package com.lorlalio.business.task.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 任务接收人
 */
@TableName("ejc_task_receiver")
public class TaskReceiverEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * saveReceivers stamps this from the task before mapping, and assignTask deletes every row
     * with this task_id before inserting the new set.
     */
    @TableField("task_id")
    private Long taskId; // 任务id
    @TableField("user_id")
    private Long userId; // 接收人id
    /**
     * A stored copy of the name; the same names are also joined into the task's assignUserName.
     */
    @TableField("user_name")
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
