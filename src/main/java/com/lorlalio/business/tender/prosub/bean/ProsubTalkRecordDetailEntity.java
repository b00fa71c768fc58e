/*
 * Maps one row of ejc_tender_prosub_talk_record_detail, a line of a negotiation change record tied
 * to its parent by recordId. Each row holds old and new times, the reason and the employee. It has
 * the same columns as the talk detail entity except changeType, and its accessors only copy
 * values.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @Description 谈判变更记录表体
 */
@TableName("ejc_tender_prosub_talk_record_detail")
public class ProsubTalkRecordDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Parent key pointing at the record header row, a different parent from the talkId used by the
	 * talk detail table.
	 */
	@TableField(value = "record_id")
	private Long recordId;

	/**
	 * Both times are java.util.Date, so the full timestamp is stored, and no order between them is
	 * enforced here.
	 */
	@TableField(value = "new_time")
	private Date newTime;

	@TableField(value = "old_time")
	private Date oldTime;

	@TableField(value = "reason")
	private String reason;

	@TableField(value = "employee_id")
	private Long employeeId;

	@TableField(value = "employee_name")
	private String employeeName;

	/**所属主表id*/
	public Long getRecordId() {
		return recordId;
	}

	/**所属主表id*/
	public void setRecordId(Long recordId) {
		this.recordId = recordId;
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
