/*
 * MyBatis-Plus maps this entity to ejc_tender_sub_talk_detail, with each row logging one change
 * linked by talk_id. A row keeps the old and new times, a reason, the employee id and name, and a
 * change type. Each accessor returns or replaces one field directly, with no validation.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_sub_talk_detail")
public class SubTalkDetailEntity extends BaseEntity {

    /**
     * Held at 1L so instances serialized earlier still deserialize after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    @TableField("talk_id")
    private Long talkId;

    /**
     * The Date object is shared with callers of the getter and setter, so mutating it elsewhere
     * changes this entity.
     */
    @TableField("new_time")
    private Date newTime;

    /**
     * oldTime is not checked against newTime, so the pair may be equal or in either order.
     */
    @TableField("old_time")
    private Date oldTime;

    @TableField("reason")
    private String reason;

    /**
     * Employee id and name are set independently, so this class does not keep them consistent.
     */
    @TableField(value="employee_id")
    private Long employeeId;

    @TableField(value="employee_name")
    private String employeeName;

    /**
     * A boxed Integer, so an unset type is null rather than 0.
     */
    @TableField(value="change_type")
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
