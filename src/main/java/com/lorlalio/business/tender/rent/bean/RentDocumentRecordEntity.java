/*
 * Records one change to a rent document as a row of ejc_tender_rent_document_record. It holds
 * which document changed, the time before and after, the reason, the employee who made the change,
 * and an Integer change type. It is a plain getter and setter bean with no logic.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_rent_document_record")
public class RentDocumentRecordEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	@TableField(value = "document_id")
	private Long documentId;

	/**
	 * newTime and oldTime are mutable java.util.Date objects stored and returned by reference, and
	 * nothing here requires them to differ or be ordered.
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

	/**
	 * Kept as a nullable Integer code, stored exactly as given with no range check.
	 */
	@TableField(value = "change_type")
	private Integer changeType;

	public Integer getChangeType() {
		return changeType;
	}

	public void setChangeType(Integer changeType) {
		this.changeType = changeType;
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

	public Long getDocumentId() {
		return documentId;
	}

	public void setDocumentId(Long documentId) {
		this.documentId = documentId;
	}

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
}
