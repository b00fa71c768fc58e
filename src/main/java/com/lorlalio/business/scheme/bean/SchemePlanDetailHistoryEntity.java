/*
 * Holds one row of the ejc_scheme_plan_detail_history table as a MyBatis-Plus entity: each
 * persisted field is bound to its column by @TableField, and inherited members come from
 * BaseEntity. It carries only state and plain accessors, so callers need no particular call order;
 * the history controller copies it to and from its view object through BeanMapper.
 */
package com.lorlalio.business.scheme.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * The table name is fixed here, so the class can be renamed without touching the mapping, but a
 * table rename must be made in this value.
 */
@TableName("ejc_scheme_plan_detail_history")
public class SchemePlanDetailHistoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * The column is named p_id explicitly, but the accessors are getPId and setPId, and JavaBeans
     * naming keeps two leading capitals as they are, so reflection-based tools see the property as
     * PId, not pId.
     */
    @TableField(value = "p_id")
    private Long pId;

    @TableField(value = "scheme_code")
    private String schemeCode;

    @TableField(value = "scheme_name")
    private String schemeName;

    @TableField(value = "scheme_parameter")
    private String schemeParameter;

    @TableField(value = "part_item")
    private String partItem;

    /**
     * The grade is held as a Long beside the separate schemeGradeName text, and nothing here ties
     * the two together, so callers must keep them in step; categoryId and categoryName work the
     * same way.
     */
    @TableField(value = "scheme_grade")
    private Long schemeGrade;

    @TableField(value = "scheme_grade_name")
    private String schemeGradeName;

    @TableField(value = "category_id")
    private Long categoryId;

    @TableField(value = "category_name")
    private String categoryName;

    /**
     * These are mutable java.util.Date objects that the getters and setters pass through as the
     * same instance, so changing a returned Date changes the entity.
     */
    @TableField(value = "build_date")
    private Date buildDate;

    @TableField(value = "finish_date")
    private Date finishDate;

    /**
     * isProof and finishState are Integer wrappers, so an unset value stays null instead of
     * defaulting to 0.
     */
    @TableField(value = "is_proof")
    private Integer isProof;

    @TableField(value = "proof_date")
    private Date proofDate;

    @TableField(value = "finish_state")
    private Integer finishState;

    private Long planId;

    private Long detailId;

    /**
     * employeeId and employeeName are set independently, and no check links the two.
     */
    @TableField(value = "employee_id")
    private Long employeeId;

    @TableField(value = "employee_name")
    private String employeeName;

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public String getSchemeGradeName() {
        return schemeGradeName;
    }

    public void setSchemeGradeName(String schemeGradeName) {
        this.schemeGradeName = schemeGradeName;
    }

    public Long getPId() {
        return pId;
    }

    public void setPId(Long pId) {
        this.pId = pId;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getSchemeParameter() {
        return schemeParameter;
    }

    public void setSchemeParameter(String schemeParameter) {
        this.schemeParameter = schemeParameter;
    }

    public String getPartItem() {
        return partItem;
    }

    public void setPartItem(String partItem) {
        this.partItem = partItem;
    }

    public Long getSchemeGrade() {
        return schemeGrade;
    }

    public void setSchemeGrade(Long schemeGrade) {
        this.schemeGrade = schemeGrade;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Date getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(Date buildDate) {
        this.buildDate = buildDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public Integer getIsProof() {
        return isProof;
    }

    public void setIsProof(Integer isProof) {
        this.isProof = isProof;
    }

    public Date getProofDate() {
        return proofDate;
    }

    public void setProofDate(Date proofDate) {
        this.proofDate = proofDate;
    }

    public Integer getFinishState() {
        return finishState;
    }

    public void setFinishState(Integer finishState) {
        this.finishState = finishState;
    }
}
