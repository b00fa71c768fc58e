/*
 * Holds one row of ejc_supplier_risk_tax_violation as a MyBatis-Plus entity. The pid, main_code,
 * main_type, data_state and source_id columns match the other risk entities, alongside publish
 * time, case type, department and taxpayer name, and each is passed through a plain accessor
 * unchanged.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * Explicit table binding; renaming the class leaves it intact.
 */
@TableName("ejc_supplier_risk_tax_violation")
public class SupplierRiskTaxViolationEntity extends BaseEntity {

	/**
	 * Changing this version breaks deserialization of instances written under the old one.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 风险预警标识
	 */
	@TableField(value = "pid")
	private Long pid;
	/**
	 * 接口调用人社会信用\身份证等
	 */
	@TableField(value = "main_code")
	private String mainCode;
	/**
	 * 接口调用人类型
	 */
	@TableField(value = "main_type")
	private String mainType;
	/**
	 * 数据状态，新增、删除等
	 */
	@TableField(value = "data_state")
	private String dataState;
	/**
	 * 发布时间
	 */
	@TableField(value = "publish_time")
	private Date publishTime;
	/**
	 * 案件类型
	 */
	@TableField(value = "case_type")
	private String caseType;
	/**
	 * 该案件的主导部门
	 */
	@TableField(value = "department")
	private String department;
	/**
	 * 纳税人名称
	 */
	@TableField(value = "taxpayer_name")
	private String taxpayerName;
	/**
	 * 数据id
	 */
	@TableField(value = "source_id")
	private String sourceId;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getMainCode() {
		return mainCode;
	}

	public void setMainCode(String mainCode) {
		this.mainCode = mainCode;
	}

	public String getMainType() {
		return mainType;
	}

	public void setMainType(String mainType) {
		this.mainType = mainType;
	}

	public String getDataState() {
		return dataState;
	}

	public void setDataState(String dataState) {
		this.dataState = dataState;
	}

	/**
	 * This entity's publish column is publish_time, whereas the dishonest-person and
	 * restrictive-order entities use publish_date, so shared queries must name each separately.
	 */
	public Date getPublishTime() {
		return publishTime;
	}

	/**
	 * Keeps the caller's Date reference, not a copy.
	 */
	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}

	/**
	 * case_type is a String; no set of allowed values is enforced here.
	 */
	public String getCaseType() {
		return caseType;
	}

	public void setCaseType(String caseType) {
		this.caseType = caseType;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getTaxpayerName() {
		return taxpayerName;
	}

	public void setTaxpayerName(String taxpayerName) {
		this.taxpayerName = taxpayerName;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
}
