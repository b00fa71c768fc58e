/*
 * Maps one row of ejc_tender_prosub_notice_change, a change entry for a notice. It holds the old
 * and new times, the person who made the change, the cause and a type code. It mirrors
 * ProsubDocumentRecordEntity with different column names: noticeId in place of documentId, and
 * change_person_* in place of employee_*.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 交采中标公告变更记录实体类
 *
 */
@TableName("ejc_tender_prosub_notice_change")
public class ProsubNoticeChangeEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "notice_id")
	private Long noticeId;

	/**
	 * Set together with oldTime so a reader can show the before and after times; nothing checks
	 * their order.
	 */
	@TableField(value = "new_time")
	private Date newTime;

	@TableField(value = "old_time")
	private Date oldTime;

	/**
	 * Id and name are separate columns, and no setter keeps them in step.
	 */
	@TableField(value = "change_person_id")
	private Long changePersonId;

	@TableField(value = "change_person_name")
	private String changePersonName;

	@TableField(value = "change_cause")
	private String changeCause;

	/**
	 * Integer code with no values fixed here; null when unset.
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
