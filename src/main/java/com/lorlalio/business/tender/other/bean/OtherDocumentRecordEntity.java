/*
 * Persistent bean for the ejc_tender_other_document_record table, holding one recorded change to a
 * document. Each row stores the document id, an old and a new time, a reason, the employee
 * involved and an Integer change type. Every field is bound to its column by @TableField.
 */
package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 资审文件更新记录
 *
 */
@TableName("ejc_tender_other_document_record")
public class OtherDocumentRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "document_id")
    private Long documentId;

    /**
     * newTime and oldTime are java.util.Date values that carry both the date and the time of day.
     * The class neither checks their order nor requires either one to be set.
     */
    @TableField(value = "new_time")
    private Date newTime;

    @TableField(value = "old_time")
    private Date oldTime;

    @TableField(value = "reason")
    private String reason;

    /**
     * Both the id and the name of the employee are stored, so reading a record needs no lookup of
     * the employee.
     */
    @TableField(value = "employee_id")
    private Long employeeId;

    @TableField(value = "employee_name")
    private String employeeName;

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
