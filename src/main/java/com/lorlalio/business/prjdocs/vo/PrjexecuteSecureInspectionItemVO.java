/*
 * Holds one inspection item as a value object: IDs tying it to an assessment and an item, the
 * item's code, name and score value, the standard text, the points deducted and a problem
 * description. Its fields match those of the process inspection item, except that the standard
 * text is held in assessmentStandard rather than assessmentCriteria. All setters accept any value,
 * including null, without checks.
 */
package com.lorlalio.business.prjdocs.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * Extends BaseVO, so it also carries whatever fields that base class declares.
 */
public class PrjexecuteSecureInspectionItemVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * 业务细则ID
     */
    private Long assessmentId;

    /**
     * 业务项ID
     */
    private Long itemId;
    /**
     * 业务项编码
     */
    private String itemCode;

    /**
     * 业务分值
     */
    private BigDecimal itemScoreValue;
    /**
     * 业务项名称
     */
    private String itemName;

    /**
     * 考核标准
     */
    private String assessmentStandard;

    /**
     * 扣分
     */
    private BigDecimal deductPoint;

    /**
     * 问题描述
     */
    private String problemDescription;

    public Long getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(Long assessmentId) {
        this.assessmentId = assessmentId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public BigDecimal getItemScoreValue() {
        return itemScoreValue;
    }

    public void setItemScoreValue(BigDecimal itemScoreValue) {
        this.itemScoreValue = itemScoreValue;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getAssessmentStandard() {
        return assessmentStandard;
    }

    public void setAssessmentStandard(String assessmentStandard) {
        this.assessmentStandard = assessmentStandard;
    }

    /**
     * Returns the deduction as stored. No bound against getItemScoreValue is kept, so a deduction
     * larger than the item's value comes back unchanged.
     */
    public BigDecimal getDeductPoint() {
        return deductPoint;
    }

    public void setDeductPoint(BigDecimal deductPoint) {
        this.deductPoint = deductPoint;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }
}
