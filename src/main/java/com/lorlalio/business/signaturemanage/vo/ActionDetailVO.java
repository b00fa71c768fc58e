/*
 * Holds one signatory's signing detail as a serializable value object: step name, signing party,
 * actual signer, signing time and status.
 */
package com.lorlalio.business.signaturemanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * 签署人签章明细实体
 *
 */
public class ActionDetailVO extends BaseVO {
	
	/**
	 * Fixed version id, so serialized instances stay compatible while the fields keep the same
	 * shape.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 子流程环节名称
	 */
	private String actionName;
	
	/**
	 * 签署方名称
	 */
	private String SignatoryName;

	/**
	 * 实际签章人员
	 */
	private String actualSignatoryName;
	
	/**
	 * 签章时间
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	private Date signingDate;
	
	/**
	 * 签章状态
	 */
	private Integer signatureStatus;

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	/**
	 * The backing field is spelled SignatoryName with a capital S, but callers reach it only
	 * through these accessors.
	 */
	public String getSignatoryName() {
		return SignatoryName;
	}

	/**
	 * Assigns without "this." because the parameter name differs from the capitalized field name.
	 */
	public void setSignatoryName(String signatoryName) {
		SignatoryName = signatoryName;
	}

	public String getActualSignatoryName() {
		return actualSignatoryName;
	}
	
	public void setActualSignatoryName(String actualSignatoryName) {
		this.actualSignatoryName = actualSignatoryName;
	}

	/**
	 * Jackson writes this value as a "yyyy-MM-dd HH:mm:ss" string in GMT+8, whatever the server's
	 * own time zone is.
	 */
	public Date getSigningDate() {
		return signingDate;
	}

	public void setSigningDate(Date signingDate) {
		this.signingDate = signingDate;
	}

	public Integer getSignatureStatus() {
		return signatureStatus;
	}

	public void setSignatureStatus(Integer signatureStatus) {
		this.signatureStatus = signatureStatus;
	}
}
