/*
 * Maps the ejc_prosub_risk_identifi table, the reviewed risk record for a contract: a status, an
 * initial and a rechecked risk level, a description, a review opinion, a suggestion and the
 * agentId it links to. It also carries an in-memory list of RiskIdentifiHisEntity rows marked with
 * SubEntity, which names the riskIdentifiHisService bean. The history entity repeats these columns
 * and adds pid and an operation record. No other logic lives here.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of this table are addressed by BaseEntity's id; the history rows keep their own copy of
 * contractId and agentId.
 */
@TableName("ejc_prosub_risk_identifi")
public class RiskIdentifiEntity extends BaseEntity {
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
     * 风险识别历史子表信息
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "riskIdentifiHisService")
    private List<RiskIdentifiHisEntity> riskIdentifiHisList = new ArrayList<>();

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

    /**
     * Holds a Long id and nothing more; no object is loaded from it here.
     */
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

    /**
     * The rechecked level is kept apart from riskLevel, so the first assessment is still there
     * after a review changes it.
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

    /**
     * Returns the live list itself, not a copy, so adding to the result changes this entity's
     * children. The field starts as an empty ArrayList, so a freshly built entity never returns
     * null here unless setRiskIdentifiHisList was given null.
     */
    public List<RiskIdentifiHisEntity> getRiskIdentifiHisList() {
        return riskIdentifiHisList;
    }

    /**
     * Replaces the list reference outright; passing null undoes the empty-list default, and
     * callers that iterate must then check for null.
     */
    public void setRiskIdentifiHisList(List<RiskIdentifiHisEntity> riskIdentifiHisList) {
        this.riskIdentifiHisList = riskIdentifiHisList;
    }
}
