/*
 * Holds one risk-identification agent row as a MyBatis-Plus entity on
 * ejc_income_risk_identifi_agent, keeping text fields and a contract id; the accessors just get
 * and set.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_income_risk_identifi_agent")
public class RiskIdentifiAgentEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Risk level is free text here, with no fixed set of values enforced by the class.
	 */
	@TableField(value = "risk_level")
	private String riskLevel;
	/**
	 * Maps to column con_contract_context; stored as a plain String with no length check in this
	 * class.
	 */
	@TableField(value = "con_contract_context")
	private String conContractContext;
	/**
	 * riskContext and riskAngle map to risk_context and risk_angle; both are plain Strings that
	 * stay null until set.
	 */
	@TableField(value = "risk_context")
	private String riskContext;
	@TableField(value = "risk_angle")
	private String riskAngle;
	/**
	 * 合同id
	 */
	@TableField(value = "contract_id")
	private Long contractId;
	/**
	 * 改进建议
	 */
	@TableField(value = "improve_suggest")
	private String improveSuggest;

	public String getRiskLevel() {
		return riskLevel;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	public String getConContractContext() {
		return conContractContext;
	}

	public void setConContractContext(String conContractContext) {
		this.conContractContext = conContractContext;
	}

	public String getRiskContext() {
		return riskContext;
	}

	public void setRiskContext(String riskContext) {
		this.riskContext = riskContext;
	}

	public String getRiskAngle() {
		return riskAngle;
	}

	public void setRiskAngle(String riskAngle) {
		this.riskAngle = riskAngle;
	}

	/**
	 * Contract id as a boxed Long, null when unset.
	 */
	public Long getContractId() {
		return contractId;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}

	public String getImproveSuggest() {
		return improveSuggest;
	}

	public void setImproveSuggest(String improveSuggest) {
		this.improveSuggest = improveSuggest;
	}
}
