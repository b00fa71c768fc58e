/*
 * Holds one item of a process inspection as a value object: IDs tying it to an assessment and an
 * item, the item's code, name and score value, the criteria text, the points deducted and a
 * problem description. All fields go through plain getters and setters with no checks. Nothing
 * keeps the deduction within the item's score value, so a deduction of 3 against a value of 2 is
 * stored as given.
 */
package com.lorlalio.business.prjdocs.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * Extends BaseVO, so it also carries whatever fields that base class declares.
 */
public class PrjexecuteProcessInspectionItemVO extends BaseVO {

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
     * 业务项名称
     */
    private String itemName;
    /**
     * 业务项分值
     */
    private BigDecimal itemScoreValue;


    /**
     * 考核标准
     */
    private String assessmentCriteria;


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

    public String getAssessmentCriteria() {
        return assessmentCriteria;
    }

    public void setAssessmentCriteria(String assessmentCriteria) {
        this.assessmentCriteria = assessmentCriteria;
    }

    /**
     * Returns the deduction as stored, possibly null. BigDecimal.add throws on a null argument, so
     * callers summing deductions must skip nulls first.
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
