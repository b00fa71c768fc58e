/*
 * Maps one row of the headquarters monthly evaluation summary detail table through MyBatis-Plus,
 * pairing a supplier's identity and contract content with a belonging unit, that unit's score and
 * a final score. All fields are nullable and reached through plain getters and setters. No method
 * derives one score from another.
 */
package com.lorlalio.business.evaluation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The annotations fix the table and column names, so the Java field names can change without
 * affecting the mapping.
 */
@TableName("ejc_suppliercn15_supplier_monthly_eval_summary_hq_detail")
public class SupplierMonthlyEvalSummaryHqDetailEntity extends BaseEntity {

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
	 * String here, as in the annual detail entity, but Integer in the monthly detail entity.
	 */
	@TableField(value = "service_category")
	private String serviceCategory;
	
	@TableField(value = "contract_content")
	private String contractContent;
	
	/**
	 * Held as a String, while the other ids in these entities are Long, so comparing it with a
	 * Long id needs a conversion first.
	 */
	@TableField(value = "belonging_unit_id")
	private String belongingUnitId;
	
	@TableField(value = "belonging_unit_name")
	private String belongingUnitName;
	
	/**
	 * belongingUnitScore and finalScore are independent columns: setting a unit score of 90 leaves
	 * finalScore as it was.
	 */
	@TableField(value = "belonging_unit_score")
	private BigDecimal belongingUnitScore;
	
	@TableField(value = "final_score")
	private BigDecimal finalScore;
	
	/**
	 * A free-text note; null is stored as given.
	 */
	@TableField(value = "detail_memo")
	private String detailMemo;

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

	public String getServiceCategory() {
		return serviceCategory;
	}

	public void setServiceCategory(String serviceCategory) {
		this.serviceCategory = serviceCategory;
	}

	public String getContractContent() {
		return contractContent;
	}

	public void setContractContent(String contractContent) {
		this.contractContent = contractContent;
	}

	public String getBelongingUnitId() {
		return belongingUnitId;
	}

	public void setBelongingUnitId(String belongingUnitId) {
		this.belongingUnitId = belongingUnitId;
	}

	public String getBelongingUnitName() {
		return belongingUnitName;
	}

	public void setBelongingUnitName(String belongingUnitName) {
		this.belongingUnitName = belongingUnitName;
	}

	public BigDecimal getBelongingUnitScore() {
		return belongingUnitScore;
	}

	public void setBelongingUnitScore(BigDecimal belongingUnitScore) {
		this.belongingUnitScore = belongingUnitScore;
	}

	public BigDecimal getFinalScore() {
		return finalScore;
	}

	public void setFinalScore(BigDecimal finalScore) {
		this.finalScore = finalScore;
	}

	public String getDetailMemo() {
		return detailMemo;
	}

	public void setDetailMemo(String detailMemo) {
		this.detailMemo = detailMemo;
	}

}
