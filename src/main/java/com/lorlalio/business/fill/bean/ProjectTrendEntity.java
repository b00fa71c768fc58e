/*
 * Maps one row of ejc_zjkjprogress_project_trend through MyBatis-Plus, pairing a project id and an
 * update date with a difference value and a light type. It carries the same value columns as the
 * delay-trend entity but keys rows by project instead of by exec id and exec bid.
 */
package com.lorlalio.business.fill.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_zjkjprogress_project_trend")
public class ProjectTrendEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField("project_id")
	private Long projectId;

	@TableField("update_date")
	private String updateDate;

	@TableField("diff_value")
	private BigDecimal diffValue;

	/**
	 * corpLightType is an Integer code with no values defined here.
	 */
	@TableField("corp_light_type")
	private Integer corpLightType;

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public BigDecimal getDiffValue() {
		return diffValue;
	}

	public void setDiffValue(BigDecimal diffValue) {
		this.diffValue = diffValue;
	}

	public Integer getCorpLightType() {
		return corpLightType;
	}

	public void setCorpLightType(Integer corpLightType) {
		this.corpLightType = corpLightType;
	}

}
