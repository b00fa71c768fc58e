/*
 * Maps one row of ejc_tender_prosub_document_record, a change entry for a document. It keeps the
 * previous and new time side by side with the reason, the employee who made the change and a
 * change type code; the class only holds data.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 交采招标文件变更记录实体类
 *
 */
@TableName("ejc_tender_prosub_document_record")
public class ProsubDocumentRecordEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Id of the document this change entry belongs to.
	 */
	@TableField(value = "document_id")
	private Long documentId;

	/**
	 * Paired with oldTime so a reader can show the time before and after the change; neither is
	 * checked against the other.
	 */
	@TableField(value = "new_time")
	private Date newTime;

	@TableField(value = "old_time")
	private Date oldTime;

	@TableField(value = "reason")
	private String reason;

	/**
	 * Employee id and name are separate columns, and no setter keeps them in step.
	 */
	@TableField(value = "employee_id")
	private Long employeeId;

	@TableField(value = "employee_name")
	private String employeeName;

	/**
	 * Integer code with no values fixed here; null when unset.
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
