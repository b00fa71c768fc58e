/*
 * Maps one history entry of a task to the ejc_task_history table. The entry holds the task's
 * state, description, solution, picture address and file names. MyBatis-Plus uses the TableField
 * annotations to bind each field to its column, and plain getters and setters expose each field.
 */
package com.lorlalio.business.task.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Inherited BaseEntity fields are mapped as well. Only the columns added for task history are
 * declared here.
 */
@TableName("ejc_task_history")
public class TaskHistoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Links the history row to its task through task_id. A single task may have many rows in this
     * table.
     */
    @TableField(value = "task_id")
    private Long taskId;

    /**
     * 状态
     */
    @TableField(value = "task_state")
    private String taskState;

    /**
     * 任务描述
     */
    @TableField(value = "task_describe")
    private String taskDescribe;

    /**
     * 解决方案
     */
    @TableField(value = "solution")
    private String solution;

    /**
     * 图片地址
     */
    @TableField(value = "pic_url")
    private String picUrl;

    /**
     * 文件名称
     */
    @TableField(value = "file_names")
    private String fileNames;

    public String getFileNames() {
        return fileNames;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getTaskDescribe() {
        return taskDescribe;
    }

    public void setTaskDescribe(String taskDescribe) {
        this.taskDescribe = taskDescribe;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
