/*
 * Holds one history entry of a task: the task id, a state and description, the solution applied,
 * and picture and file references. All values are nullable fields with plain accessors, on top of
 * whatever BaseVO carries.
 */
package com.lorlalio.business.task.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class TaskHistoryVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Links the entry to its task. It is a Long, so an unset id stays null.
	 */
	private  Long taskId;
	//任务状态
	private String taskState;

	//任务描述
	private String taskDescribe;

	//处理方案
	private String solution;

	//图片地址
	private String picUrl;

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
