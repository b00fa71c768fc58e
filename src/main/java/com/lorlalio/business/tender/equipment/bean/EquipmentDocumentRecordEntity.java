/*
 * Maps a row of ejc_tender_equipment_document_record, which pairs a document ID with an old and a
 * new Date, a reason, an employee ID and name, and an integer change type. The fields only hold
 * values. Nothing here checks that the two times differ or that the employee name matches the ID.
 */
package com.lorlalio.business.tender.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * The mapped table name is set only here.
 */
@TableName("ejc_tender_equipment_document_record")
public class EquipmentDocumentRecordEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it breaks reading back instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 交易ID
     */
    @TableField("document_id")
    private Long documentId;

    /**
     * 新时间
     */
    @TableField("new_time")
    private Date newTime;

    /**
     * 原时间
     */
    @TableField("old_time")
    private Date oldTime;

    /**
     * 变更原因
     */
    @TableField("reason")
    private String reason;

    /**
     * Set separately from employeeName; the class never derives one from the other.
     */
    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_name")
    private String employeeName;

    /**
     * Codes are not defined here; the value may be null.
     */
    @TableField("change_type")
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

    /**
     * 设置 交易ID
     */
    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    /**
     * 获取 交易ID
     */
    public Long getDocumentId() {
        return documentId;
    }

    /**
     * 设置 新时间
     */
    public void setNewTime(Date newTime) {
        // Stores the caller's Date object itself; mutating that Date afterwards also changes this
        // record's value.
        this.newTime = newTime;
    }

    /**
     * 获取 新时间
     */
    public Date getNewTime() {
        // Returns the stored Date reference, so calling setTime on the result alters the entity.
        return newTime;
    }

    /**
     * 设置 原时间
     */
    public void setOldTime(Date oldTime) {
        // Same reference handling as newTime; nothing orders oldTime before newTime.
        this.oldTime = oldTime;
    }

    /**
     * 获取 原时间
     */
    public Date getOldTime() {
        return oldTime;
    }

    /**
     * 设置 变更原因
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * 获取 变更原因
     */
    public String getReason() {
        return reason;
    }

}
