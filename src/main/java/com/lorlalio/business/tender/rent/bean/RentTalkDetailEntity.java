/*
 * Maps one row of ejc_tender_rent_talk_detail through MyBatis-Plus, logging one change of a talk's
 * time. A row holds the talk id, the old and new times, the reason, who made the change and a
 * change type. Fields bind to columns by their @TableField names and carry no logic beyond plain
 * get and set.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName RentTalkDetailEntity
 * @Description 澄清谈判时间变更明细实体
 */
@TableName("ejc_tender_rent_talk_detail")
public class RentTalkDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 澄清谈判id
	 */
	@TableField("talk_id")
	private Long talkId;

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

	/**
	 * 变更类型
	 */
	@TableField("change_type")
	private Integer changeType;

	/**
	 * changeType is a raw Integer with no range check here, so any value, or null, is stored as
	 * given.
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
	 * Both time getters return the stored Date instance itself, so a caller that mutates it alters
	 * this record.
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
