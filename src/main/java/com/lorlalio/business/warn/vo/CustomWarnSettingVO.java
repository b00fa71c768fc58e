/*
 * Describes one custom entry under a main warning setting. It records the parameter watched (id,
 * name, unit), the condition and value tied to it, the warning level, an enable state, and the
 * receivers to notify. It only stores values; no comparison or validation happens here.
 */
package com.lorlalio.business.warn.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

public class CustomWarnSettingVO extends BaseVO {
    // 主表Id
    private Long mainWarningId;
    // 启用信息
    private Integer state;
    // 预警等级
    private String warningLevel;
    // 参数id
    private Long paramId;
    // 参数名称
    private String parameterName;
    // 参数条件
    private String parameterCondition;
    // 参数单位
    private String parameterUnit;
    // 参数值
    private String parameterValue;
    // 接收人信息
    private List<WarningReceiveVO> warningReceiveList = new ArrayList<>();

    /**
     * Returns the stored list itself. A fresh instance returns an empty list, not null, until the
     * setter replaces it.
     */
    public List<WarningReceiveVO> getWarningReceiveList() {
        return warningReceiveList;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show through here. A null
     * argument is stored as given.
     */
    public void setWarningReceiveList(List<WarningReceiveVO> warningReceiveList) {
        this.warningReceiveList = warningReceiveList;
    }

    public String getParameterUnit() {
        return parameterUnit;
    }

    public void setParameterUnit(String parameterUnit) {
        this.parameterUnit = parameterUnit;
    }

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

    /**
     * State is an Integer, so null is possible alongside whatever codes callers use for enabled or
     * disabled.
     */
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
