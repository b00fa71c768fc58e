/*
 * Maps one row of ejc_zjkjprogress_month_light through MyBatis-Plus, extending BaseEntity for the
 * shared columns. A row records a light type and a difference value for one month plan. It also
 * stores the project, org and corp ids with their names, and the plan's id, name and code.
 */
package com.lorlalio.business.fill.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_zjkjprogress_month_light")
public class MonthLightEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField("project_id")
	private Long projectId;

	@TableField("project_name")
	private String projectName;

	/**
	 * Org and corp are stored as separate id and name pairs; the names are plain copies that this
	 * class does not keep in step with any source.
	 */
	@TableField("org_id")
	private Long orgId;

	@TableField("org_name")
	private String orgName;

	@TableField("corp_id")
	private Long corpId;

	@TableField("corp_name")
	private String corpName;

	@TableField("month_plan_id")
	private Long monthPlanId;

	@TableField("month_plan_name")
	private String monthPlanName;

	@TableField("month_plan_code")
	private String monthPlanCode;

	/**
	 * Unlike the trend entities, which hold their update date as a String, the plan month here is
	 * a java.util.Date.
	 */
	@TableField("plan_month")
	private Date planMonth;

	/**
	 * The light type is an Integer code with no values defined here, and it may be null.
	 */
	@TableField("light_type")
	private Integer lightType;

	/**
	 * diffValue is a BigDecimal, so comparisons should use compareTo, since equals also compares
	 * scale.
	 */
	@TableField("diff_value")
	private BigDecimal diffValue;

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public Long getCorpId() {
		return corpId;
	}

	public void setCorpId(Long corpId) {
		this.corpId = corpId;
	}

	public String getCorpName() {
		return corpName;
	}

	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}

	public Long getMonthPlanId() {
		return monthPlanId;
	}

	public void setMonthPlanId(Long monthPlanId) {
		this.monthPlanId = monthPlanId;
	}

	public String getMonthPlanName() {
		return monthPlanName;
	}

	public void setMonthPlanName(String monthPlanName) {
		this.monthPlanName = monthPlanName;
	}

	public String getMonthPlanCode() {
		return monthPlanCode;
	}

	public void setMonthPlanCode(String monthPlanCode) {
		this.monthPlanCode = monthPlanCode;
	}

	public Date getPlanMonth() {
		return planMonth;
	}

	public void setPlanMonth(Date planMonth) {
		this.planMonth = planMonth;
	}

	public Integer getLightType() {
		return lightType;
	}

	public void setLightType(Integer lightType) {
		this.lightType = lightType;
	}

	public BigDecimal getDiffValue() {
		return diffValue;
	}

	public void setDiffValue(BigDecimal diffValue) {
		this.diffValue = diffValue;
	}

}
