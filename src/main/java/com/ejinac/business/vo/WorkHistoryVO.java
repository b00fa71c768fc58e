/*
 * Carries a work id, two independent status integers, several text fields and an operator's id and
 * name on top of what BaseVO holds; every accessor reads or writes its field directly, with no
 * checks or conversion.
 */
package com.ejinac.business.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class WorkHistoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Kept apart from taskState below; setting one never changes the other.
     */
    private Integer taskStatus;
    /**
     * A plain Long; nothing here checks that the id exists.
     */
    private Long workId;
    private String workDescribe;
    private String picUrl;
    private String solution;
    /**
     * One string holds all the names; this class sets no separator or format.
     */
    private String fileNames;
    /**
     * Operator id and name are stored separately, so nothing here keeps them consistent.
     */
    private Long operatorUesrId;
    private String operatorUesrName;
    private Integer taskState;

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

    public String getFileNames() {
        return fileNames;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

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
