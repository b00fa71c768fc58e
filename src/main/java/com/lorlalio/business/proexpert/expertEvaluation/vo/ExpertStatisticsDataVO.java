/*
 * Carries one row of expert statistics: who the expert is and where they come from, whether they
 * are in the library, when a review took place, the evaluation value, and the review bill and
 * project the row belongs to. The class holds plain properties reached through getters and
 * setters, with no logic between them. Only the review date carries a Jackson format, so JSON
 * shows it as a yyyy-MM-dd string in GMT+8.
 */
package com.lorlalio.business.proexpert.expertEvaluation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Inherits from BaseVO whatever common properties it declares, so JSON and bean mapping of this
 * class include those as well as the fields below.
 */
public class ExpertStatisticsDataVO extends BaseVO {
    /**
     * Fixed serialization version; serialized forms stay compatible only while this number and the
     * field layout agree.
     */
    private static final long serialVersionUID = 1L;
    // 评价ID
    private Long evaluationId;
    // 专家ID
    private String expertId;
    // 专家编号
    private String expertCode;
    // 专家名称
    private String expertName;
    // 身份证
    private String idCard;
    // 专家来源
    private String expertSource;
    // 专家是否在专家库标识
    private String isInLibrary;
    // 评审时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date reviewDate;
    // 评价值
    private BigDecimal value;
    // 评审主表ID
    private Long reviewId;
    // 评审主表单号
    private String billCode;
    // 项目编码
    private String projectCode;

    public Long getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(Long evaluationId) {
        this.evaluationId = evaluationId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getExpertCode() {
        return expertCode;
    }

    public void setExpertCode(String expertCode) {
        this.expertCode = expertCode;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getExpertSource() {
        return expertSource;
    }

    public void setExpertSource(String expertSource) {
        this.expertSource = expertSource;
    }

    /**
     * Returns the full Date as stored. Only the JSON form is cut to the day, so two reviews on one
     * day at different times look alike in JSON but differ here.
     */
    public Date getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(Date reviewDate) {
        this.reviewDate = reviewDate;
    }

    /**
     * The value is a BigDecimal, so compare values with compareTo: equals also checks scale, which
     * makes 2.0 and 2.00 unequal.
     */
    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public Long getReviewId() {
        return reviewId;
    }

    public void setReviewId(Long reviewId) {
        this.reviewId = reviewId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * The library flag is a String, not a boolean. Nothing here checks which values it holds.
     */
    public String getIsInLibrary() {
        return isInLibrary;
    }

    public void setIsInLibrary(String isInLibrary) {
        this.isInLibrary = isInLibrary;
    }
}
