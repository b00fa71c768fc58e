/*
 * Maps one row of the supplier annual evaluation detail table through MyBatis-Plus, holding
 * supplier identity, contract and service text, tax details, twelve monthly values, yearly totals
 * and ratings. Each field is a nullable wrapper or String with a plain getter and setter. The
 * class keeps no rule between its fields: the yearly totals are stored values set by callers, not
 * sums of the monthly fields, and a setter accepts null or any number without checking.
 */
package com.lorlalio.business.evaluation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name and each column name come from the annotations, so the Java field names can
 * differ from the database schema without breaking reads or writes.
 */
@TableName("ejc_suppliercn15_supplier_annual_eval_detail")
public class SupplierAnnualEvalDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	 * A free-text note on the row; null is stored as given.
	 */
	@TableField(value = "detail_memo")
	private String detailMemo;
	
	/**
	 * Integer rather than int, so an unset or NULL column gives null; unboxing it into an int
	 * throws NullPointerException.
	 */
	@TableField(value = "main_evaluation")
	private Integer mainEvaluation;
	
	@TableField(value = "annual_rating")
	private Integer annualRating;
	
	@TableField(value = "abnormal_handling_record")
	private String abnormalHandlingRecord;
	
	@TableField(value = "taxpayer_qualification")
	private String taxpayerQualification;
	
	@TableField(value = "tax_bracket")
	private String taxBracket;
	
	/**
	 * The two money totals are separate columns; setting one leaves the other unchanged.
	 */
	@TableField(value = "annual_total_type_mny")
	private BigDecimal annualTotalTypeMny;
	
	@TableField(value = "annual_total_mny")
	private BigDecimal annualTotalMny;
	
	/**
	 * The previous year's score sits in this row next to the current one, so callers can read both
	 * without a second query.
	 */
	@TableField(value = "last_year_total_score")
	private BigDecimal lastYearTotalScore;
	
	@TableField(value = "annual_total_score")
	private BigDecimal annualTotalScore;
	
	/**
	 * The twelve monthly columns are declared from twelve down to one, but each is bound by its
	 * own column name, so the order of declaration has no effect on mapping.
	 */
	@TableField(value = "month_twelve")
	private BigDecimal monthTwelve;
	
	@TableField(value = "month_eleven")
	private BigDecimal monthEleven;
	
	@TableField(value = "month_ten")
	private BigDecimal monthTen;
	
	@TableField(value = "month_nine")
	private BigDecimal monthNine;
	
	@TableField(value = "month_eight")
	private BigDecimal monthEight;
	
	@TableField(value = "month_seven")
	private BigDecimal monthSeven;
	
	@TableField(value = "month_six")
	private BigDecimal monthSix;
	
	@TableField(value = "month_five")
	private BigDecimal monthFive;
	
	@TableField(value = "month_four")
	private BigDecimal monthFour;
	
	@TableField(value = "month_three")
	private BigDecimal monthThree;
	
	@TableField(value = "month_two")
	private BigDecimal monthTwo;
	
	@TableField(value = "month_one")
	private BigDecimal monthOne;
	
	/**
	 * Held as text, unlike the contract id, code and name kept as separate columns in the monthly
	 * detail entity.
	 */
	@TableField(value = "contract_content")
	private String contractContent;

	@TableField(value = "supply_content")
	private String supplyContent;
	
	/**
	 * String here, while the monthly detail entity holds service_category as Integer, so copying
	 * between them needs an explicit conversion.
	 */
	@TableField(value = "service_category")
	private String serviceCategory;
	
	/**
	 * Integer, matching business_type in the monthly and headquarters summary entities, so that
	 * value can be copied across directly.
	 */
	@TableField(value = "business_type")
	private Integer businessType;
	
	@TableField(value = "social_credit_code")
	private String socialCreditCode;
	
	@TableField(value = "supplier_name")
	private String supplierName;
	
	/**
	 * supplierId, supplierName and socialCreditCode are set independently; changing the id does
	 * not refresh the name or code.
	 */
	@TableField(value = "supplier_id")
	private Long supplierId;
	
	/**
	 * pid is a Long column with no rule in this class about what it must match.
	 */
	@TableField(value = "pid")
	private Long pid;
	
	/**
	 * Stored only as an id; no link to another entity is declared here.
	 */
	@TableField(value = "source_bill_id")
	private Long sourceBillId;
	
	public String getDetailMemo() {
		return detailMemo;
	}

	public void setDetailMemo(String detailMemo) {
		this.detailMemo = detailMemo;
	}

	public Integer getMainEvaluation() {
		return mainEvaluation;
	}

	public void setMainEvaluation(Integer mainEvaluation) {
		this.mainEvaluation = mainEvaluation;
	}

	public Integer getAnnualRating() {
		return annualRating;
	}

	public void setAnnualRating(Integer annualRating) {
		this.annualRating = annualRating;
	}

	public String getAbnormalHandlingRecord() {
		return abnormalHandlingRecord;
	}

	public void setAbnormalHandlingRecord(String abnormalHandlingRecord) {
		this.abnormalHandlingRecord = abnormalHandlingRecord;
	}

	public String getTaxpayerQualification() {
		return taxpayerQualification;
	}

	public void setTaxpayerQualification(String taxpayerQualification) {
		this.taxpayerQualification = taxpayerQualification;
	}

	public String getTaxBracket() {
		return taxBracket;
	}

	public void setTaxBracket(String taxBracket) {
		this.taxBracket = taxBracket;
	}

	public BigDecimal getAnnualTotalTypeMny() {
		return annualTotalTypeMny;
	}

	public void setAnnualTotalTypeMny(BigDecimal annualTotalTypeMny) {
		this.annualTotalTypeMny = annualTotalTypeMny;
	}

	public BigDecimal getAnnualTotalMny() {
		return annualTotalMny;
	}

	public void setAnnualTotalMny(BigDecimal annualTotalMny) {
		this.annualTotalMny = annualTotalMny;
	}

	public BigDecimal getLastYearTotalScore() {
		return lastYearTotalScore;
	}

	public void setLastYearTotalScore(BigDecimal lastYearTotalScore) {
		this.lastYearTotalScore = lastYearTotalScore;
	}

	public BigDecimal getAnnualTotalScore() {
		return annualTotalScore;
	}

	public void setAnnualTotalScore(BigDecimal annualTotalScore) {
		this.annualTotalScore = annualTotalScore;
	}

	/**
	 * BigDecimal is immutable, so returning the stored reference lets no caller change this row's
	 * value through it.
	 */
	public BigDecimal getMonthTwelve() {
		return monthTwelve;
	}

	public void setMonthTwelve(BigDecimal monthTwelve) {
		this.monthTwelve = monthTwelve;
	}

	public BigDecimal getMonthEleven() {
		return monthEleven;
	}

	public void setMonthEleven(BigDecimal monthEleven) {
		this.monthEleven = monthEleven;
	}

	public BigDecimal getMonthTen() {
		return monthTen;
	}

	public void setMonthTen(BigDecimal monthTen) {
		this.monthTen = monthTen;
	}

	public BigDecimal getMonthNine() {
		return monthNine;
	}

	public void setMonthNine(BigDecimal monthNine) {
		this.monthNine = monthNine;
	}

	public BigDecimal getMonthEight() {
		return monthEight;
	}

	public void setMonthEight(BigDecimal monthEight) {
		this.monthEight = monthEight;
	}

	public BigDecimal getMonthSeven() {
		return monthSeven;
	}

	public void setMonthSeven(BigDecimal monthSeven) {
		this.monthSeven = monthSeven;
	}

	public BigDecimal getMonthSix() {
		return monthSix;
	}

	public void setMonthSix(BigDecimal monthSix) {
		this.monthSix = monthSix;
	}

	public BigDecimal getMonthFive() {
		return monthFive;
	}

	public void setMonthFive(BigDecimal monthFive) {
		this.monthFive = monthFive;
	}

	public BigDecimal getMonthFour() {
		return monthFour;
	}

	public void setMonthFour(BigDecimal monthFour) {
		this.monthFour = monthFour;
	}

	public BigDecimal getMonthThree() {
		return monthThree;
	}

	public void setMonthThree(BigDecimal monthThree) {
		this.monthThree = monthThree;
	}

	public BigDecimal getMonthTwo() {
		return monthTwo;
	}

	public void setMonthTwo(BigDecimal monthTwo) {
		this.monthTwo = monthTwo;
	}

	public BigDecimal getMonthOne() {
		return monthOne;
	}

	public void setMonthOne(BigDecimal monthOne) {
		this.monthOne = monthOne;
	}

	public String getContractContent() {
		return contractContent;
	}

	public void setContractContent(String contractContent) {
		this.contractContent = contractContent;
	}
	
	public String getSupplyContent() {
		return supplyContent;
	}

	public void setSupplyContent(String supplyContent) {
		this.supplyContent = supplyContent;
	}

	public String getServiceCategory() {
		return serviceCategory;
	}

	public void setServiceCategory(String serviceCategory) {
		this.serviceCategory = serviceCategory;
	}

	public Integer getBusinessType() {
		return businessType;
	}

	public void setBusinessType(Integer businessType) {
		this.businessType = businessType;
	}

	public String getSocialCreditCode() {
		return socialCreditCode;
	}

	public void setSocialCreditCode(String socialCreditCode) {
		this.socialCreditCode = socialCreditCode;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public Long getSourceBillId() {
		return sourceBillId;
	}

	public void setSourceBillId(Long sourceBillId) {
		this.sourceBillId = sourceBillId;
	}

}
