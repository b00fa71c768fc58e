/*
 * Maps a row of table ejc_keyan_platform for MyBatis-Plus. It holds the bill state and code, the
 * establishing unit's id and name, the platform's level, type, name and establishment date, the
 * approving unit, the file number, the research field, remarks and a run state. Each @TableField
 * names its column, and every accessor reads or writes its field without checks.
 */
package com.lorlalio.business.sq.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 技术平台
 *
 */
@TableName("ejc_keyan_platform")
public class KeyanPlatformEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;
	@TableField(value="bill_state")
	private Integer billState;
	@TableField(value="bill_code")
	private String billCode;

	/**
	 * Unlike the sibling entities, which use unit_id and unit_name, this one maps
	 * establish_unit_id and establish_unit_name, so queries shared across them cannot assume the
	 * same column names.
	 */
	@TableField(value="establish_unit_id")
	private Long establishUnitId;
	@TableField(value="establish_unit_name")
	private String establishUnitName;

	/**
	 * level and platformType are plain strings, so the set of accepted values lives outside this
	 * class.
	 */
	@TableField(value="level")
	private String level;


	@TableField(value="platform_type")
	private String platformType;

	@TableField(value="technology_platform_name")
	private String technologyPlatformName;

	/**
	 * Both accessors share establishTime's Date instance with callers rather than copying it.
	 */
	@TableField(value="establish_time")
	private Date establishTime;

	@TableField(value="approval_unit")
	private String approvalUnit;

	@TableField(value="file_number")
	private String fileNumber;
	@TableField(value="research_field")
	private String researchField;
	@TableField(value="remarks")
	private String remarks;
	/**
	 * runState is a String column separate from the Integer billState, so the two states are
	 * stored and changed independently, and setting one never updates the other.
	 */
	@TableField(value="run_state")
	private String runState;

	public String getRunState() {
		return runState;
	}

	public void setRunState(String runState) {
		this.runState = runState;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public Long getEstablishUnitId() {
		return establishUnitId;
	}

	public void setEstablishUnitId(Long establishUnitId) {
		this.establishUnitId = establishUnitId;
	}

	public String getEstablishUnitName() {
		return establishUnitName;
	}

	public void setEstablishUnitName(String establishUnitName) {
		this.establishUnitName = establishUnitName;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getPlatformType() {
		return platformType;
	}

	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}

	public String getTechnologyPlatformName() {
		return technologyPlatformName;
	}

	public void setTechnologyPlatformName(String technologyPlatformName) {
		this.technologyPlatformName = technologyPlatformName;
	}

	public Date getEstablishTime() {
		return establishTime;
	}

	public void setEstablishTime(Date establishTime) {
		this.establishTime = establishTime;
	}

	public String getApprovalUnit() {
		return approvalUnit;
	}

	public void setApprovalUnit(String approvalUnit) {
		this.approvalUnit = approvalUnit;
	}

	public String getFileNumber() {
		return fileNumber;
	}

	public void setFileNumber(String fileNumber) {
		this.fileNumber = fileNumber;
	}

	public String getResearchField() {
		return researchField;
	}

	public void setResearchField(String researchField) {
		this.researchField = researchField;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
