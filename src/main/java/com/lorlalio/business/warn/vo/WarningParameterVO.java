/*
 * Holds one parameter of a warning, tied to it through warningId. The parameter has a name, a
 * condition, a unit and a value, all kept as text, plus an enabled state that is also text.
 * WarningParameterServiceImpl.queryDetail maps entity rows into this type, and WarningVO lists it
 * under warningParameterList.
 */
package com.lorlalio.business.warn.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 预警参数
 */
public class WarningParameterVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long warningId; // 预警id
    private String parameterName; // 参数名称
    private String parameterCondition; // 参数条件
    private String parameterUnit; // 参数单位
    /**
     * Kept as a String whatever the unit is, so any numeric comparison has to parse it first.
     */
    private String parameterValue; // 参数值
    /**
     * A String here, unlike the Integer state fields of WarningVO and WarningDTO.
     */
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
