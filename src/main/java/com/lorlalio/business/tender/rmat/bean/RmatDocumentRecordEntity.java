/*
 * Holds one row of ejc_tender_rmat_document_record. It pairs a documentId with an old and a new
 * Date, a reason text, the employee id and name, and an integer change type, all exposed through
 * getters and setters with no checks.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_rmat_document_record")
public class RmatDocumentRecordEntity extends BaseEntity {

	/**
	 * Kept at 1L. If the type is serialized, changing this value stops older serialized instances
	 * from being read back.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "document_id")
	private Long documentId;

	/**
	 * newTime and oldTime are java.util.Date objects that are stored and returned by reference, so
	 * changing a Date obtained from a getter also changes this entity.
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
     * This is a boxed Integer, so an unset change type stays null instead of reading as 0.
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
