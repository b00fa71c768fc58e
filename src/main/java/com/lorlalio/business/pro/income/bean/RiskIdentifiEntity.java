/*
 * Holds one risk-identification record as a MyBatis-Plus entity on ejc_income_risk_identifi, plus
 * an in-memory list of history entities that is not a column. The list starts empty and is tagged
 * with @SubEntity naming riskIdentifiHisService; the other accessors only read and write their
 * fields.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

@TableName("ejc_income_risk_identifi")
public class RiskIdentifiEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 状态
	 */
	@TableField(value = "status")
	private Integer status;
	/**
	 * 风险等级
	 */
	@TableField(value = "risk_level")
	private String riskLevel;
	/**
	 * 风险等级重评
	 */
	@TableField(value = "risk_level_again")
	private String riskLevelAgain;
	/**
	 * 风险描述
	 */
	@TableField(value = "risk_description")
	private String riskDescription;
	/**
	 * 审核意见
	 */
	@TableField(value = "risk_opinion")
	private String riskOpinion;
	/**
	 * 合同id
	 */
	@TableField(value = "contract_id")
	private Long contractId;
	/**
	 * 经办id
	 */
	@TableField(value = "agent_id")
	private Long agentId;
	/**
	 * 改进建议
	 */
	@TableField(value = "improve_suggest")
	private String improveSuggest;

	/**
	 * 风险识别历史记录
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "riskIdentifiHisService")
	private List<RiskIdentifiHisEntity> riskIdentifiHisList = new ArrayList<>();

	/**
	 * Status is a boxed Integer with no allowed values checked here, so any number or null can be
	 * set.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getRiskLevel() {
		return riskLevel;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	/**
	 * The re-evaluated level is a separate column from riskLevel; setting one does not change the
	 * other.
	 */
	public String getRiskLevelAgain() {
		return riskLevelAgain;
	}

	public void setRiskLevelAgain(String riskLevelAgain) {
		this.riskLevelAgain = riskLevelAgain;
	}

	public String getRiskDescription() {
		return riskDescription;
	}

	public void setRiskDescription(String riskDescription) {
		this.riskDescription = riskDescription;
	}

	public String getRiskOpinion() {
		return riskOpinion;
	}

	public void setRiskOpinion(String riskOpinion) {
		this.riskOpinion = riskOpinion;
	}

	public Long getContractId() {
		return contractId;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}

	public Long getAgentId() {
		return agentId;
	}

	public void setAgentId(Long agentId) {
		this.agentId = agentId;
	}

	public String getImproveSuggest() {
		return improveSuggest;
	}

	public void setImproveSuggest(String improveSuggest) {
		this.improveSuggest = improveSuggest;
	}

	/**
	 * Returns the live list, not a copy, so adding to the result changes this entity; it starts as
	 * an empty ArrayList, so it is non-null until setRiskIdentifiHisList(null) is called.
	 */
	public List<RiskIdentifiHisEntity> getRiskIdentifiHisList() {
		return riskIdentifiHisList;
	}

	/**
	 * Replaces the list reference outright; the caller's list is kept, so later changes to it show
	 * through this entity.
	 */
	public void setRiskIdentifiHisList(List<RiskIdentifiHisEntity> riskIdentifiHisList) {
		this.riskIdentifiHisList = riskIdentifiHisList;
	}
}
