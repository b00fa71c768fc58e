/*
 * Holds one award or certificate row over BaseVO, tied to a parent record by pid, with its name,
 * type id and type name, project, winner id and name, department text, date and memo. Accessors
 * only read and write their own fields. The type id and the winner id carry refer codes
 * support-defdoc and idm-employee on their getters, paired with deserial annotations on their
 * setters.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class OccupationAwardsVO extends BaseVO {

	private static final long serialVersionUID = 1L;
	//父表id
	private Long pid;
	//证书名称
	private String awardsName;
	//证书类型
	private Long awardsType;
	//证书类型名称
	private String awardsTypeName;
	//项目名称
	private String projectNameAwards;
	//获奖人id
	private Long employeeIdAwards;
	//获奖人姓名
	private String employeeNameAwards;
	//所属部门
	private String deptAwards;
	//获奖时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date awardsDate;
	//备注
	private String awardsMemo;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
	public String getAwardsName() {
		return awardsName;
	}

	public void setAwardsName(String awardsName) {
		this.awardsName = awardsName;
	}

	/**
	 * awardsType is a Long marked with reference code support-defdoc; awardsTypeName is a separate
	 * String that this class never fills from the id.
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getAwardsType() {
		return awardsType;
	}

	@ReferDeserialTransfer
	public void setAwardsType(Long awardsType) {
		this.awardsType = awardsType;
	}

	public String getAwardsTypeName() {
		return awardsTypeName;
	}

	public void setAwardsTypeName(String awardsTypeName) {
		this.awardsTypeName = awardsTypeName;
	}

	public String getProjectNameAwards() {
		return projectNameAwards;
	}

	public void setProjectNameAwards(String projectNameAwards) {
		this.projectNameAwards = projectNameAwards;
	}

	/**
	 * employeeNameAwards and deptAwards are stored apart from this id and are not looked up from
	 * it here.
	 */
	@ReferSerialTransfer(referCode = "idm-employee")
	public Long getEmployeeIdAwards() {
		return employeeIdAwards;
	}

	@ReferDeserialTransfer
	public void setEmployeeIdAwards(Long employeeIdAwards) {
		this.employeeIdAwards = employeeIdAwards;
	}

	public String getEmployeeNameAwards() {
		return employeeNameAwards;
	}

	public void setEmployeeNameAwards(String employeeNameAwards) {
		this.employeeNameAwards = employeeNameAwards;
	}

	public String getDeptAwards() {
		return deptAwards;
	}

	public void setDeptAwards(String deptAwards) {
		this.deptAwards = deptAwards;
	}

	/**
	 * Formatted by Jackson as yyyy-MM-dd in GMT+8, so the time of day is lost on output.
	 */
	public Date getAwardsDate() {
		return awardsDate;
	}

	public void setAwardsDate(Date awardsDate) {
		this.awardsDate = awardsDate;
	}

	public String getAwardsMemo() {
		return awardsMemo;
	}

	public void setAwardsMemo(String awardsMemo) {
		this.awardsMemo = awardsMemo;
	}

}
