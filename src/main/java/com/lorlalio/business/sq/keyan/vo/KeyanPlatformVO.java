/*
 * Technology-platform record passed as a VO: plain fields with getters and setters on top of
 * BaseVO. Two parts get extra handling. Jackson writes and reads establishTime as a yyyy-MM-dd
 * string in GMT+8. The establishUnitId accessors carry the framework's refer annotations, with the
 * getter tagged with refer code idm-org, while establishUnitName is a separate field. The errorMsg
 * and runState fields sit apart from the commented business fields and carry no annotations.
 */
package com.lorlalio.business.sq.keyan.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * @Description 技术平台VO类
 */

public class KeyanPlatformVO extends BaseVO {

	private static final long serialVersionUID = 1L;
	/**单据状态*/
	private Integer billState;

	/**单据编码*/
	private String billCode;

	/**建设单位  ID*/
	private Long establishUnitId;

	/**建设单位  ID-name*/
	private String establishUnitName;

	/**技术平台等级*/
	private String level;

	/**平台类型*/
	private String platformType;

	/**技术平台名称*/
	private String technologyPlatformName;

	/**成立时间*/
	@JsonFormat(shape = JsonFormat.Shape.STRING,pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date establishTime;

	/**批准单位*/
	private String approvalUnit;

	/**批准文号*/
	private String fileNumber;

	/**研究方向*/
	private String researchField;

	/**备注*/
	private String remarks;

	/**
	 * Free-text field with no format rule in this class; any value, including null, is stored as
	 * given.
	 */
	private String errorMsg;

	private String runState;

	public String getRunState() {
		return runState;
	}

	public void setRunState(String runState) {
		this.runState = runState;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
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

	/**
	 * The refer code idm-org is the only link this class makes between the id and any lookup.
	 * establishUnitName is set on its own and is never derived from the id here.
	 */
	@ReferSerialTransfer(referCode="idm-org")
	public Long getEstablishUnitId() {
		return establishUnitId;
	}

	/**
	 * Pairs with the refer serialisation tag on the getter; the setter itself only stores the
	 * value, and null is allowed.
	 */
	@ReferDeserialTransfer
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

	/**
	 * Returns the field itself, so a caller that mutates the returned Date changes this VO too.
	 */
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
