/*
 * Maps one row of table ejc_prjdocs_invest_resource_require_plan_person through MyBatis-Plus, with
 * each @TableField naming a field's column. A row hangs off its parent through pid and holds a
 * category text, two head counts and a date. All of them pass unchecked through plain accessors.
 */
package com.lorlalio.business.prjdocs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 投入资源需求计划-人员资源投入计划
 */
@TableName("ejc_prjdocs_invest_resource_require_plan_person")
public class PrjInvestResourceRequirePlanPersonEntity extends BaseEntity {
    /**
     * Serialization version id; changing it makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

	//主表ID
	@TableField(value = "pid")
	private Long pid;
	//类别
	@TableField(value = "category")
	private String category;
	//计划人数
	@TableField(value = "plan_people_number")
	private Integer planPeopleNumber;
	//在岗人数
	@TableField(value = "onduty_people_number")
	private Integer ondutyPeopleNumber;
	//其他人员到位时间
	@TableField(value = "other_person_arrival_time")
	private Date otherPersonArrivalTime;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	public Integer getPlanPeopleNumber() {
		return planPeopleNumber;
	}

	/**
	 * Planned and on-duty counts are separate columns with no check between them; either may be
	 * null, and unboxing a null throws NullPointerException.
	 */
	public void setPlanPeopleNumber(Integer planPeopleNumber) {
		this.planPeopleNumber = planPeopleNumber;
	}
	public Integer getOndutyPeopleNumber() {
		return ondutyPeopleNumber;
	}

	public void setOndutyPeopleNumber(Integer ondutyPeopleNumber) {
		this.ondutyPeopleNumber = ondutyPeopleNumber;
	}
	public Date getOtherPersonArrivalTime() {
		return otherPersonArrivalTime;
	}

	/**
	 * Stores the caller's Date reference, not a copy, so later changes to that object show through
	 * the getter.
	 */
	public void setOtherPersonArrivalTime(Date otherPersonArrivalTime) {
		this.otherPersonArrivalTime = otherPersonArrivalTime;
	}
}
