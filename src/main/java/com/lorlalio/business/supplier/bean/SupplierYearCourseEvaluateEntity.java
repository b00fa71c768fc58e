/*
 * Maps one project result of a yearly supplier evaluation onto ejc_supplier_year_evaluate_course
 * for MyBatis-Plus. yearEvaluateId ties the row to its yearly evaluation and courseEvaluateId to a
 * monthly course evaluation, while quarter and quarterName place the result within the year.
 * evaluationTime is the only field given a JSON format; the other fields use the serializer's
 * defaults. Accessors store and return values unchanged.
 */
package com.lorlalio.business.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName SupplierYearCourseEvaluateEntity
 */
@TableName("ejc_supplier_year_evaluate_course")
public class SupplierYearCourseEvaluateEntity extends BaseEntity {

    /**
     * Fixed serialization version number, used only if the class is serializable through
     * BaseEntity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 考评项目id
     */
    @TableField(value = "evaluation_project_id")
    private Long evaluationProjectId;

    /**
     * 考评项目
     */
    @TableField(value = "evaluation_project_name")
    private String evaluationProjectName;

    /**
     * 考评时间
     */
    @TableField(value = "evaluation_time")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date evaluationTime;

    /**
     * 考评得分
     */
    @TableField(value = "evaluation_score")
    private BigDecimal evaluationScore;

    /**
     * 考评等级
     */
    @TableField(value = "evaluation_grade")
    private Integer evaluationGrade;

    /**
     * 项目类型
     */
    @TableField(value = "bill_type")
    private Integer billType;

    /**
     * 年度评价表id
     */
    @TableField(value = "year_evaluate_id")
    private Long yearEvaluateId;

    /**
     * 供应商id
     */
    @TableField(value = "supplier_id")
    private Long supplierId;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * 考评等级名称
     */
    @TableField(value = "evaluation_grade_name")
    private String evaluationGradeName;

    /**
     * 季度
     */
    @TableField(value = "quarter")
    private Integer quarter;

    /**
     * 季度名称
     */
    @TableField(value = "quarter_name")
    private String quarterName;

    /**
     * 月度评价教育表ID
     */
    @TableField(value = "course_evaluate_id")
    private Long courseEvaluateId;


    public Long getEvaluationProjectId() {
        return evaluationProjectId;
    }

    public void setEvaluationProjectId(Long evaluationProjectId) {
        this.evaluationProjectId = evaluationProjectId;
    }

    public String getEvaluationProjectName() {
        return evaluationProjectName;
    }

    public void setEvaluationProjectName(String evaluationProjectName) {
        this.evaluationProjectName = evaluationProjectName;
    }

    /**
     * Jackson writes evaluationTime as yyyy-MM-dd in GMT+8 and drops the time of day, so an
     * instant at 20:00 UTC comes out as the next day's date; a date string read back becomes
     * midnight GMT+8. The getter returns the stored Date instance itself.
     */
    public Date getEvaluationTime() {
        return evaluationTime;
    }

    public void setEvaluationTime(Date evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    /**
     * evaluationScore is a BigDecimal, while the review entities keep score as text, so any total
     * built from review rows must parse each score first.
     */
    public BigDecimal getEvaluationScore() {
        return evaluationScore;
    }

    public void setEvaluationScore(BigDecimal evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    /**
     * evaluationGrade and evaluationGradeName are set separately and neither is derived from the
     * other, so both must be written together to stay consistent.
     */
    public Integer getEvaluationGrade() {
        return evaluationGrade;
    }

    public void setEvaluationGrade(Integer evaluationGrade) {
        this.evaluationGrade = evaluationGrade;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Long getYearEvaluateId() {
        return yearEvaluateId;
    }

    public void setYearEvaluateId(Long yearEvaluateId) {
        this.yearEvaluateId = yearEvaluateId;
    }

    /**
     * supplierId and supplierName are stored side by side with no lookup, and the same rule
     * applies: update both or neither.
     */
    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getEvaluationGradeName() {
        return evaluationGradeName;
    }

    public void setEvaluationGradeName(String evaluationGradeName) {
        this.evaluationGradeName = evaluationGradeName;
    }

    /**
     * No range is enforced on quarter, and quarterName is not derived from it; the caller sets
     * both.
     */
    public Integer getQuarter() {
        return quarter;
    }

    public void setQuarter(Integer quarter) {
        this.quarter = quarter;
    }

    public String getQuarterName() {
        return quarterName;
    }

    public void setQuarterName(String quarterName) {
        this.quarterName = quarterName;
    }

    /**
     * courseEvaluateId is the same column that SupplierCourseMisconductEvaluateEntity and
     * SupplierCourseReviewEvaluateEntity use to point at a monthly course evaluation.
     */
    public Long getCourseEvaluateId() {
        return courseEvaluateId;
    }

    public void setCourseEvaluateId(Long courseEvaluateId) {
        this.courseEvaluateId = courseEvaluateId;
    }
}
