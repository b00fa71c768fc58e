/*
 * Maps one row of the ejc_scheme_plan_detail_change table to a MyBatis-Plus entity, one field per
 * column, each with a getter and setter that only read or write that field. Sixteen of its fields
 * share name and type with SchemePlanDetailEntity, which maps ejc_scheme_plan_detail: pId through
 * finishState, plus the employee id and name. The two classes differ only in their link columns:
 * this one has plan_id and detail_id, the other has change_id and detail_chang_id. A copy between
 * them by property name carries the sixteen shared fields across and leaves every link field null.
 */
package com.lorlalio.business.scheme.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_scheme_plan_detail_change")
public class SchemePlanDetailChangeEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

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

	@TableField(value = "scheme_grade")
	private Long schemeGrade;

	@TableField(value = "scheme_grade_name")
	private String schemeGradeName;

	@TableField(value = "category_id")
	private Long categoryId;

	@TableField(value = "category_name")
	private String categoryName;

	/**
	 * The build and finish dates are stored as given, with no check on their order. The getters
	 * hand back the mutable Date instance itself.
	 */
	@TableField(value = "build_date")
	private Date buildDate;

	@TableField(value = "finish_date")
	private Date finishDate;

	/**
	 * The proof flag and finish state are Integer wrappers. A row that never set them reads back
	 * null, and unboxing null throws NullPointerException.
	 */
	@TableField(value = "is_proof")
	private Integer isProof;

	@TableField(value = "proof_date")
	private Date proofDate;

	@TableField(value = "finish_state")
	private Integer finishState;

	/**
	 * These two link columns exist only in this class; the plain detail entity uses changeId and
	 * detailChangId instead. Setting them is up to the caller; nothing copies them from another
	 * object.
	 */
	@TableField(value = "plan_id")
	private Long planId;

	@TableField(value = "detail_id")
	private Long detailId;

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

	public String getSchemeGradeName() {
		return schemeGradeName;
	}

	public void setSchemeGradeName(String schemeGradeName) {
		this.schemeGradeName = schemeGradeName;
	}

	/**
	 * As the field comment explains, bean tools see this accessor pair as property PId rather than
	 * pId.
	 */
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
	
}
