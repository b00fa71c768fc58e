/*
 * Maps one review item of a yearly evaluation onto ejc_supplier_year_evaluate_review for
 * MyBatis-Plus. It has the same content, standard, score, order and selection columns as
 * SupplierReviewProjectEntity, refers back to such an item through reviewProjectId, and refers to
 * its yearly evaluation through yearEvaluateId. Accessors pass values through unchanged.
 */
package com.lorlalio.business.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @ClassName SupplierYearReviewEvaluateEntity
 */
@TableName("ejc_supplier_year_evaluate_review")
public class SupplierYearReviewEvaluateEntity extends BaseEntity {

    /**
     * Fixed serialization version number, used only if the class is serializable through
     * BaseEntity.
     */
    private static final long serialVersionUID = 1L;

    /** 评估内容 */
    @TableField("evaluation_content")
    private String evaluationContent;


    /** 评估标准 */
    @TableField("evaluation_standard")
    private String evaluationStandard;


    /** 分值 */
    @TableField("score")
    private String score;


    /** 等级 */
    @TableField("grade")
    private BigDecimal grade;


    /** 年度评价表id */
    @TableField("year_evaluate_id")
    private Long yearEvaluateId;


    /** 单据类型 */
    @TableField("bill_type")
    private Integer billType;


    /** 评审项目id */
    @TableField("review_project_id")
    private Long reviewProjectId;


    /** 是否被选中 */
    @TableField("is_collect")
    private Integer isCollect;


    /** 是否排序 */
    @TableField("is_order")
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

    /**
     * score is text, so parse it before doing arithmetic; a value that is not numeric makes new
     * BigDecimal(score) throw NumberFormatException.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * grade is a BigDecimal here, unlike the Integer grade in SupplierCourseReviewEvaluateEntity;
     * compare grades with compareTo, since equals treats 1 and 1.0 as different.
     */
    public BigDecimal getGrade() {
        return grade;
    }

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

    /**
     * isCollect and isOrder are Integer flags with no allowed values checked here, and null stays
     * null.
     */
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
