/*
 * Maps one review item of a monthly course evaluation onto ejc_supplier_course_evaluate_review for
 * MyBatis-Plus. Each row keeps its own copy of the evaluation content, standard, score, order flag
 * and selection flag, which are the same columns SupplierReviewProjectEntity has. It refers to its
 * review project through reviewProjectId and to its owning evaluation through courseEvaluateId.
 * Accessors pass values through unchanged.
 */
package com.lorlalio.business.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @ClassName SupplierCourseReviewEvaluateEntity
 */
@TableName("ejc_supplier_course_evaluate_review")
public class SupplierCourseReviewEvaluateEntity extends BaseEntity {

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

    /**
     * 分值
     */
    @TableField(value = "score")
    private String score;

    /**
     * 是否排序
     */
    @TableField(value = "is_order")
    private Integer isOrder;

    /**
     * 项目类型
     */
    @TableField(value = "bill_type")
    private Integer billType;

    /**
     * 等级
     */
    @TableField(value = "grade")
    private Integer grade;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 月度评价教育表id
     */
    @TableField(value = "course_evaluate_id")
    private Long courseEvaluateId;

    /**
     * 评审项目id
     */
    @TableField(value = "review_project_id")
    private Long reviewProjectId;

    /**
     * 是否被选中
     */
    @TableField(value = "is_collect")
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
     * score is stored as text and not as a number, so totals need parsing first; a value that is
     * not numeric makes new BigDecimal(score) throw NumberFormatException.
     */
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

    /**
     * grade is an Integer here but a BigDecimal in SupplierYearReviewEvaluateEntity, so copying
     * between them needs a conversion such as BigDecimal.valueOf(grade), preceded by a null check.
     */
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

    /**
     * reviewProjectId refers to a review project row, whose content, standard and score columns
     * match the ones on this entity.
     */
    public Long getReviewProjectId() {
        return reviewProjectId;
    }

    public void setReviewProjectId(Long reviewProjectId) {
        this.reviewProjectId = reviewProjectId;
    }

    /**
     * isCollect and isOrder are Integer flags with no allowed values checked here; null is kept as
     * null.
     */
    public Integer getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }
}
