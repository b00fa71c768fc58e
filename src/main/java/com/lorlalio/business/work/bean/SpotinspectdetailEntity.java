/*
 * Maps one row of ejc_equipment_spotinspectdetail to a MyBatis-Plus entity of plain columns and
 * accessors. Its mid column carries the name given as pidName in the @SubEntity annotation on
 * SpotInspectmainEntity's list of these rows.
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_equipment_spotinspectdetail")
public class SpotinspectdetailEntity extends BaseEntity{
	
	/**
	 * Fixed serialization version; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * mid is a Long wrapper, so a row saved without a value reads back as null rather than zero.
	 */
	@TableField(value = "mid")
	private Long mid;

	/**
	 * sortCode is stored as given, and this class never sorts or renumbers rows by it.
	 */
	@TableField(value = "sortCode")
	private Integer sortcode;

	@TableField(value = "eproject")
	private String eproject;

	@TableField(value = "esCondent")
	private String escondent;

	@TableField(value = "otherMessage")
	private String othermessage;

	/**
	 * esTime is a Long, not a Date, so any time conversion happens outside this class.
	 */
	@TableField(value = "esTime")
	private Long estime;

	/**
	 * result and cause are free text with no length or allowed-value check here.
	 */
	@TableField(value = "result")
	private String result;

	@TableField(value = "cause")
	private String cause;

	@TableField(value = "remarks")
	private String remarks;

	/**
	 * bill_state is snake_case, while the field is camel-case billState.
	 */
	@TableField(value = "bill_state")
	private Integer billState;

	public Long getMid() {
		return mid;
	}

	public void setMid(Long mid) {
		this.mid = mid;
	}

	public Integer getSortcode() {
		return sortcode;
	}

	public void setSortcode(Integer sortcode) {
		this.sortcode = sortcode;
	}

	public String getEproject() {
		return eproject;
	}

	public void setEproject(String eproject) {
		this.eproject = eproject;
	}

	public String getEscondent() {
		return escondent;
	}

	public void setEscondent(String escondent) {
		this.escondent = escondent;
	}

	public String getOthermessage() {
		return othermessage;
	}

	public void setOthermessage(String othermessage) {
		this.othermessage = othermessage;
	}

	public Long getEstime() {
		return estime;
	}

	public void setEstime(Long estime) {
		this.estime = estime;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}
}
