/*
 * Maps one row of table ejc_proexpert_expert_statistics_data through MyBatis-Plus annotations.
 * Each row ties an evaluation, an expert, and a review, bill and project code to a single decimal
 * value and a review date. The fields marked exist = false are not columns: expertCode and
 * isInLibrary are held only in memory and are left out of the SQL that MyBatis-Plus generates for
 * this entity. The accessors are plain get/set pairs with no checks, so null values pass through
 * unchanged.
 */
package com.lorlalio.business.proexpert.expertEvaluation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_proexpert_expert_statistics_data")
public class ExpertStatisticsDataEntity extends BaseEntity {
    
    /**
     * Kept at 1L; changing it stops earlier serialized instances from deserializing into this
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds the evaluation this statistic belongs to. It is a Long while expertId is a String, so
     * code that has a Long expert ID must convert it before comparing.
     */
    @TableField(value = "evaluation_id")
    private Long evaluationId;

    @TableField(value = "expert_id")
    private String expertId;

    /**
     * Not a column, so a MyBatis-Plus select leaves it null; it has a value only if the code
     * building the object sets it.
     */
    @TableField(exist = false)
    private String expertCode;

    @TableField(value = "expert_name")
    private String expertName;

    @TableField(value = "id_card")
    private String idCard;

    @TableField(value = "expert_source")
    private String expertSource;

    /**
     * Also not a column. The flag is held as a String rather than a Boolean, so callers compare
     * text values.
     */
    @TableField(exist = false)
    private String isInLibrary;

    @TableField(value = "review_date")
    private Date reviewDate;

    /**
     * Stored as BigDecimal, which keeps the decimal digits of the column exactly instead of
     * rounding through floating point.
     */
    @TableField(value = "value")
    private BigDecimal value;

    @TableField(value = "review_id")
    private Long reviewId;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "project_code")
    private String projectCode;

    public Long getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(Long evaluationId) {
        this.evaluationId = evaluationId;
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

    public Date getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(Date reviewDate) {
        this.reviewDate = reviewDate;
    }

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

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getIsInLibrary() {
        return isInLibrary;
    }

    public void setIsInLibrary(String isInLibrary) {
        this.isInLibrary = isInLibrary;
    }
}
