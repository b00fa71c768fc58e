/*
 * Represents one manual work line of a change budget in tcx_change_budget_manual, linked to its
 * header through changeBudgetId, which matches the pidName on the header's manual list. A row
 * records a work item by id, number and name, and a device type by id and name. It also holds a
 * project-manager budget amount and three separate total-hour figures. Every value is stored as
 * set, and nothing here derives totals or checks the ids.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("tcx_change_budget_manual")
public class ChangeBudgetManualEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 变更预算ID;外键表tcx_change_budget的ID;
	 */
	@TableField("change_budget_id")
	private Long changeBudgetId;

	/**
	 * 编码;
	 */
	@TableField("code")
	private String code;

	/**
	 * 工作ID;
	 */
	@TableField("work_id")
	private Long workId;

	/**
	 * 工作编号;
	 */
	@TableField("work_num")
	private String workNum;

	/**
	 * 工作名称;
	 */
	@TableField("work_name")
	private String workName;

	/**
	 * 设备类型ID;
	 */
	@TableField("device_type")
	private Long deviceType;

	/**
	 * 设备类型名称;
	 */
	@TableField("device_type_name")
	private String deviceTypeName;

	/**
	 * 项目经理预算;
	 */
	@TableField("project_manager_budget")
	private BigDecimal projectManagerBudget;

	/**
	 * 机械设计总工时;
	 */
	@TableField("machine_design_total_work_hour")
	private BigDecimal machineDesignTotalWorkHour;

	/**
	 * 电气总工时;
	 */
	@TableField("electrical_total_work_hour")
	private BigDecimal electricalTotalWorkHour;

	/**
	 * 安装调试总工时;
	 */
	@TableField("install_total_work_hour")
	private BigDecimal installTotalWorkHour;

	public Long getChangeBudgetId() {
		return changeBudgetId;
	}

	public void setChangeBudgetId(Long changeBudgetId) {
		this.changeBudgetId = changeBudgetId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Material rows carry the same workId, workNum and workName fields, so a work item can be
	 * matched across both lists by id.
	 */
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

	/**
	 * BigDecimal keeps money exact. This amount is independent of the hour totals below, which
	 * this class never turns into an amount.
	 */
	public BigDecimal getProjectManagerBudget() {
		return projectManagerBudget;
	}

	public void setProjectManagerBudget(BigDecimal projectManagerBudget) {
		this.projectManagerBudget = projectManagerBudget;
	}

	/**
	 * Hour totals accept fractions exactly. For example, new BigDecimal("0.1").add(new
	 * BigDecimal("0.2")) gives 0.3, whereas 0.1 + 0.2 in double gives 0.30000000000000004.
	 */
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
