/*
 * Maps one row of ejc_prosub_risk_identifi_agent, a single risk finding with its level, angle,
 * source, contract excerpts and suggestion for one contract. RiskIdentifiAgentController builds
 * these from the posted VOs through BeanMapper, so field names here must match the VO's for values
 * to carry over. The agent callback soft-deletes earlier rows for a contract by contractId before
 * saving a new batch.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * The table name is bound through the annotation, so renaming the class does not move the data.
 */
@TableName("ejc_prosub_risk_identifi_agent")
public class RiskIdentifiAgentEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 风险等级
     */
    @TableField(value = "risk_level")
    private String riskLevel;

    /**
     * 合同上下文原文
     */
    @TableField(value = "con_contract_context")
    private String conContractContext;
    /**
     * 分包合同上下文原文
     */
    @TableField(value = "sub_contract_context")
    private String subContractContext;

    /**
     * 风险内容
     */
    @TableField(value = "risk_context")
    private String riskContext;

    /**
     * 风险角度
     */
    @TableField(value = "risk_angle")
    private String riskAngle;

    /**
     * 合同id
     */
    @TableField(value = "contract_id")
    private Long contractId;


    /**
     * 风险来源
     */
    @TableField(value = "risk_source")
    private String riskSource;

    /**
     * 合理化建议（来源于agent）
     */
    @TableField(value = "improve_suggest")
    private String improveSuggest;

    /**
     * Returns the raw source text as stored; no value set is enforced here.
     */
    public String getRiskSource() {
        return riskSource;
    }

    public void setRiskSource(String riskSource) {
        this.riskSource = riskSource;
    }

    public String getImproveSuggest() {
        return improveSuggest;
    }

    public void setImproveSuggest(String improveSuggest) {
        this.improveSuggest = improveSuggest;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    /**
     * Holds the excerpt taken from the main contract, while subContractContext holds the excerpt
     * from the subcontract, so one finding can quote both documents side by side.
     */
    public String getConContractContext() {
        return conContractContext;
    }

    public void setConContractContext(String conContractContext) {
        this.conContractContext = conContractContext;
    }

    public String getSubContractContext() {
        return subContractContext;
    }

    public void setSubContractContext(String subContractContext) {
        this.subContractContext = subContractContext;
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
     * This value is what the callback's lambda update matches on (eq on getContractId) when it
     * sets dr to 1 on a contract's old findings, so rows with a null contractId are never cleared
     * that way.
     */
    public Long getContractId() {
        return contractId;
    }

    /**
     * Callback rows get this value from each posted VO, not from the request's contractId
     * parameter, so the two can differ.
     */
    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }
}
