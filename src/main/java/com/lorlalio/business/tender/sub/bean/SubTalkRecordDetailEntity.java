/*
 * MyBatis-Plus maps this entity to ejc_tender_sub_talk_record_detail, with each row logging one
 * change linked by record_id. It has old and new times, a reason and the employee id and name.
 * Unlike the other change-log entities here, it has no change_type column. The accessors simply
 * copy values in and out.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_sub_talk_record_detail")
public class SubTalkRecordDetailEntity extends BaseEntity {

    /**
     * Fixed at 1L to keep serialized instances compatible across compatible edits to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Parent key for a record; the Long stays null until setRecordId is called.
     */
    @TableField("record_id")
    private Long recordId;

    /**
     * The getter returns this same Date instance, so callers share and can mutate it.
     */
    @TableField("new_time")
    private Date newTime;

    @TableField("old_time")
    private Date oldTime;

    /**
     * Any string is accepted, including null and empty; no length limit is enforced here.
     */
    @TableField("reason")
    private String reason;

    /**
     * Employee id and name are written separately, so they may disagree if only one is set.
     */
    @TableField(value="employee_id")
    private Long employeeId;

    @TableField(value="employee_name")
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
