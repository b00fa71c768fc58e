/*
 * Describes a full warning definition. It holds code, name, description, content template and
 * level, the organization and module it belongs to, how the warning is dispatched and started, and
 * whether it is enabled and system-preset. It also carries three child lists of parameters,
 * receivers and custom settings. All three lists start as empty ArrayLists, and the setters store
 * whatever list they are given, so null passed in replaces the empty default. WarningDTO carries a
 * subset of these fields for the lookup by organization, but it has no parameter list.
 */
package com.lorlalio.business.warn.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 预警信息：编码、内容模板、启用状态、接收人和自定义设置。
 */
public class WarningVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code; // 预警编码
    private String name; // 预警名称
    private String description; // 描述
    private String warningContentTemplate; // 预警内容模板
    private String warningLevel; // 预警等级
    private Long orgId; // 组织id
    private String serviceAdress; // 服务地址
    private String dispatchType; // 调度类型
    private String startType; // 启动类型
    /**
     * An Integer, so an unset state stays null rather than zero. WarningDTO marks enabled as 1.
     */
    private Integer state; // 启用状态
    private Long moduleId; // 所属模块id
    /**
     * A separate copy of the module's name. Nothing in this class keeps it in step with moduleId.
     */
    private String moduleName; // 所属模块
    private Boolean systemDefault; // 是否系统预置
    private Integer warnType; // 预警单据类型
    /**
     * Only this type carries warning parameters; WarningDTO has no such list.
     */
    private List<WarningParameterVO> warningParameterList = new ArrayList<>(); // 预警参数
    private List<WarningReceiveVO> warningReceiveList = new ArrayList<>(); // 接收人信息
    private List<CustomWarnSettingVO> warningSetings = new ArrayList<>(); // 自定义预警设置

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWarningContentTemplate() {
        return warningContentTemplate;
    }

    public void setWarningContentTemplate(String warningContentTemplate) {
        this.warningContentTemplate = warningContentTemplate;
    }

    public String getWarningLevel() {
        return warningLevel;
    }

    public void setWarningLevel(String warningLevel) {
        this.warningLevel = warningLevel;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getServiceAdress() {
        return serviceAdress;
    }

    public void setServiceAdress(String serviceAdress) {
        this.serviceAdress = serviceAdress;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public String getStartType() {
        return startType;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    /**
     * Returns null when no state has been set, and unboxing that null into an int throws
     * NullPointerException.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * May be null, so an unboxing test such as if (getSystemDefault()) throws when the flag was
     * never set.
     */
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

    /**
     * Returns the live list, not a copy, so adding to the result changes this object.
     */
    public List<WarningReceiveVO> getWarningReceiveList() {
        return warningReceiveList;
    }

    /**
     * Stores the caller's list itself, so later changes made by either side are shared.
     */
    public void setWarningReceiveList(List<WarningReceiveVO> warningReceiveList) {
        this.warningReceiveList = warningReceiveList;
    }

    public List<CustomWarnSettingVO> getWarningSetings() {
        return warningSetings;
    }

    /**
     * Keeps the given reference, so passing null replaces the empty default and readers must then
     * check for null.
     */
    public void setWarningSetings(List<CustomWarnSettingVO> warningSetings) {
        this.warningSetings = warningSetings;
    }

    public List<WarningParameterVO> getWarningParameterList() {
        return warningParameterList;
    }

    /**
     * Stores the caller's list as is, not a copy, so later changes made by either side are shared.
     */
    public void setWarningParameterList(List<WarningParameterVO> warningParameterList) {
        this.warningParameterList = warningParameterList;
    }
}
