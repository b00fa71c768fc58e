/*
 * Maps one row of ejc_warning_setting through MyBatis-Plus as a plain bean. Each field carries an
 * explicit @TableField column name and a getter/setter pair, while the id and the other shared
 * columns come from BaseEntity. A row describes a warning: its content template, level, dispatch
 * and start types, owning module and organization.
 */
package com.lorlalio.business.warn.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 预警设置
 */
@TableName("ejc_warning_setting")
public class WarningEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Because each column name is given explicitly, a Java field can be renamed without changing
     * the table mapping, but the column string must keep matching the table.
     */
    @TableField("code")
    private String code; // 预警编码
    @TableField("name")
    private String name; // 预警名称
    @TableField("description")
    private String description; // 描述
    @TableField("warning_content_template")
    private String warningContentTemplate; // 预警内容模板
    @TableField("warning_level")
    private String warningLevel; // 预警等级
    @TableField("org_id")
    private Long orgId; // 组织id
    /**
     * The column and the field both keep the spelling adress, so a search for address will not
     * find them.
     */
    @TableField("service_adress")
    private String serviceAdress; // 服务地址
    @TableField("dispatch_type")
    private String dispatchType; // 调度类型
    @TableField("start_type")
    private String startType; // 启动类型
    /**
     * This state is numeric, unlike the String enableState of WarningParameterEntity.
     */
    @TableField("state")
    private Integer state; // 启用状态
    /**
     * Neither setter fills the other, so callers must set moduleId and moduleName together.
     */
    @TableField("module_id")
    private Long moduleId; // 所属模块id
    @TableField("module_name")
    private String moduleName; // 所属模块
    /**
     * Being a Boolean object, an unset row reads as null rather than false; compare with
     * Boolean.TRUE.equals to avoid unboxing a null.
     */
    @TableField("system_default")
    private Boolean systemDefault; // 是否系统预置
    /**
     * Kept as an Integer, while the other type fields here, dispatchType and startType, are
     * strings.
     */
    @TableField("warn_type")
    private Integer warnType; // 预警单据类型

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
     * It is named getSystemDefault rather than isSystemDefault because the field is a Boolean
     * object.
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
}
