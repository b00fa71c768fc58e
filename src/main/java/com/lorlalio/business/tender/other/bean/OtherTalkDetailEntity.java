/*
 * Maps one row of ejc_tender_other_talk_detail, recording one change under a talk. The row holds
 * talkId, the old and new times, a reason, the employee id and name, and an integer change type,
 * each bound by @TableField with a plain getter and setter. The columns are named reason,
 * employee_id and employee_name, where OtherNoticeChangeEntity uses change_cause, change_person_id
 * and change_person_name, so copying between the two must pair these fields by hand.
 */
package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 *  其他洽谈明细表
 */
@TableName("ejc_tender_other_talk_detail")
public class OtherTalkDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
     * 洽谈id
     */
    @TableField(value = "talk_id")
    private Long talkId;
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
     * The values are not defined in this class; the field is null when unset, so compare it with
     * equals.
     */
    @TableField(value = "change_type")
    private Integer changeType;

    public Integer getChangeType() {
        return changeType;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    /**
     * The parent talk is referenced by id only, and no check here confirms that it exists.
     */
    public Long getTalkId() {
        return talkId;
    }

    public void setTalkId(Long talkId) {
        this.talkId = talkId;
    }

    public Date getNewTime() {
        return newTime;
    }

    /**
     * The Date is kept by reference, so later changes a caller makes to it reach this entity.
     */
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

    /**
     * The name is stored independently of employeeId, so setting it does not check that it matches
     * the id.
     */
    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
