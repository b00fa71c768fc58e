/*
 * Maps one row of table ejc_earlywarn_task_relation, which joins a warning to a task by both the
 * task's id and its code; the column names are given explicitly and the accessors are
 * hand-written.
 */
package com.lorlalio.business.center.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 预警任务关系表
 */
@TableName("ejc_earlywarn_task_relation")
public class EarlyWarnTaskRelationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Each row holds a single warning id and a single task id, so a warning linked to several
     * tasks needs several rows.
     */
    @TableField("earlywarn_id")
    private Long earlywarnId; // 预警id
    @TableField("task_id")
    private Long taskId; // 任务id
    @TableField("task_code")
    private String taskCode; // 任务编码

    public Long getEarlywarnId() {
        return earlywarnId;
    }

    public void setEarlywarnId(Long earlywarnId) {
        this.earlywarnId = earlywarnId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }
}
