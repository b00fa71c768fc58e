/*
 * MyBatis-Plus maps this entity to ejc_tender_sub_document_record, one row per change, keyed to a
 * document by document_id. Each row stores a new and an old time, a reason, the employee id and
 * name, and a change type. Getters and setters return and store fields unchanged, with no checks
 * or defaults.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_sub_document_record")
public class SubDocumentRecordEntity extends BaseEntity {

    /**
     * Pinned to 1L so that serialized instances still read back after fields are added.
     */
    private static final long serialVersionUID = 1L;

    @TableField("document_id")
    private Long documentId;

    /**
     * The getter returns the stored Date itself, not a copy, so a caller that mutates it changes
     * this record's newTime too.
     */
    @TableField("new_time")
    private Date newTime;

    /**
     * The value before the change; it is never compared with newTime here, so either may be null
     * or later than the other.
     */
    @TableField("old_time")
    private Date oldTime;

    @TableField("reason")
    private String reason;

    /**
     * employeeId and employeeName are separate columns, so nothing here keeps the name in step
     * with the id.
     */
    @TableField(value="employee_id")
    private Long employeeId;

    @TableField(value="employee_name")
    private String employeeName;

    /**
     * A boxed Integer; this code gives its values no meaning, and null is allowed.
     */
    @TableField(value="change_type")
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
