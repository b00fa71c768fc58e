/*
 * Holds one past-performance row over BaseVO, tied to a parent by pid: customer text, a project id
 * and name, the win date, the winning amount, and the responsible employee's id and name.
 * Accessors only read and write their own fields. Only the employee id carries refer annotations;
 * the project id does not.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class OccupationPerformanceVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	//父表id
	private Long pid;
	//客户
	private String customer;
	//项目名称id
	private Long projectIdPerformance;
	//项目名称
	private String projectNamePerformance;
	//中标时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date bidDate;
	//中标金额
	private BigDecimal bidMny;
	//项目负责人id
	private Long employeeIdPerformance;
	//项目负责人
	private String employeeNamePerformance;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	/**
	 * Unlike employeeIdPerformance, these accessors carry no refer annotation, and
	 * projectNamePerformance is kept apart rather than derived from this id.
	 */
	public Long getProjectIdPerformance() {
		return projectIdPerformance;
	}

	public void setProjectIdPerformance(Long projectIdPerformance) {
		this.projectIdPerformance = projectIdPerformance;
	}

	public String getProjectNamePerformance() {
		return projectNamePerformance;
	}

	public void setProjectNamePerformance(String projectNamePerformance) {
		this.projectNamePerformance = projectNamePerformance;
	}

	/**
	 * Jackson writes this as yyyy-MM-dd in GMT+8, so a value at 20:00 UTC prints as the next
	 * calendar day.
	 */
	public Date getBidDate() {
		return bidDate;
	}

	public void setBidDate(Date bidDate) {
		this.bidDate = bidDate;
	}

	/**
	 * BigDecimal keeps its scale, so 100 and 100.00 differ under equals; compare amounts with
	 * compareTo.
	 */
	public BigDecimal getBidMny() {
		return bidMny;
	}

	public void setBidMny(BigDecimal bidMny) {
		this.bidMny = bidMny;
	}

	/**
	 * Marked idm-employee; employeeNamePerformance is a separate String and is not filled from
	 * this id here.
	 */
	@ReferSerialTransfer(referCode = "idm-employee")
	public Long getEmployeeIdPerformance() {
		return employeeIdPerformance;
	}

	@ReferDeserialTransfer
	public void setEmployeeIdPerformance(Long employeeIdPerformance) {
		this.employeeIdPerformance = employeeIdPerformance;
	}

	public String getEmployeeNamePerformance() {
		return employeeNamePerformance;
	}

	public void setEmployeeNamePerformance(String employeeNamePerformance) {
		this.employeeNamePerformance = employeeNamePerformance;
	}

}
