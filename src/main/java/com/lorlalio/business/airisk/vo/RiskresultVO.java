/*
 * Carries one risk result of a review bill between layers. It holds the ids that link the result
 * to the bill, the audit content and the detail entry, along with its type, level, suggestion,
 * reason and an ordering number. All fields are nullable wrappers with plain getters and setters
 * and no validation, so null means not set.
 */
package com.lorlalio.business.airisk.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * @Description 评审风险结果表
 *
 */
public class RiskresultVO extends BaseVO {
    /**
     * An explicit id stops Java serialization from deriving one from the class shape, which would
     * change whenever a field is added.
     */
    private static final long serialVersionUID = 1L;

    //评审单据id
    private Long billId;

    //审查目录id
    private Long auditContentId;

    //详细问题目录id
    private Long auditContentDetailId;

    //风险类型
    private String riskType;

    //风险等级
    private String riskLevel;

    //修改建议
    private String modifySuggestion;

    //修改依据
    private String modifyReason;

    //顺序号
    private Integer sequence;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Long getAuditContentId() {
        return auditContentId;
    }

    public void setAuditContentId(Long auditContentId) {
        this.auditContentId = auditContentId;
    }

    public Long getAuditContentDetailId() {
        return auditContentDetailId;
    }

    public void setAuditContentDetailId(Long auditContentDetailId) {
        this.auditContentDetailId = auditContentDetailId;
    }

    public String getRiskType() {
        return riskType;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getModifySuggestion() {
        return modifySuggestion;
    }

    public void setModifySuggestion(String modifySuggestion) {
        this.modifySuggestion = modifySuggestion;
    }

    public String getModifyReason() {
        return modifyReason;
    }

    public void setModifyReason(String modifyReason) {
        this.modifyReason = modifyReason;
    }

    /**
     * Returns null when no order was set, since Integer does not default to zero; any code that
     * sorts by this value must handle that case.
     */
    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

}
