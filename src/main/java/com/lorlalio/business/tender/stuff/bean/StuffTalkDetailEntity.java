/*
 * Maps a row of ejc_tender_stuff_talk_detail, one change of a time on the record given by talkId,
 * keeping the old and new values, the reason, the changing employee's id and name, and a
 * changeType code.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_stuff_talk_detail")
public class StuffTalkDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	* 谈判投标
	*/
	@TableField(value = "talk_id")
	private Long talkId;
	
	/**
	* 新时间
	*/
	@TableField(value = "new_time")
	private Date newTime;


	/**
	* 旧时间
	*/
	@TableField(value = "old_time")
	private Date oldTime;
	
	/**
	* 原因
	*/
	@TableField(value = "reason")
	private String reason;

	/**
	 * 修改人ID
	 */
	@TableField(value = "employee_id")
	private Long employeeId;

	/**
	 * 修改人姓名
	 */
	@TableField(value = "employee_name")
	private String employeeName;

	/**
	 * 0-截标 1-收标时间 2-开标时间
	 */
	@TableField(value = "change_type")
	private Integer changeType;

	/**
	 * There is no range check: the value is stored and returned as set, and it is null when never
	 * set.
	 */
	public Integer getChangeType() {
		return changeType;
	}

	public void setChangeType(Integer changeType) {
		this.changeType = changeType;
	}

	public Long getTalkId() {
		return talkId;
	}


	public void setTalkId(Long talkId) {
		this.talkId = talkId;
	}

	/**
	 * Returns the held Date object itself, so a caller that edits it edits this record too.
	 */
	public Date getNewTime() {
		return newTime;
	}


	public void setNewTime(Date newTime) {
		this.newTime = newTime;
	}


	public Date getOldTime() {
		return oldTime;
	}


	public void setOldTime(Date oldTime) {
		this.oldTime = oldTime;
	}


	public String getReason() {
		return reason;
	}


	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * Employee id and name are separate fields; setting one does not update the other.
	 */
	public Long getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Long employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
}
