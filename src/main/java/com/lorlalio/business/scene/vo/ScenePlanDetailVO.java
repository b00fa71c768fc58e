/*
 * Carries one plan detail row across JSON, with the same plan, name, memo, date, lag and change
 * fields as the change-plan detail bean but no changeState and an extra keyNode. All three Date
 * fields are bound to a day-only pattern in a fixed zone, so only the calendar day crosses the
 * JSON boundary. Getters and setters only read and write their own field, with no checks.
 */
package com.lorlalio.business.scene.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class ScenePlanDetailVO extends BaseVO {
	private static final long serialVersionUID = 1L;

	private Long createUserId;

	private Long planId;

	private String detailMemo;

	private String detailName;

	/**
	 * Jackson writes this as yyyy-MM-dd in GMT+8 and drops the time of day. An instant at 20:00
	 * UTC is 04:00 of the next day in GMT+8, so that next day is written. Reading the string back
	 * gives midnight GMT+8 of that day.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date detailStarDate;

	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date detailEndDate;

	private String isKeynode;

	/**
	 * Stored apart from isKeynode. Neither setter updates the other, so the two can disagree.
	 */
	private String keyNode;

	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date finishTime;

	private String lagDays;

	private String controlType;

	private String changeType;

	private Long changeId;

	public String getControlType() {
		return controlType;
	}

	public void setControlType(String controlType) {
		this.controlType = controlType;
	}

	public String getChangeType() {
		return changeType;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

	public Long getChangeId() {
		return changeId;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}

	public Date getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(Date finishTime) {
		this.finishTime = finishTime;
	}

	public String getLagDays() {
		return lagDays;
	}

	public void setLagDays(String lagDays) {
		this.lagDays = lagDays;
	}

	public String getKeyNode() {
		return keyNode;
	}

	public void setKeyNode(String keyNode) {
		this.keyNode = keyNode;
	}

	public Long getCreateUserId() {
		return this.createUserId;
	}

	public void setCreateUserId(Long createUserId) {
		this.createUserId = createUserId;
	}

	public Long getPlanId() {
		return this.planId;
	}

	public void setPlanId(Long planId) {
		this.planId = planId;
	}

	public String getDetailMemo() {
		return this.detailMemo;
	}

	public void setDetailMemo(String detailMemo) {
		this.detailMemo = detailMemo;
	}

	public String getDetailName() {
		return this.detailName;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public Date getDetailStarDate() {
		return this.detailStarDate;
	}

	public void setDetailStarDate(Date detailStarDate) {
		this.detailStarDate = detailStarDate;
	}

	public Date getDetailEndDate() {
		return this.detailEndDate;
	}

	public void setDetailEndDate(Date detailEndDate) {
		this.detailEndDate = detailEndDate;
	}

	public String getIsKeynode() {
		return this.isKeynode;
	}

	public void setIsKeynode(String isKeynode) {
		this.isKeynode = isKeynode;
	}
}
