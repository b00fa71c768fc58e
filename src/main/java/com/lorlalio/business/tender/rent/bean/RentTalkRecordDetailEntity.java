/*
 * Maps one row of ejc_tender_rent_talk_record_detail through MyBatis-Plus, logging one time change
 * on a talk record. A row holds the record id, the old and new times, the reason and who changed
 * it. It has the same time-change fields as the talk detail entity minus a change type, and holds
 * no logic beyond plain get and set.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName RentTalkRecordDetailEntity
 * @Description 谈判纪要时间变更明细实体
 */
@TableName("ejc_tender_rent_talk_record_detail")
public class RentTalkRecordDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 谈判纪要id
	 */
	@TableField("record_id")
	private Long recordId;

	/**
	 * 变更后的时间
	 */
	@TableField("new_time")
	private Date newTime;

	/**
	 * 变更前的时间
	 */
	@TableField("old_time")
	private Date oldTime;

	/**
	 * 变更原因
	 */
	@TableField("reason")
	private String reason;

	/**
	 * 变更人
	 */
	@TableField("employee_id")
	private Long employeeId;

	/**
	 * 变更人姓名
	 */
	@TableField("employee_name")
	private String employeeName;

	public Long getRecordId() {
		return recordId;
	}

	public void setRecordId(Long recordId) {
		this.recordId = recordId;
	}

	/**
	 * newTime and oldTime are returned as the stored Date instances, not copies. Nothing here
	 * checks that the new time differs from, or follows, the old one.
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

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
}
