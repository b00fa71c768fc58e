/*
 * Records one change to a rent notice as a row of ejc_tender_rent_notice_change. It holds the
 * notice id, the time before and after the change, who made it by id and name, the cause and an
 * Integer change type. It is a plain bean with getters and setters only.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_rent_notice_change")
public class RentNoticeChangeEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	@TableField(value = "notice_id")
	private Long noticeId;

	/**
	 * newTime and oldTime are separate mutable Date values, and no check here requires them to
	 * differ or be ordered.
	 */
	@TableField(value = "new_time")
	private Date newTime;
	
	@TableField(value = "old_time")
	private Date oldTime;

	@TableField(value = "change_person_id")
	private Long changePersonId;

	@TableField(value = "change_person_name")
	private String changePersonName;

	@TableField(value = "change_cause")
	private String changeCause;

	/**
	 * Integer code stored as given with no range check, following the same pattern as changeType
	 * on RentDocumentRecordEntity.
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
