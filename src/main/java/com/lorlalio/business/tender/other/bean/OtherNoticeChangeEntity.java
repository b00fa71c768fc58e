/*
 * Maps one row of ejc_tender_other_notice_change, recording one change made to a notice. The row
 * holds the notice id, the time before and after the change, the id and name of the person who
 * made it, the cause, and an integer change type. Each field is bound by @TableField and reached
 * through a plain getter and setter, with no check that oldTime and newTime differ or come in
 * order.
 */
package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 招标通知更改记录实体
 */
@TableName("ejc_tender_other_notice_change")
public class OtherNoticeChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

	/**
     * 招标通知id
     */
    @TableField(value = "notice_id")
    private Long noticeId;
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
     * 更改操作人id
     */
    @TableField(value = "change_person_id")
    private Long changePersonId;
	/**
     * 更改操作人姓名
     */
    @TableField(value = "change_person_name")
    private String changePersonName;
	/**
     * 更改原因
     */
    @TableField(value = "change_cause")
    private String changeCause;

    /**
     * The values of this type are not defined here; as a boxed Integer it may be null, so compare
     * it with equals rather than ==.
     */
    @TableField(value = "change_type")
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

    /**
     * The Date is stored by reference, so a caller that reuses one Date object for both times will
     * see oldTime and newTime change together.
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

    public Long getChangePersonId() {
        return changePersonId;
    }

    /**
     * The person id and the name are set separately and are not checked against each other.
     */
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

    /**
     * The cause is stored as given, and an empty or null cause is not rejected here.
     */
    public void setChangeCause(String changeCause) {
        this.changeCause = changeCause;
    }
}
