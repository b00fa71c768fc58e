/*
 * Mutable data holder for one row of a yearly evaluation sheet: content and standard text, a text
 * score, a decimal grade, a bill type, ids for the yearly evaluation and the review project, and
 * inclusion and ordering flags. Values are stored and returned through plain accessors with no
 * checks or defaults, so every field starts as null.
 */
package com.lorlalio.business.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 年度评价 评价表(子table)VO实体
 *
 */
public class SupplierYearReviewEvaluateVO extends BaseVO { 


    private static final long serialVersionUID = 1L;
    private String evaluationContent;

	
    private String evaluationStandard;

	
    /**
     * The score stays text while the grade below is a BigDecimal, so the two need conversion
     * before they can be compared or combined.
     */
    private String score;

    //总评其对应
    private BigDecimal grade;

	
    private Long yearEvaluateId;

	
    private Integer billType;

    //评价项目对应ID
    private Long reviewProjectId;

    //年度评价 纳入考核 是否勾选
    private Integer isCollect;

    //是否有序号
    private Integer isOrder;
    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }
    public String getEvaluationStandard() {
        return evaluationStandard;
    }

    public void setEvaluationStandard(String evaluationStandard) {
        this.evaluationStandard = evaluationStandard;
    }
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public BigDecimal getGrade() {
        return grade;
    }

    /**
     * BigDecimal keeps the scale it was given, so a grade set as 90.0 and one set as 90 are not
     * equal under equals.
     */
    public void setGrade(BigDecimal grade) {
        this.grade = grade;
    }

    public Long getYearEvaluateId() {
        return yearEvaluateId;
    }

    public void setYearEvaluateId(Long yearEvaluateId) {
        this.yearEvaluateId = yearEvaluateId;
    }
    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Long getReviewProjectId() {
        return reviewProjectId;
    }

    public void setReviewProjectId(Long reviewProjectId) {
        this.reviewProjectId = reviewProjectId;
    }

    public Integer getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }

    public Integer getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(Integer isOrder) {
        this.isOrder = isOrder;
    }
}
