/*
 * Maps a row of ejc_tender_stuff_document_record, which records one change to a time on a bid
 * document: the value before and after, the reason, and who made the change, with changeType
 * saying which time changed.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_stuff_document_record")
public class StuffDocumentRecordEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	* 标书
	*/
	@TableField(value = "document_id")
	private Long documentId;
	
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
	 * 修改人名称
	 */
	@TableField(value = "employee_name")
	private String employeeName;

	/**
	 * 0-标书截止时间修改 , 1-标书审核时间 , 2-标书递回时间
	 */
	@TableField(value = "change_type")
	private Integer changeType;

	/**
	 * Returns whatever was set; nothing here limits the value to the listed codes, and it is null
	 * if never set.
	 */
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


	/**
	 * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
	 * record.
	 */
	public Date getNewTime() {
		return newTime;
	}


	public void setNewTime(Date newTime) {
		this.newTime = newTime;
	}


	/**
	 * The old time is shared in the same way; either time may be null, since no setter here checks
	 * its argument.
	 */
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
