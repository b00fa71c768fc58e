/*
 * Holds one row of ejc_tender_rmat_notice_change. Against a noticeId it records an old and a new
 * Date, the changing person's id and name, a cause text and an integer change type. Its shape
 * matches RmatDocumentRecordEntity, with noticeId, the changePerson fields and changeCause in
 * place of documentId, the employee fields and reason.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_rmat_notice_change")
public class RmatNoticeChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "notice_id")
    private Long noticeId;

    /**
     * Both Dates are stored and returned by reference, so a caller that edits a returned Date also
     * edits this entity's value.
     */
    @TableField(value = "new_time")
    private Date newTime;

    @TableField(value = "old_time")
    private Date oldTime;

    /**
     * changePersonId is a Long and changePersonName is a String, and neither setter fills in the
     * other.
     */
    @TableField(value = "change_person_id")
    private Long changePersonId;

    @TableField(value = "change_person_name")
    private String changePersonName;

    @TableField(value = "change_cause")
    private String changeCause;

    /**
     * This is a boxed Integer, so an unset change type is null, not 0.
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
