/*
 * Maps a row of ejc_tender_stuff_talk_record_detail, one change of a time tied to recordId,
 * holding the old and new values, the reason, and the changing employee's id and name; unlike the
 * other change records here, it has no changeType field.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_stuff_talk_record_detail")
public class StuffTalkRecordDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	* 计时器id
	*/
	@TableField(value = "record_id")
	private Long recordId;
	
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
	* 修改人
	*/
	@TableField(value = "employee_id")
	private Long employeeId;

	/**
	 * 修改人姓名
	 */
	@TableField(value = "employee_name")
	private String employeeName;

	/**
	 * A Long that is null until set; unboxing it to a long then throws NullPointerException.
	 */
	public Long getRecordId() {
		return recordId;
	}


	public void setRecordId(Long recordId) {
		this.recordId = recordId;
	}


	/**
	 * The Date is returned by reference, so changes made through the result show up in this
	 * entity.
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


	public Long getEmployeeId() {
		return employeeId;
	}


	public void setEmployeeId(Long employeeId) {
		this.employeeId = employeeId;
	}

	/**
	 * Null unless set; the setter accepts any String, including null.
	 */
	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	
}
