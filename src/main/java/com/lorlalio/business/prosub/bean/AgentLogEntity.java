/*
 * Maps the ejc_prosub_agent_log table through MyBatis-Plus annotations, holding one record per run
 * against a contract: its code and id, the agent type, an integer status, a failure reason and a
 * finish time. Other shared columns come from BaseEntity, and the class is only plain getters and
 * setters with no logic.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_prosub_agent_log")
public class AgentLogEntity extends BaseEntity {

	@TableField("contract_code")
	private String contractCode;

	@TableField("contract_id")
	private Long contractId;

	@TableField("fail_reason")
	private String failReason;

	@TableField("agent_type")
	private String agentType;

	/**
	 * The Java field and the column are both spelled stastus, so a query or lambda column
	 * reference must use that exact spelling.
	 */
	@TableField("stastus")
	private Integer stastus;

	@TableField("finish_time")
	private Date finishTime;

	/**
	 * A fixed serialization version, so that changing the fields does not by itself change the
	 * serialized form's id.
	 */
	private static final long serialVersionUID = 1L;

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public Long getContractId() {
		return contractId;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}

	public String getFailReason() {
		return failReason;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public Integer getStastus() {
		return stastus;
	}

	public void setStastus(Integer stastus) {
		this.stastus = stastus;
	}

	public Date getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(Date finishTime) {
		this.finishTime = finishTime;
	}

	public String getAgentType() {
		return agentType;
	}

	public void setAgentType(String agentType) {
		this.agentType = agentType;
	}
}
