/*
 * Holds one manual (labor) line of a budget in table tcx_budget_manual. It is linked to its budget
 * through budgetId, the parent key named on BudgetEntity's manual list. The line identifies a work
 * item by id, number and name, and a device type by id and name. It also stores the project
 * manager's budgeted labor price in yuan and three hour totals. Every value is set from outside,
 * and nothing here derives the price from the hours.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("tcx_budget_manual")
public class BudgetManualEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 外键ID
	 */
    @TableField("budget_id")
	private Long budgetId;

	/**
	 * 编号
	 */
	@TableField("code")
	private String code;

	/**
	 * 外键工作内容ID
	 */
	@TableField("work_id")
	private Long workId;

	/**
	 * 工项编号
	 */
	@TableField("work_num")
	private String workNum;

	/**
	 * 工项名称
	 */
	@TableField("work_name")
	private String workName;

	/**
	 * 设备类型
	 */
	@TableField("device_type")
	private Long deviceType;

	/**
	 * 设备类型名称
	 */
	@TableField("device_type_name")
	private String deviceTypeName;

	/**
	 * 项目经理预算人工总价/元
	 */
	@TableField("project_manager_budget")
	private BigDecimal projectManagerBudget;

	/**
	 * 工时总计-机械设计工时/小时
	 */
	@TableField("machine_design_total_work_hour")
	private BigDecimal machineDesignTotalWorkHour;

	/**
	 * 工时总计-电气设计工时/小时
	 */
	@TableField("electrical_total_work_hour")
	private BigDecimal electricalTotalWorkHour;

	/**
	 * 安装三级总工工时/小时
	 */
	@TableField("install_total_work_hour")
	private BigDecimal installTotalWorkHour;

	/**
	 * budgetId is the column the parent list's annotation names, so it must hold the owning
	 * budget's id for the line to belong to that budget.
	 */
	public Long getBudgetId() {
		return budgetId;
	}

	public void setBudgetId(Long budgetId) {
		this.budgetId = budgetId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * workId, workNum and workName are stored copies of the work item, so changing only the id
	 * leaves the number and name stale.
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

	/**
	 * The device type id is paired with its copied name in the same way as the work item fields.
	 */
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
	 * A price in yuan, kept independent of the hour totals below.
	 */
	public BigDecimal getProjectManagerBudget() {
		return projectManagerBudget;
	}

	public void setProjectManagerBudget(BigDecimal projectManagerBudget) {
		this.projectManagerBudget = projectManagerBudget;
	}

	/**
	 * Machine design, electrical and install hours are three separate columns. Their sum is
	 * neither kept here nor written to BudgetEntity's budgetTotalHours by this class.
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
