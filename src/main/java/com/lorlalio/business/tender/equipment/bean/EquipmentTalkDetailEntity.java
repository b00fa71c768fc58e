/*
 * Maps one row of ejc_tender_equipment_talk_detail through MyBatis-Plus. Under a talk id it keeps
 * an old time and a new time, a reason, the employee (id and name) and an Integer change type.
 * Fields are bound by their @TableField column names, and the accessors only read and write them.
 */
package com.lorlalio.business.tender.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_equipment_talk_detail")
public class EquipmentTalkDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField("talk_id")
    private Long talkId;
    /**
     * newTime and oldTime are mutable java.util.Date objects, and the getters return them as held,
     * without copying.
     */
    @TableField("new_time")
    private Date newTime;
    @TableField("old_time")
    private Date oldTime;
    @TableField("reason")
    private String reason;
    @TableField("employee_id")
    private Long employeeId;
    @TableField("employee_name")
    private String employeeName;
    /**
     * Integer and nullable; this class defines no values for it, so each code means whatever the
     * code that sets it intends.
     */
    @TableField("change_type")
    private Integer changeType;

    public Integer getChangeType() {
        return changeType;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    public Long getTalkId() {
        return talkId;
    }

    public void setTalkId(Long talkId) {
        this.talkId = talkId;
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
