/*
 * One row of evaluation history: project, supplier, contract amount, evaluation type, deduction,
 * score, evaluator with phone, person in charge, and a primary key. Unlike the other VO classes
 * here, it neither extends BaseVO nor declares serialVersionUID, so it holds its own id field.
 */
package com.lorlalio.business.pro.supplier.vo;

import java.math.BigDecimal;

/**
 * 评价记录历史vo
 */
public class EvaluateHistoryVO {
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 分供方名称
     */
    private String orgName;
    /**
     * 合同金额
     */
    private BigDecimal contractAmount;
    /**
     * 评价类型
     */
    private String commentType;
    /**
     * 扣分
     */
    private Integer deduct;
    /**
     * 得分
     */
    private String grade;
    /**
     * 评价人
     */
    private String gradeUserName;
    /**
     * 评价人电话
     */
    private String phone;
    /**
     * 负责人
     */
    private String headUserName;

    /**
     * 主键
     */
    private Long id;


    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * BigDecimal keeps the contract amount as an exact decimal; it is null when no amount was set.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    /**
     * The deduction is a whole Integer while grade below is a String, so the score is stored as
     * text and must be parsed before any arithmetic.
     */
    public Integer getDeduct() {
        return deduct;
    }

    public void setDeduct(Integer deduct) {
        this.deduct = deduct;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeUserName() {
        return gradeUserName;
    }

    public void setGradeUserName(String gradeUserName) {
        this.gradeUserName = gradeUserName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadUserName() {
        return headUserName;
    }

    public void setHeadUserName(String headUserName) {
        this.headUserName = headUserName;
    }

    /**
     * Declared here because this class has no BaseVO parent; a null id means no primary key was
     * set on the row.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
