/*
 * Maps a row of ejc_tender_stuff_notice_change, which logs one change of a time linked to a notice
 * id: the time before and after, who changed it and why, and a changeType code. The fields are
 * plain wrapper and reference values with no checks.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_tender_stuff_notice_change")
public class StuffNoticeChangeEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	* 中标通知书
	*/
	@TableField(value = "notice_id")
	private Long noticeId;
	
	/**
	* 新时间
	*/
	@TableField(value = "new_time")
	private Date newTime;
	
	/**
	* 旧时间
	*/
	@TableField(value = "old_time")
	private Date oldTime;
	
	/**
	* 修改人
	*/
	@TableField(value = "change_person_id")
	private Long changePersonId;
	
	/**
	* 修改人名称
	*/
	@TableField(value = "change_person_name")
	private String changePersonName;
	
	/**
	* 修改原因
	*/
	@TableField(value = "change_cause")
	private String changeCause;

	/**
	 * 0-保证金 1-标书费 2-投标保证金 3-标书发布修改时间 4-报价截止时间
	 */
	@TableField(value = "change_type")
	private Integer changeType;

	/**
	 * Returns the stored code as it is; null means none was set, and any other Integer is accepted
	 * without a range check.
	 */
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


	/**
	 * The stored Date is returned, not a copy, so mutating it alters this entity.
	 */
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


	/**
	 * May be null or empty; the setter stores whatever text it is given.
	 */
	public String getChangeCause() {
		return changeCause;
	}


	public void setChangeCause(String changeCause) {
		this.changeCause = changeCause;
	}


}
