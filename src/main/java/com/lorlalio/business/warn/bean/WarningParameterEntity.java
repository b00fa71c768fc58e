/*
 * Maps ejc_warning_parameter rows through MyBatis-Plus; each row is one parameter of a warning,
 * linked to it by warningId, with the condition, value and unit held as separate strings.
 */
package com.lorlalio.business.warn.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 预警参数
 */
@TableName("ejc_warning_parameter")
public class WarningParameterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Only the id is stored here, not the warning object, so loading the warning takes a separate
     * query.
     */
    @TableField("warning_id")
    private Long warningId; // 预警id
    @TableField("parameter_name")
    private String parameterName; // 参数名称
    @TableField("parameter_condition")
    private String parameterCondition; // 参数条件
    @TableField("parameter_unit")
    private String parameterUnit; // 参数单位
    /**
     * The value is kept as a String whatever the unit, so a reader comparing it against a number
     * must parse it first.
     */
    @TableField("parameter_value")
    private String parameterValue; // 参数值
    /**
     * This flag is a String, while WarningEntity.state is an Integer, so the two enable flags
     * cannot be compared directly.
     */
    @TableField("enable_state")
    private String enableState; // 启用状态

    public Long getWarningId() {
        return warningId;
    }

    public void setWarningId(Long warningId) {
        this.warningId = warningId;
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

    public String getParameterUnit() {
        return parameterUnit;
    }

    public void setParameterUnit(String parameterUnit) {
        this.parameterUnit = parameterUnit;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    public String getEnableState() {
        return enableState;
    }

    public void setEnableState(String enableState) {
        this.enableState = enableState;
    }
}
