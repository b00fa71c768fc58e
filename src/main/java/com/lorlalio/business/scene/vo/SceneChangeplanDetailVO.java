/*
 * Holds one detail row of a change plan as a mutable bean: parent plan id, name, memo, start and
 * end dates, finish time and change identifiers, each field reached only through its own getter
 * and setter. No method checks, converts or links fields, so any rule between them, such as end
 * after start, rests with callers. Unlike ScenePlanDetailVO it carries changeState and has no
 * @JsonFormat, so its dates use the JSON mapper's default format.
 */
package com.lorlalio.business.scene.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

public class SceneChangeplanDetailVO extends BaseVO {
	/**
	 * Fixed version id so the serialized form stays stable when the class is recompiled; it only
	 * matters if a supertype makes the class serializable.
	 */
	private static final long serialVersionUID = 1L;

	private Long createUserId;

	private Long planId;

	private String detailMemo;

	private String detailName;

	private Date detailStarDate;

	private Date detailEndDate;

	private String isKeynode;
	
	private Date finishTime;
    
	/**
	 * Kept as text, not a number, so callers must parse it and handle null or non-numeric values
	 * themselves.
	 */
	private String lagDays;

	private String controlType;

	private String changeType;

	private Long changeId;

	private String changeState;

	public String getChangeState() {
		return changeState;
	}

	public void setChangeState(String changeState) {
		this.changeState = changeState;
	}

	public Long getCreateUserId(){
        return this.createUserId;
    }

    public void setCreateUserId(Long createUserId){
        this.createUserId = createUserId;
    }

	public Long getPlanId(){
        return this.planId;
    }

    public void setPlanId(Long planId){
        this.planId = planId;
    }

	public String getDetailMemo(){
        return this.detailMemo;
    }

    public void setDetailMemo(String detailMemo){
        this.detailMemo = detailMemo;
    }

	public String getDetailName(){
        return this.detailName;
    }

    public void setDetailName(String detailName){
        this.detailName = detailName;
    }

	public Date getDetailStarDate(){
        return this.detailStarDate;
    }

    public void setDetailStarDate(Date detailStarDate){
        this.detailStarDate = detailStarDate;
    }

	public Date getDetailEndDate(){
        return this.detailEndDate;
    }

    public void setDetailEndDate(Date detailEndDate){
        this.detailEndDate = detailEndDate;
    }

	public String getIsKeynode(){
        return this.isKeynode;
    }

    public void setIsKeynode(String isKeynode){
        this.isKeynode = isKeynode;
    }

	public Date getFinishTime() {
		return finishTime;
	}

	/**
	 * Each Date setter keeps the caller's object itself, not a copy, so later changes to that Date
	 * show through this bean.
	 */
	public void setFinishTime(Date finishTime) {
		this.finishTime = finishTime;
	}

	public String getLagDays() {
		return lagDays;
	}

	public void setLagDays(String lagDays) {
		this.lagDays = lagDays;
	}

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
}
