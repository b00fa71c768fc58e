/*
 * Holds one bid-staffing record tied to a main record through pid, plus a type string. It has four
 * fixed slots for qualified employees, each with an employee id, a name, an expiry date and a
 * change date. The id getters and setters carry the framework's refer annotations with the
 * referCode "idm-employee". Dates are written and read by Jackson as plain yyyy-MM-dd strings in
 * the GMT+8 zone.
 */
package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * 项目投标人员VO
 */
public class ProjectBidPeopleVO extends BaseVO {
	/**
	 * The value is fixed at 1, so serialized instances keep one version id after fields change.
	 */
	private static final long serialVersionUID = 1L;
	/**
     * 主表ID
     */
    private Long pid;
    /**
     * 类型
     */
    private String employeeType;
    /**
     * 从业资格证1
     */
    private Long employeeIdOne;

    /**
     * 姓名
     */
    private String employeeNameOne;
    /**
     * 失效日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date endDateOne;
    /**
     * 变更日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date changeDateOne;
    /**
     * 从业资格证2
     */
    private Long employeeIdTwo;

    /**
     * 姓名
     */
    private String employeeNameTwo;
    /**
     * 失效日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date endDateTwo;
    /**
     * 变更日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date changeDateTwo;
    /**
     * 从业资格证3
     */
    private Long employeeIdThree;
    /**
     * 姓名
     */
    private String employeeNameThree;
    /**
     * 失效日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date endDateThree;
    /**
     * 变更日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date changeDateThree;
    /**
     * 从业资格证4
     */
    private Long employeeIdFour;
    /**
     * 姓名
     */
    private String employeeNameFour;
    /**
     * 失效日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date endDateFour;
    /**
     * 变更日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date changeDateFour;
    
	/**
	 * pid points at the main record; it is a Long, so it stays null until it is set.
	 */
	public Long getPid() {
		return pid;
	}
	public void setPid(Long pid) {
		this.pid = pid;
	}
	/**
	 * The type is kept as a free string; this class does no checks on its value.
	 */
	public String getEmployeeType() {
		return employeeType;
	}
	public void setEmployeeType(String employeeType) {
		this.employeeType = employeeType;
	}
	/**
	 * All four id getters use this same referCode, so a change to it must be made on each of them
	 * to keep the slots consistent.
	 */
	@ReferSerialTransfer(referCode = "idm-employee")
	public Long getEmployeeIdOne() {
		return employeeIdOne;
	}
	/**
	 * Each id setter is paired with ReferDeserialTransfer in the same way, mirroring the getter
	 * annotation.
	 */
	@ReferDeserialTransfer
	public void setEmployeeIdOne(Long employeeIdOne) {
		this.employeeIdOne = employeeIdOne;
	}
	/**
	 * The name is stored apart from the id, and nothing in this class keeps the two in sync.
	 */
	public String getEmployeeNameOne() {
		return employeeNameOne;
	}
	public void setEmployeeNameOne(String employeeNameOne) {
		this.employeeNameOne = employeeNameOne;
	}
	/**
	 * Because the field format pins the zone to GMT+8, an instant at 20:00 UTC is written as the
	 * next calendar day (04:00 in GMT+8), and a parsed date becomes midnight GMT+8.
	 */
	public Date getEndDateOne() {
		return endDateOne;
	}
	public void setEndDateOne(Date endDateOne) {
		this.endDateOne = endDateOne;
	}
	/**
	 * The change date uses the same day-only GMT+8 format, so any time of day is dropped when it
	 * is written out.
	 */
	public Date getChangeDateOne() {
		return changeDateOne;
	}
	public void setChangeDateOne(Date changeDateOne) {
		this.changeDateOne = changeDateOne;
	}
	/**
	 * The second slot repeats the first slot's layout and annotations field for field.
	 */
	@ReferSerialTransfer(referCode = "idm-employee")
	public Long getEmployeeIdTwo() {
		return employeeIdTwo;
	}
	@ReferDeserialTransfer
	public void setEmployeeIdTwo(Long employeeIdTwo) {
		this.employeeIdTwo = employeeIdTwo;
	}
	public String getEmployeeNameTwo() {
		return employeeNameTwo;
	}
	public void setEmployeeNameTwo(String employeeNameTwo) {
		this.employeeNameTwo = employeeNameTwo;
	}
	public Date getEndDateTwo() {
		return endDateTwo;
	}
	public void setEndDateTwo(Date endDateTwo) {
		this.endDateTwo = endDateTwo;
	}
	public Date getChangeDateTwo() {
		return changeDateTwo;
	}
	public void setChangeDateTwo(Date changeDateTwo) {
		this.changeDateTwo = changeDateTwo;
	}
	/**
	 * The third slot follows the same pattern; any slot may be left entirely null.
	 */
	@ReferSerialTransfer(referCode = "idm-employee")
	public Long getEmployeeIdThree() {
		return employeeIdThree;
	}
	@ReferDeserialTransfer
	public void setEmployeeIdThree(Long employeeIdThree) {
		this.employeeIdThree = employeeIdThree;
	}
	public String getEmployeeNameThree() {
		return employeeNameThree;
	}
	public void setEmployeeNameThree(String employeeNameThree) {
		this.employeeNameThree = employeeNameThree;
	}
	public Date getEndDateThree() {
		return endDateThree;
	}
	public void setEndDateThree(Date endDateThree) {
		this.endDateThree = endDateThree;
	}
	public Date getChangeDateThree() {
		return changeDateThree;
	}
	public void setChangeDateThree(Date changeDateThree) {
		this.changeDateThree = changeDateThree;
	}
	/**
	 * The fourth slot is the last one; this class has no room for a fifth employee.
	 */
	@ReferSerialTransfer(referCode = "idm-employee")
	public Long getEmployeeIdFour() {
		return employeeIdFour;
	}
	@ReferDeserialTransfer
	public void setEmployeeIdFour(Long employeeIdFour) {
		this.employeeIdFour = employeeIdFour;
	}
	public String getEmployeeNameFour() {
		return employeeNameFour;
	}
	public void setEmployeeNameFour(String employeeNameFour) {
		this.employeeNameFour = employeeNameFour;
	}
	public Date getEndDateFour() {
		return endDateFour;
	}
	public void setEndDateFour(Date endDateFour) {
		this.endDateFour = endDateFour;
	}
	public Date getChangeDateFour() {
		return changeDateFour;
	}
	public void setChangeDateFour(Date changeDateFour) {
		this.changeDateFour = changeDateFour;
	}

}
