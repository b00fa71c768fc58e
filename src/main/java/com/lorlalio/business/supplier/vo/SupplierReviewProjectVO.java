/*
 * Mutable data holder for one review project: evaluation content and standard, a text score, a
 * bill type, a year type, and two Integer flags for ordering and inclusion. It only stores and
 * returns values through plain accessors, with no checks or defaults, so unset fields read as
 * null.
 */
package com.lorlalio.business.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class SupplierReviewProjectVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String evaluationContent;

	
    private String evaluationStandard;

	
    /**
     * The score is held as a String, so comparing two scores with equals is a text comparison: "5"
     * and "5.0" are not equal.
     */
    private String score;

	
    private Integer billType;

	
    /**
     * Nullable like the other wrapper fields; nothing in this class restricts its range.
     */
    private Integer yearType;

	
    private Integer isOrder;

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
    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }
    public Integer getYearType() {
        return yearType;
    }

    public void setYearType(Integer yearType) {
        this.yearType = yearType;
    }
    public Integer getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(Integer isOrder) {
        this.isOrder = isOrder;
    }

    public Integer getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }
}
