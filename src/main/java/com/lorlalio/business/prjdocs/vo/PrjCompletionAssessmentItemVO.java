/*
 * Holds one scored item of a completion assessment as a value object: the IDs that tie it to an
 * assessment and to an item, the item's name, code and score value, the standard and target text,
 * the score awarded and a problem description. Each field is read and written only through its
 * getter and setter, with no checks. Any field may therefore be null, and nothing ties the awarded
 * score to the item's score value.
 */
package com.lorlalio.business.prjdocs.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * Extends BaseVO, so instances also carry whatever that base class declares besides the fields
 * below.
 */
public class PrjCompletionAssessmentItemVO extends BaseVO {

    /**
     * A fixed serial version stops Java serialization from deriving one from the class shape, so
     * adding a field does not by itself make older streams unreadable.
     */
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
     *  业务项名称
     */
    private String itemName;
    /**
     * 业务项编码
     */
    private String itemCode;
    /**
     * 业务项分数值
     */
    private BigDecimal itemScoreValue;
    /**
     *  考核标准
     */
    private String assessmentStandard;

    /**
     *  要求达到目标
     */
    private String requestAchieveGoal;
    /**
     * 得分
     */
    private BigDecimal scoreBonus;

    /**
     *  问题描述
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

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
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

    public String getAssessmentStandard() {
        return assessmentStandard;
    }

    public void setAssessmentStandard(String assessmentStandard) {
        this.assessmentStandard = assessmentStandard;
    }

    public String getRequestAchieveGoal() {
        return requestAchieveGoal;
    }

    public void setRequestAchieveGoal(String requestAchieveGoal) {
        this.requestAchieveGoal = requestAchieveGoal;
    }

    /**
     * Returns the value exactly as set. BigDecimal keeps its scale, so 5.0 and 5.00 come back as
     * stored and are not equal under equals.
     */
    public BigDecimal getScoreBonus() {
        return scoreBonus;
    }

    public void setScoreBonus(BigDecimal scoreBonus) {
        this.scoreBonus = scoreBonus;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }
}
