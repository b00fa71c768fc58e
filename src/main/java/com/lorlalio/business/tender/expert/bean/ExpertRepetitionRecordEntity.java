/*
 * Maps one row of table ejc_tender_expert_repetition_record through MyBatis-Plus. On top of what
 * BaseEntity carries, it holds a repetition id, a new time and an old time, a reason, and an
 * employee id and name. Each field has a getter and a setter that read or store it directly with
 * no checks, so nulls pass through unchanged.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 专家重抽记录
 */
@TableName("ejc_tender_expert_repetition_record")
public class ExpertRepetitionRecordEntity extends BaseEntity {

	/**
	 * Kept fixed so that serialized instances stay readable; changing it makes earlier serialized
	 * forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "repetition_id")
	private Long repetitionId;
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

	public Long getRepetitionId() {
		return repetitionId;
	}

	public void setRepetitionId(Long repetitionId) {
		this.repetitionId = repetitionId;
	}

	public Date getNewTime() {
		return newTime;
	}

	public void setNewTime(Date newTime) {
		// The given Date object itself is stored, so later changes to that object also show
		// through getNewTime; setOldTime behaves the same.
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
