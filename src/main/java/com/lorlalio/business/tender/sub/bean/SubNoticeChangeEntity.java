/*
 * MyBatis-Plus maps this entity to ejc_tender_sub_notice_change, one row per change to a notice,
 * keyed by notice_id. A row records the old and new times, who made the change (id and name), the
 * cause and a change type. The accessors copy values straight in and out, so any null or range
 * rule must be enforced by callers.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_sub_notice_change")
public class SubNoticeChangeEntity extends BaseEntity {

    /**
     * Set to 1L; changing it breaks deserialization of instances written before the change.
     */
    private static final long serialVersionUID = 1L;

    @TableField("notice_id")
    private Long noticeId;

    /**
     * getNewTime returns this same Date object, so changes made through the returned value alter
     * the entity.
     */
    @TableField("new_time")
    private Date newTime;

    /**
     * Nothing here requires oldTime to differ from newTime or come before it.
     */
    @TableField("old_time")
    private Date oldTime;

    /**
     * Id and name of the person who changed the notice, stored as two columns that nothing here
     * keeps consistent.
     */
    @TableField("change_person_id")
    private Long changePersonId;

    @TableField("change_person_name")
    private String changePersonName;

    @TableField("change_cause")
    private String changeCause;

    /**
     * A nullable Integer, with no range enforced in this class.
     */
    @TableField("change_type")
    private Integer changeType;

    public Integer getChangeType() {
        return changeType;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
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

    public Long getChangePersonId() {
        return changePersonId;
    }

    public void setChangePersonId(Long changePersonId) {
        this.changePersonId = changePersonId;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    public String getChangeCause() {
        return changeCause;
    }

    public void setChangeCause(String changeCause) {
        this.changeCause = changeCause;
    }

}
