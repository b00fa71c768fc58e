/*
 * Holds one manual budget row: the owning budget id, a work package reference with its number and
 * name, a device type id and name, a manager budget figure and three work-hour totals. Each
 * accessor only reads or writes its own field, so no hours are summed and nothing is validated
 * here.
 */
package com.lorlalio.business.budget.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class RecordBudgetManualVO extends BaseVO {

    private static final long serialVersionUID = 1L;

	/**
	 * Id of the owning budget; not checked against any parent object by this class.
	 */
	private Long recordBudgetId;
	private String code;
	private Long workId;
	private String workNum;
	private String workName;
	/**
	 * Boxed Long, so null means unset; deviceTypeName is a separate field and is not filled from
	 * this id.
	 */
	private Long deviceType;
	private String deviceTypeName;
	private BigDecimal projectManagerBudget;
	private BigDecimal machineDesignTotalWorkHour;
	private BigDecimal electricalTotalWorkHour;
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


	/**
	 * 设置 工作包
	 */
	@ReferDeserialTransfer
	public void setWorkId(Long workId) {
		// Only the id is stored; workNum and workName stay as they were and must be set
		// separately.
		this.workId = workId;
	}
	/**
	 * 获取 工作包
	 */
	@ReferSerialTransfer(referCode="tcx-projectWbs")
	public Long getWorkId() {
		return workId;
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
		// Stored as given with no range check and no link to the work-hour fields below.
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
		// The three work-hour totals are independent; none is computed from the others, and each
		// may be null.
		this.installTotalWorkHour = installTotalWorkHour;
	}

}
