/*
 * Maps the ejc_prosub_risk_identifi_his table, one history snapshot of a risk record. It repeats
 * RiskIdentifiEntity's status, both risk levels, description, opinion, contract id, agent id and
 * suggestion. It adds an operation record and a pid linking back to a parent row. Only plain
 * getters and setters, with no child list of its own.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Because the same column names appear here as in the main table, a snapshot can be filled field
 * by field from a RiskIdentifiEntity.
 */
@TableName("ejc_prosub_risk_identifi_his")
public class RiskIdentifiHisEntity extends BaseEntity {
    /**
     * A fixed serialization version id, so that adding fields does not by itself change the id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单据状态
     */
    @TableField(value = "status")
    private Integer status;

    /**
     * 风险等级
     */
    @TableField(value = "risk_level")
    private String riskLevel;


    /**
     * 风险等级复核
     */
    @TableField(value = "risk_level_again")
    private String riskLevelAgain;
    /**
     * 风险内容
     */
    @TableField(value = "risk_description")
    private String riskDescription;
    /**
     * 审核意见
     */
    @TableField(value = "risk_opinion")
    private String riskOpinion;
    /**
     * 操作记录
     */
    @TableField(value = "operation_record")
    private String operationRecord;
    /**
     * 风险主表ID
     */
    @TableField(value = "pid")
    private Long pid;
    /**
     * 合同id
     */
    @TableField(value = "contract_id")
    private Long contractId;

    /**
     * agent_id
     */
    @TableField(value = "agent_id")
    private Long agentId;

    /**
     * 合理化建议（来源于agent）
     */
    @TableField(value = "improve_suggest")
    private String improveSuggest;

    public String getImproveSuggest() {
        return improveSuggest;
    }

    public void setImproveSuggest(String improveSuggest) {
        this.improveSuggest = improveSuggest;
    }

    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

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

    /**
     * Stored as one free-text string; nothing here limits its length or format.
     */
    public String getOperationRecord() {
        return operationRecord;
    }

    public void setOperationRecord(String operationRecord) {
        this.operationRecord = operationRecord;
    }

    /**
     * pid is a plain Long column, and nothing in this class checks that a parent row with that id
     * exists.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Stored again here even though the parent row also holds a contract id, so history can be
     * filtered by contract without a join.
     */
    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }
}
