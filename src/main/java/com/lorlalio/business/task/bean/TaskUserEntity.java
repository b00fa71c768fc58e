/*
 * Maps the same ejc_task_receiver table as TaskReceiverEntity, but with only task_id and user_id,
 * so reads through it leave the name out.
 */
package com.lorlalio.business.task.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 任务和用户关联（任务接收人表）
 */
@TableName("ejc_task_receiver")
public class TaskUserEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("task_id")
    private Long taskId; // 任务id
    /**
     * The same column as TaskReceiverEntity.userId, so writes through either type act on one
     * shared set of rows.
     */
    @TableField("user_id")
    private Long userId; // 接收人id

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
}
