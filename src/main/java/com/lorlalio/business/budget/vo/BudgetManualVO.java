/*
 * Carries one manual budget line: a budget id, a code, a work item given by id, number and name, a
 * device type id with its display name, a project manager budget and three work-hour totals. Every
 * member is a plain field, getter or setter with no checks or derived values. The only extra
 * behaviour is the pair of refer annotations on the workId accessors, which name the
 * tcx-projectWbs refer code.
 */
package com.lorlalio.business.budget.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class BudgetManualVO extends BaseVO {

	private static final long serialVersionUID = 1L;
	
	private Long budgetId;
	private String code;
	private Long workId;
	private String workNum;
	private String workName;
	/**
	 * deviceType is a bare id with no refer annotation, unlike workId, and nothing here keeps
	 * deviceTypeName in step with it.
	 */
	private Long deviceType;
	private String deviceTypeName;
	/**
	 * Amounts and hours are BigDecimal, so decimal values are kept exact, and null means not set.
	 */
	private BigDecimal projectManagerBudget;
	private BigDecimal machineDesignTotalWorkHour;
	private BigDecimal electricalTotalWorkHour;
	private BigDecimal installTotalWorkHour;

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
	 * The getter and setter are annotated as a pair, so keep both annotations when renaming or
	 * retyping workId.
	 */
	@ReferSerialTransfer(referCode = "tcx-projectWbs")
	public Long getWorkId() {
		return workId;
	}

	@ReferDeserialTransfer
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
