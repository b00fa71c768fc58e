/*
 * Mutable data holder for one supplier evaluation entry tagged with a quarter: the evaluation
 * project, time, numeric score, grade with its display name, bill type, quarter with its display
 * name, and ids that tie it to a yearly evaluation, a supplier and a course evaluation. Each code
 * value travels beside a name field, and nothing here keeps the two in step, so callers must set
 * both. Only evaluationTime carries a serialization rule; every other field goes through its plain
 * accessors unchanged.
 */
package com.lorlalio.business.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 供应商过程考核年度评价(子table)VO实体
 *
 */
public class SupplierYearCourseEvaluateVO extends BaseVO {


	/**
	 * 评价项目ID
	 */
	private Long evaluationProjectId;

	/**
	 * 评价项目名称
	 */
	private String evaluationProjectName;

    /**
     * Pinned at 1 so that, under Java serialization, adding fields does not by itself change the
     * stream identifier.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 评价时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date evaluationTime;

    /**
     * 评价分值
     */
    private BigDecimal evaluationScore;

    /**
     * 评价等级
     */
    private Integer evaluationGrade;

	/**
	 * 分类
	 */
	private Integer billType;

	/**
	 * 对应年度供应商评价表ID
	 */
	private Long yearEvaluateId;

	/**
	 *  供应商ID
	 */
	private Long supplierId;

	/**
	 * 供应商名字
	 */
	private String supplierName;

	/**
	 * 评价等级名称
	 */
	private String evaluationGradeName;

	/**
	 * 季度
	 */
	private Integer quarter;

	/**
	 * 季度名称
	 */
	private String quarterName;

	/**
	 * 对应的评价ID
	 */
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

    public Date getEvaluationTime() {
        return evaluationTime;
    }

    /**
     * Stores the caller's Date reference as is, so mutating that Date afterwards also changes this
     * object.
     */
    public void setEvaluationTime(Date evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    public BigDecimal getEvaluationScore() {
        return evaluationScore;
    }

    public void setEvaluationScore(BigDecimal evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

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

    public Long getCourseEvaluateId() {
        return courseEvaluateId;
    }

    public void setCourseEvaluateId(Long courseEvaluateId) {
        this.courseEvaluateId = courseEvaluateId;
    }
}
