/*
 * Maps a row of ejc_tender_equipment_notice_change, recording an old and a new Date against a
 * notice ID, plus who made the change (ID and name), a cause text and an integer change type. The
 * fields are filled independently, and nothing here checks that the times differ or that the
 * person's name matches the ID.
 */
package com.lorlalio.business.tender.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * The mapped table is set only here.
 */
@TableName("ejc_tender_equipment_notice_change")
public class EquipmentNoticeChangeEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it breaks reading earlier serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购公告
     */
    @TableField("notice_id")
    private Long noticeId;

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
     * 变更人
     */
    @TableField("change_person_id")
    private Long changePersonId;

    /**
     * 变更人名称
     */
    @TableField("change_person_name")
    private String changePersonName;

    /**
     * 变更原因
     */
    @TableField("change_cause")
    private String changeCause;

    /**
     * 变更类型
     */
    @TableField("change_type")
    private Integer changeType;

    public Integer getChangeType() {
        // Change-type codes are not defined here; the value may be null.
        return changeType;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    /**
     * 设置 采购公告
     */
    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    /**
     * 获取 采购公告
     */
    public Long getNoticeId() {
        return noticeId;
    }

    /**
     * 设置 新时间
     */
    public void setNewTime(Date newTime) {
        // Stores the caller's Date object itself, so mutating it later alters this record.
        this.newTime = newTime;
    }

    /**
     * 获取 新时间
     */
    public Date getNewTime() {
        return newTime;
    }

    /**
     * 设置 原时间
     */
    public void setOldTime(Date oldTime) {
        // Same reference handling as newTime; nothing orders the two dates.
        this.oldTime = oldTime;
    }

    /**
     * 获取 原时间
     */
    public Date getOldTime() {
        return oldTime;
    }

    /**
     * 设置 变更人
     */
    public void setChangePersonId(Long changePersonId) {
        // Set separately from changePersonName; neither is derived from the other.
        this.changePersonId = changePersonId;
    }

    /**
     * 获取 变更人
     */
    public Long getChangePersonId() {
        return changePersonId;
    }

    /**
     * 设置 变更人名称
     */
    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    /**
     * 获取 变更人名称
     */
    public String getChangePersonName() {
        return changePersonName;
    }

    /**
     * 设置 变更原因
     */
    public void setChangeCause(String changeCause) {
        // Free text, stored unchanged with no length check.
        this.changeCause = changeCause;
    }

    /**
     * 获取 变更原因
     */
    public String getChangeCause() {
        return changeCause;
    }

}
