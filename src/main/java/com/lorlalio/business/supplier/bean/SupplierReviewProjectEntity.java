/*
 * Maps one review project item onto ejc_supplier_review_project for MyBatis-Plus, holding its
 * evaluation content, standard, score, bill type, year type and order and selection flags.
 * SupplierCourseReviewEvaluateEntity and SupplierYearReviewEvaluateEntity carry the same content,
 * standard, score and flag columns plus a reviewProjectId that refers to rows of this kind. Among
 * these three entities, yearType is the one column that only this entity has.
 */
package com.lorlalio.business.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @ClassName SupplierReviewProjectEntity
 */
@TableName("ejc_supplier_review_project")
public class SupplierReviewProjectEntity extends BaseEntity {

    /**
     * Fixed serialization version number, used only if the class is serializable through
     * BaseEntity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 评估内容
     */
    @TableField(value = "evaluation_content")
    private String evaluationContent;

    /**
     * 评估标准
     */
    @TableField(value = "evaluation_standard")
    private String evaluationStandard;


    /** 分值 */
    @TableField("score")
    private String score;


    /** 单据类型 */
    @TableField("bill_type")
    private Integer billType;


    /** 年度类型 */
    @TableField("year_type")
    private Integer yearType;


    /** 是否排序 */
    @TableField("is_order")
    private Integer isOrder;


    /** 是否被选中 */
    @TableField("is_collect")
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

    /**
     * score is text; parse it before doing arithmetic, since a value that is not numeric makes new
     * BigDecimal(score) throw NumberFormatException.
     */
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

    /**
     * yearType, like billType, is an Integer code that is not checked here; null means it was
     * never set.
     */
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

    /**
     * isCollect and isOrder hold Integer flags whose values are not restricted by this class.
     */
    public Integer getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }
}
