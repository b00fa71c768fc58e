/*
 * A MyBatis-Plus entity for table ejc_tender_rmat_talk_record_detail with the same shape as the
 * talk detail entity, but keyed by recordId and without a change type. Each row holds the old and
 * new time, a reason and the employee who made the change. The getters and setters run no checks.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_rmat_talk_record_detail")
public class RmatTalkRecordDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The id of the parent record that this change row belongs to.
     */
    @TableField(value = "record_id")
    private Long recordId;

    @TableField(value = "new_time")
    private Date newTime;

    /**
     * Paired with newTime, so that one row keeps both the value before the change and the value
     * after it.
     */
    @TableField(value = "old_time")
    private Date oldTime;

    @TableField(value = "reason")
    private String reason;

    @TableField(value = "employee_id")
    private Long employeeId;

    /**
     * Stored next to employeeId, so reading this row needs no lookup to show who made the change.
     */
    @TableField(value = "employee_name")
    private String employeeName;

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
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
