/*
 * Maps one row of ejc_work_history to a MyBatis-Plus entity, with each @TableField binding a field
 * to its column; WorkHistoryMapper is typed on it. Each row carries a workId plus the description,
 * picture address, solution, file names, operator and status recorded against that work. The class
 * only stores values and checks none.
 */
package com.lorlalio.business.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @ClassName WorkHistoryEntity
 * @Desc 工作历史表
 **/
@TableName("ejc_work_history")
public class WorkHistoryEntity extends BaseEntity {


    /**
     * Explicit serialization version, so that added fields do not by themselves break reading
     * older serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 工作状态 进行中=0 ，已完成=1，已关闭=2
     */
    @TableField(value = "task_status")
    private Integer taskStatus;

    /**
     * 工作id
     */
    @TableField(value = "work_id")
    private Long workId;

    /**
     * 工作描述
     */
    @TableField(value = "work_describe")
    private String workDescribe;
    /**
     * 图片地址
     */
    @TableField(value = "pic_url")
    private String picUrl;
    /**
     * 方案
     */
    @TableField(value = "solution")
    private String solution;

    /**
     * 文件名称
     */
    @TableField(value = "file_names")
    private String fileNames;

    /**
     * 操作人id
     */
    @TableField(value = "operator_uesr_id")
    private Long operatorUesrId;

    /**
     * 操作人
     */
    @TableField(value = "operator_uesr_name")
    private String operatorUesrName;

    /**
     * 状态（进行中，已完成，已关闭)
     */
    @TableField(value = "task_state")
    private Integer taskState;

    /**
     * taskStatus and taskState are two separate Integer columns, and setting one never changes the
     * other.
     */
    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public String getWorkDescribe() {
        return workDescribe;
    }

    public void setWorkDescribe(String workDescribe) {
        this.workDescribe = workDescribe;
    }

    /**
     * The picture address is a single String; this class does not split or validate it.
     */
    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    /**
     * All file names share one String column; how several names are joined is left to callers.
     */
    public String getFileNames() {
        return fileNames;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    /**
     * Operator id (Long) and name (String) are stored separately and must be set together.
     */
    public Long getOperatorUesrId() {
        return operatorUesrId;
    }

    public void setOperatorUesrId(Long operatorUesrId) {
        this.operatorUesrId = operatorUesrId;
    }

    public String getOperatorUesrName() {
        return operatorUesrName;
    }

    public void setOperatorUesrName(String operatorUesrName) {
        this.operatorUesrName = operatorUesrName;
    }

    public Integer getTaskState() {
        return taskState;
    }

    public void setTaskState(Integer taskState) {
        this.taskState = taskState;
    }
}
