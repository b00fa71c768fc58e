/*
 * Maps one row of ejc_tender_prosub_talk_detail, a change line under a negotiation header found
 * through talkId. Each row records a time moved from oldTime to newTime, the reason and the
 * employee who made the change. Fields map to columns via @TableField, and the accessors only copy
 * values.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @Description 谈判变更表体
 */
@TableName("ejc_tender_prosub_talk_detail")
public class ProsubTalkDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "talk_id")
	private Long talkId;

	/**
	 * newTime and oldTime are java.util.Date, so full timestamps are stored, and nothing here
	 * checks that they differ or which one is later.
	 */
	@TableField(value = "new_time")
	private Date newTime;

	@TableField(value = "old_time")
	private Date oldTime;

	@TableField(value = "reason")
	private String reason;

	/**
	 * employeeId and employeeName are stored together, so the name is kept on the row rather than
	 * looked up.
	 */
	@TableField(value = "employee_id")
	private Long employeeId;

	@TableField(value = "employee_name")
	private String employeeName;

	/**
	 * Integer code for the kind of change; its values are set by callers and nothing here limits
	 * them.
	 */
	@TableField(value = "change_type")
	private Integer changeType;

	public Integer getChangeType() {
		return changeType;
	}

	public void setChangeType(Integer changeType) {
		this.changeType = changeType;
	}

	/**谈判主表id*/
	public Long getTalkId() {
		return talkId;
	}

	/**谈判主表id*/
	public void setTalkId(Long talkId) {
		this.talkId = talkId;
	}

	/**变更后时间*/
	public Date getNewTime() {
		return newTime;
	}

	/**变更后时间*/
	public void setNewTime(Date newTime) {
		this.newTime = newTime;
	}

	/**变更前时间*/
	public Date getOldTime() {
		return oldTime;
	}

	/**变更前时间*/
	public void setOldTime(Date oldTime) {
		this.oldTime = oldTime;
	}

	/**变更原因*/
	public String getReason() {
		return reason;
	}

	/**变更原因*/
	public void setReason(String reason) {
		this.reason = reason;
	}

	/**人员id*/
	public Long getEmployeeId() {
		return employeeId;
	}

	/**人员id*/
	public void setEmployeeId(Long employeeId) {
		this.employeeId = employeeId;
	}

	/**人员名称*/
	public String getEmployeeName() {
		return employeeName;
	}

	/**人员名称*/
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
}
