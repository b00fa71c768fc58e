/*
 * Maps one manual-labour line of a reported budget to tcx_record_budget_manual. The line is tied
 * to its header by recordBudgetId, the property the header's SubEntity annotation names for its
 * manual list. Each line identifies a work item and a device type and carries a project-manager
 * budget plus three separate work-hour totals. Nothing here is computed; every value is stored as
 * the caller sets it.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 报备预算人工
 */
@TableName("tcx_record_budget_manual")
public class RecordBudgetManualEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The header's SubEntity annotation refers to this property by the string recordBudgetId, so
     * renaming the field also requires changing that string.
     */
    @TableField("record_budget_id")
    private Long recordBudgetId;

    /**
     * Free string with no format or uniqueness check here.
     */
    @TableField("code")
    private String code;

    /**
     * workNum and workName below are copied columns beside workId; all three must be updated
     * together to stay consistent.
     */
    @TableField("work_id")
    private Long workId;

    @TableField("work_num")
    private String workNum;

    @TableField( value = "work_name")
    private String workName;

    /**
     * Long code for the device type, with deviceTypeName stored as a separate copied label.
     */
    @TableField( value = "device_type")
    private Long deviceType;

    @TableField("device_type_name")
    private String deviceTypeName;

    /**
     * A money amount, unlike the hour fields below; it is not derived from those hours.
     */
    @TableField(value = "project_manager_budget")
    private BigDecimal projectManagerBudget;

    /**
     * The three hour totals are kept separately and are never added together here, nor rolled into
     * the header's budgetTotalHours; for example, 10, 5 and 3 hours leave every other field
     * unchanged.
     */
    @TableField(value = "machine_design_total_work_hour")
    private BigDecimal machineDesignTotalWorkHour;

    @TableField(value = "electrical_total_work_hour")
    private BigDecimal electricalTotalWorkHour;

    @TableField(value = "install_total_work_hour")
    private BigDecimal installTotalWorkHour;

    public Long getRecordBudgetId() {
        return recordBudgetId;
    }

    public void setRecordBudgetId(Long recordBudgetId) {
        this.recordBudgetId = recordBudgetId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public String getWorkNum() {
        return workNum;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public Long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Long deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public BigDecimal getProjectManagerBudget() {
        return projectManagerBudget;
    }

    public void setProjectManagerBudget(BigDecimal projectManagerBudget) {
        this.projectManagerBudget = projectManagerBudget;
    }

    public BigDecimal getMachineDesignTotalWorkHour() {
        return machineDesignTotalWorkHour;
    }

    public void setMachineDesignTotalWorkHour(BigDecimal machineDesignTotalWorkHour) {
        this.machineDesignTotalWorkHour = machineDesignTotalWorkHour;
    }

    public BigDecimal getElectricalTotalWorkHour() {
        return electricalTotalWorkHour;
    }

    public void setElectricalTotalWorkHour(BigDecimal electricalTotalWorkHour) {
        this.electricalTotalWorkHour = electricalTotalWorkHour;
    }

    public BigDecimal getInstallTotalWorkHour() {
        return installTotalWorkHour;
    }

    public void setInstallTotalWorkHour(BigDecimal installTotalWorkHour) {
        this.installTotalWorkHour = installTotalWorkHour;
    }
}
