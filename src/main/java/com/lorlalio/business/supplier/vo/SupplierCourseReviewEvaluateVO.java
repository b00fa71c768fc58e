/*
 * Mutable data holder for one row of an evaluation sheet: free-text content and standard, a score,
 * ordering and inclusion flags, a grade, a memo, and two Long ids that link the row to a course
 * evaluation and to a review project. Each field is set and read only through its plain accessor
 * pair, with no validation, defaults or derived values, so every field starts as null until a
 * setter runs.
 */
package com.lorlalio.business.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 过程评价考核 评价表(子table)VO实体
 *
 */
public class SupplierCourseReviewEvaluateVO extends BaseVO { 


    private static final long serialVersionUID = 1L;
    private String evaluationContent;

	
    private String evaluationStandard;

	
    /**
     * The score is kept as text, not as a number, so callers must parse it before any arithmetic;
     * a null or non-numeric value passes through unchanged.
     */
    private String score;

	
    /**
     * These Integer flags and the ones below are nullable, so unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer isOrder;

	
    private Integer billType;

    //总评其对应
    private Integer grade;
    private String memo;
	
    private Long courseEvaluateId;
    private Long reviewProjectId;

    //合作评价 纳入考核 是否勾选
    private Integer isCollect;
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
    public Integer getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(Integer isOrder) {
        this.isOrder = isOrder;
    }
    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getCourseEvaluateId() {
        return courseEvaluateId;
    }

    public void setCourseEvaluateId(Long courseEvaluateId) {
        this.courseEvaluateId = courseEvaluateId;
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
}
