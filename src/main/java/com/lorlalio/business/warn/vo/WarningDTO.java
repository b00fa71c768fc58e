/*
 * Carries one warning setting as the warning center found it for a warning code and an
 * organization, for business code to build warnings from. Next to its scalar fields it holds two
 * child lists, custom settings and receivers. Both lists start as empty ArrayLists, so readers can
 * loop over them without a null check unless a setter has stored null. moduleName and name are
 * declared after the other accessors but behave like every other property.
 */
package com.lorlalio.business.warn.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 预警中心按预警编码和组织查到的预警设置，业务据此生成预警。
 */
public class WarningDTO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId; // 设置所属组织id
    private Integer state; // 启用状态 1 启用
    private Boolean systemDefault; // 是否系统预置
    private Integer warnType; // 预警单据类型
    private String warningLevel; // 预警等级
    private String warningContentTemplate; // 预警内容模板
    /**
     * Starts as an empty list, but setWarningSetings replaces the reference, so passing null to it
     * brings back the null case.
     */
    private List<CustomWarnSettingVO> warningSetings = new ArrayList<>(); // 自定义预警设置
    private List<WarningReceiveVO> warningReceiveList = new ArrayList<>(); // 接收人信息

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Boolean getSystemDefault() {
        return systemDefault;
    }

    public void setSystemDefault(Boolean systemDefault) {
        this.systemDefault = systemDefault;
    }

    public Integer getWarnType() {
        return warnType;
    }

    public void setWarnType(Integer warnType) {
        this.warnType = warnType;
    }

    public String getWarningLevel() {
        return warningLevel;
    }

    public void setWarningLevel(String warningLevel) {
        this.warningLevel = warningLevel;
    }

    public String getWarningContentTemplate() {
        return warningContentTemplate;
    }

    public void setWarningContentTemplate(String warningContentTemplate) {
        this.warningContentTemplate = warningContentTemplate;
    }

    public List<CustomWarnSettingVO> getWarningSetings() {
        // Returns the live list, not a copy, so adding to the result changes this DTO.
        return warningSetings;
    }

    public void setWarningSetings(List<CustomWarnSettingVO> warningSetings) {
        // Stores the caller's list itself, so later changes made by either side are seen by both.
        this.warningSetings = warningSetings;
    }

    public List<WarningReceiveVO> getWarningReceiveList() {
        // Returns the live list, so receivers added by a caller become part of this DTO.
        return warningReceiveList;
    }

    public void setWarningReceiveList(List<WarningReceiveVO> warningReceiveList) {
        // Keeps the given reference, so a null argument replaces the empty default list.
        this.warningReceiveList = warningReceiveList;
    }

    /** 预警设置所属模块名称 */
    private String moduleName;

    /** 预警名称 */
    private String name;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
