/*
 * Maps one row of the supplier monthly evaluation detail table through MyBatis-Plus, tying a
 * supplier and a contract to one assess-template detail item with its standard, deduction limit
 * and deductions. Unlike the template detail entity, the template parent id and parent name are
 * persisted columns here, so they are stored with the row. Each field has a plain getter and
 * setter, and no method checks one value against another.
 */
package com.lorlalio.business.evaluation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Class and column bindings come from the annotations, so schema names such as deduct_upper_limit
 * need not match the field names.
 */
@TableName("ejc_suppliercn15_supplier_monthly_eval_detail")
public class SupplierMonthlyEvalDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	@TableField(value = "pid")
	private Long pid;
	
	@TableField(value = "supplier_id")
	private Long supplierId;
	
	@TableField(value = "supplier_name")
	private String supplierName;
	
	@TableField(value = "social_credit_code")
	private String socialCreditCode;
	
	@TableField(value = "business_type")
	private Integer businessType;
	
	/**
	 * Integer in this entity but String in the annual and headquarters summary entities, so moving
	 * a value between them needs a conversion.
	 */
	@TableField(value = "service_category")
	private Integer serviceCategory;
	
	/**
	 * Contract id, code and name are separate columns, each set on its own; changing the id does
	 * not update code or name.
	 */
	@TableField(value = "contract_id")
	private Long contractId;
	
	@TableField(value = "contract_code")
	private String contractCode;
	
	@TableField(value = "contract_name")
	private String contractName;
	
	@TableField(value = "contract_content")
	private String contractContent;
	
	/**
	 * assessTemplateId and assessTemplateDetailId are plain Long columns, with no mapped relation
	 * to AssessTemplateDetailEntity.
	 */
	@TableField(value = "assess_template_id")
	private Long assessTemplateId;
	
	@TableField(value = "assess_template_detail_id")
	private Long assessTemplateDetailId;
	
	/**
	 * Persisted here, whereas the same-named field in AssessTemplateDetailEntity is transient and
	 * never saved.
	 */
	@TableField(value = "assess_template_detail_parent_id")
	private Long assessTemplateDetailParentId;
	
	@TableField(value = "assess_template_detail_parent_name")
	private String assessTemplateDetailParentName;
	
	/**
	 * A nullable Integer; reading it into an int when the column is NULL throws
	 * NullPointerException.
	 */
	@TableField(value = "eval_status")
	private Integer evalStatus;
	
	/**
	 * content and evaluateStandard share field names with AssessTemplateDetailEntity, so values
	 * can be copied field for field.
	 */
	@TableField(value = "content")
	private String content;
	
	@TableField(value = "evaluate_standard")
	private String evaluateStandard;
	
	/**
	 * The column is deduct_upper_limit, while the template entity uses deduction_upper_limit and
	 * the getter name getDeductionUpperLimit, so copying between them must map the names by hand.
	 */
	@TableField(value = "deduct_upper_limit")
	private BigDecimal deductUpperLimit;
	
	/**
	 * Nothing here compares deductScore with deductUpperLimit: a score of 8 set against a limit of
	 * 5 is stored as 8.
	 */
	@TableField(value = "deduct_score")
	private BigDecimal deductScore;
	
	/**
	 * totalDeductScore is stored as given and is not summed from deductScore by this class.
	 */
	@TableField(value = "total_deduct_score")
	private BigDecimal totalDeductScore;
	
	@TableField(value = "deduct_reason")
	private String deductReason;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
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

	public String getSocialCreditCode() {
		return socialCreditCode;
	}

	public void setSocialCreditCode(String socialCreditCode) {
		this.socialCreditCode = socialCreditCode;
	}

	public Integer getBusinessType() {
		return businessType;
	}

	public void setBusinessType(Integer businessType) {
		this.businessType = businessType;
	}

	public Integer getServiceCategory() {
		return serviceCategory;
	}

	public void setServiceCategory(Integer serviceCategory) {
		this.serviceCategory = serviceCategory;
	}

	public Long getContractId() {
		return contractId;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}
	
	public String getContractContent() {
		return contractContent;
	}

	public void setContractContent(String contractContent) {
		this.contractContent = contractContent;
	}

	public Long getAssessTemplateId() {
		return assessTemplateId;
	}

	public void setAssessTemplateId(Long assessTemplateId) {
		this.assessTemplateId = assessTemplateId;
	}

	public Long getAssessTemplateDetailId() {
		return assessTemplateDetailId;
	}

	public void setAssessTemplateDetailId(Long assessTemplateDetailId) {
		this.assessTemplateDetailId = assessTemplateDetailId;
	}

	public Long getAssessTemplateDetailParentId() {
		return assessTemplateDetailParentId;
	}

	public void setAssessTemplateDetailParentId(Long assessTemplateDetailParentId) {
		this.assessTemplateDetailParentId = assessTemplateDetailParentId;
	}

	public String getAssessTemplateDetailParentName() {
		return assessTemplateDetailParentName;
	}

	public void setAssessTemplateDetailParentName(String assessTemplateDetailParentName) {
		this.assessTemplateDetailParentName = assessTemplateDetailParentName;
	}

	public Integer getEvalStatus() {
		return evalStatus;
	}

	public void setEvalStatus(Integer evalStatus) {
		this.evalStatus = evalStatus;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getEvaluateStandard() {
		return evaluateStandard;
	}

	public void setEvaluateStandard(String evaluateStandard) {
		this.evaluateStandard = evaluateStandard;
	}

	public BigDecimal getDeductUpperLimit() {
		return deductUpperLimit;
	}

	public void setDeductUpperLimit(BigDecimal deductUpperLimit) {
		this.deductUpperLimit = deductUpperLimit;
	}

	public BigDecimal getDeductScore() {
		return deductScore;
	}

	public void setDeductScore(BigDecimal deductScore) {
		this.deductScore = deductScore;
	}

	public BigDecimal getTotalDeductScore() {
		return totalDeductScore;
	}

	public void setTotalDeductScore(BigDecimal totalDeductScore) {
		this.totalDeductScore = totalDeductScore;
	}

	public String getDeductReason() {
		return deductReason;
	}

	public void setDeductReason(String deductReason) {
		this.deductReason = deductReason;
	}

}
