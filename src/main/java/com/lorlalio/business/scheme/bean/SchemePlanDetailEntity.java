/*
 * Maps one row of the ejc_scheme_plan_detail table to a MyBatis-Plus entity, one field per column,
 * each with a getter and setter that only read or write that field. Its fields match
 * SchemePlanDetailChangeEntity in name and type, except for the link columns: change_id and
 * detail_chang_id here against plan_id and detail_id there. A property-name copy from a change row
 * therefore fills the scheme, category, date, proof, finish and employee fields but not changeId
 * or detailChangId, which must be set by hand. The class enforces nothing; every setter accepts
 * null.
 */
package com.lorlalio.business.scheme.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_scheme_plan_detail")
public class SchemePlanDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * The accessors getPId and setPId make introspection report the property as PId, while the
	 * field and the column mapping use pId.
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

	@TableField(value = "scheme_grade")
	private Long schemeGrade;

	@TableField(value = "scheme_grade_name")
	private String schemeGradeName;

	@TableField(value = "category_id")
	private Long categoryId;

	@TableField(value = "category_name")
	private String categoryName;

	/**
	 * The build, finish and proof dates are mutable java.util.Date objects that are stored and
	 * returned without copying. Editing a returned Date alters this entity.
	 */
	@TableField(value = "build_date")
	private Date buildDate;

	@TableField(value = "finish_date")
	private Date finishDate;

	@TableField(value = "is_proof")
	private Integer isProof;

	@TableField(value = "proof_date")
	private Date proofDate;

	@TableField(value = "finish_state")
	private Integer finishState;

	/**
	 * changeId and detailChangId are the only fields this class does not share with the change
	 * entity. Their values come from whoever calls the setters, since no method here derives them.
	 */
	@TableField(value = "change_id")
	private Long changeId;

	/**
	 * The column is spelled detail_chang_id, and the field and accessors keep the detailChangId
	 * spelling. Wrappers, column strings and copy mappings must use that exact form.
	 */
	@TableField(value = "detail_chang_id")
	private Long detailChangId;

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

	public Long getChangeId() {
		return changeId;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}

	/**
	 * Returns null until a value is set or loaded from the detail_chang_id column.
	 */
	public Long getDetailChangId() {
		return detailChangId;
	}

	public void setDetailChangId(Long detailChangId) {
		this.detailChangId = detailChangId;
	}
	
}
