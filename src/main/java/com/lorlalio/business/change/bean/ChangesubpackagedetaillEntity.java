/*
 * Maps one row of the ejc_change_businessplan_subpackagedetail table through MyBatis-Plus: a
 * numbered management item under mid, with its content, aim, measures, person liable, planned
 * completion time and effect. Every field except mid is a String, and each accessor reads or
 * writes its field directly without checks.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_change_businessplan_subpackagedetail")
public class ChangesubpackagedetaillEntity extends BaseEntity {

	private static final long serialVersionUID=1L;

	/**
	 * 业务计划主表id
	 */
	@TableField(value = "mid")
	private Long mid;

	/**
	 * 序号
	 */
	@TableField(value = "sort")
	private String sort;

	/**
	 * 管理内容
	 */
	@TableField(value = "manager_content")
	private String managerContent;

	/**
	 * 管理目标
	 */
	@TableField(value = "manager_aim")
	private String managerAim;

	/**
	 * 管理措施
	 */
	@TableField(value = "manager_measures")
	private String managerMeasures;

	/**
	 * 责任人
	 */
	@TableField(value = "person_liable")
	private String personLiable;

	/**
	 * 计划完成时间
	 */
	@TableField(value = "plan_complete_time")
	private String planCompleteTime;

	/**
	 * 实施效果
	 */
	@TableField(value = "implementation_effect")
	private String implementationEffect;

	/**
	 * 业务计划主表id
	 */
	public Long getMid() {
		// Long master id linking this row to its parent; it stays null until set.
		return mid;
	}

	/**
	 * 业务计划主表id
	 */
	public void setMid(Long mid) {
		this.mid = mid;
	}

	/**
	 * 序号
	 */
	public String getSort() {
		// The order number is text, so comparing it in Java goes character by character, and "10"
		// comes before "2".
		return sort;
	}

	/**
	 * 序号
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}

	/**
	 * 管理内容
	 */
	public String getManagerContent() {
		return managerContent;
	}

	/**
	 * 管理内容
	 */
	public void setManagerContent(String managerContent) {
		this.managerContent = managerContent;
	}

	/**
	 * 管理目标
	 */
	public String getManagerAim() {
		return managerAim;
	}

	/**
	 * 管理目标
	 */
	public void setManagerAim(String managerAim) {
		this.managerAim = managerAim;
	}

	/**
	 * 管理措施
	 */
	public String getManagerMeasures() {
		return managerMeasures;
	}

	/**
	 * 管理措施
	 */
	public void setManagerMeasures(String managerMeasures) {
		this.managerMeasures = managerMeasures;
	}

	/**
	 * 责任人
	 */
	public String getPersonLiable() {
		return personLiable;
	}

	/**
	 * 责任人
	 */
	public void setPersonLiable(String personLiable) {
		this.personLiable = personLiable;
	}

	/**
	 * 计划完成时间
	 */
	public String getPlanCompleteTime() {
		// The planned completion time is text, not a Date, so no parsing or format check happens
		// here, and any string, even one that isn't a date, is stored.
		return planCompleteTime;
	}

	/**
	 * 计划完成时间
	 */
	public void setPlanCompleteTime(String planCompleteTime) {
		this.planCompleteTime = planCompleteTime;
	}

	/**
	 * 实施效果
	 */
	public String getImplementationEffect() {
		return implementationEffect;
	}

	/**
	 * 实施效果
	 */
	public void setImplementationEffect(String implementationEffect) {
		this.implementationEffect = implementationEffect;
	}
}
