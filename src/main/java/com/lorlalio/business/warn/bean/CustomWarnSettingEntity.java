/*
 * MyBatis-Plus entity for table ejc_warning_setting_custom. Each row holds a parameter name,
 * condition, value, state and warning level, and points at a warning through mainWarningId and at
 * a platform parameter through paramId. The controller's deleteCus loads these rows by
 * mainWarningId when it deletes a warning, removes them, and then removes the receive rows whose
 * warningId matches these rows' own ids.
 */
package com.lorlalio.business.warn.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 预警设置
 */
@TableName("ejc_warning_setting_custom")
public class CustomWarnSettingEntity extends BaseEntity {

	private static final long serialVersionUID = 3439178216938573062L;

	/**
	 * Holds the id of the warning this row belongs to; deleteCus matches it with an "eq" filter to
	 * find every row to delete.
	 */
	@TableField(value = "main_warning_id")
	private Long mainWarningId;

	/**
	 * 参数id 外键 指向平台默认参数
	 */
	@TableField(value = "param_id")
	private Long paramId;

	/**
	 * 状态
	 */
	@TableField(value = "state")
	private Integer state;

	@TableField(value = "parameter_name")
	private String parameterName;

	/**
	 * Stored as a plain string together with its name and value; nothing in this class checks its
	 * format.
	 */
	@TableField(value = "parameter_condition")
	private String parameterCondition;

	@TableField(value = "parameter_value")
	private String parameterValue;

	/**
	 * 预警等级
	 */
	@TableField(value = "warning_level")
	private String warningLevel;


	public Long getParamId() {
		return paramId;
	}

	public void setParamId(Long paramId) {
		this.paramId = paramId;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getParameterCondition() {
		return parameterCondition;
	}

	public void setParameterCondition(String parameterCondition) {
		this.parameterCondition = parameterCondition;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

	public Long getMainWarningId() {
		return mainWarningId;
	}

	public void setMainWarningId(Long mainWarningId) {
		this.mainWarningId = mainWarningId;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getWarningLevel() {
		return warningLevel;
	}

	public void setWarningLevel(String warningLevel) {
		this.warningLevel = warningLevel;
	}
}
