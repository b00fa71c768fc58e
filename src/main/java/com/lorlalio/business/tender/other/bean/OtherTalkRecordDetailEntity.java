/*
 * Maps one row of ejc_tender_other_talk_record_detail, recording one change under a talk record.
 * The row holds recordId, the old and new times, a reason, and the employee id and name, each
 * bound by @TableField with a plain getter and setter. It has the same columns as
 * OtherTalkDetailEntity except that it has no change_type, so a value copied from there has
 * nowhere to go here.
 */
package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 *  其他洽谈记录明细表
 */
@TableName("ejc_tender_other_talk_record_detail")
public class OtherTalkRecordDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

	/**
     * 洽谈记录id
     */
    @TableField(value = "record_id")
    private Long recordId;
	/**
     * 更改后时间
     */
    @TableField(value = "new_time")
    private Date newTime;
	/**
     * 更改前时间
     */
    @TableField(value = "old_time")
    private Date oldTime;
	/**
     * 更改原因
     */
    @TableField(value = "reason")
    private String reason;
	/**
     * 更改操作人id
     */
    @TableField(value = "employee_id")
    private Long employeeId;
	/**
     * 更改操作人姓名
     */
    @TableField(value = "employee_name")
    private String employeeName;

    /**
     * The parent record is held as a Long id only, and it is null until set.
     */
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

    /**
     * The old time is stored without copying and is not compared with the new time.
     */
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

    /**
     * This is the last setter, and it stores the name unchanged, null included.
     */
    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
