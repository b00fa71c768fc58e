/*
 * Holds one item of a quality inspection as a value object. It has the same IDs, item code, name
 * and score value, deduction and problem text as the other inspection items, plus content text and
 * a problem level. The problem level is free text, so no set of allowed levels is enforced here.
 * The setters accept any value without checks, so every field may be null.
 */
package com.lorlalio.business.prjdocs.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * Extends BaseVO, so it also carries whatever fields that base class declares.
 */
public class PrjexecuteQualityInspectionItemVO extends BaseVO {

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
     * 考核内容
     */
    private String assessmentContent;
    /**
     * 问题等级
     */
    private String problemLevel;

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

    public String getAssessmentContent() {
        return assessmentContent;
    }

    public void setAssessmentContent(String assessmentContent) {
        this.assessmentContent = assessmentContent;
    }

    /**
     * Returns the level as a plain string, so comparisons with equals are case- and
     * whitespace-sensitive: High and high differ.
     */
    public String getProblemLevel() {
        return problemLevel;
    }

    public void setProblemLevel(String problemLevel) {
        this.problemLevel = problemLevel;
    }

    /**
     * Returns the deduction with the scale it was set with, so 2 and 2.0 compare equal under
     * compareTo but not under equals.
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
