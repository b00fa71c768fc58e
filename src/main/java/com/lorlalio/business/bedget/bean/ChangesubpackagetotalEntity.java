/*
 * Maps one row of the ejc_change_budgetmanage_subpackagetotal table to a MyBatis-Plus entity.
 * @TableName binds the class to that table, and each field's @TableField binds it to the column
 * named in the annotation, so renaming a Java field keeps the mapping while changing an annotation
 * value points the field at another column. The class holds identifying text (bill code, project,
 * contract, section and subtitle values), nine BigDecimal totals, a change reason and an effective
 * date. It computes nothing: each getter returns the stored field and each setter overwrites it,
 * so no total is checked against the others here.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_change_budgetmanage_subpackagetotal")
public class ChangesubpackagetotalEntity extends BaseEntity {

	/**
	 * Pins the serialization version, so adding or removing fields does not by itself change the
	 * identifier a deserializer checks.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "bill_code")
	private String billCode;

	@TableField(value = "original_id")
	private Long originalId;

	@TableField(value = "project_id")
	private Long projectId;

	@TableField(value = "project_name")
	private String projectName;

	/**
	 * Unlike contractName, this column is a Long, so it holds a number rather than text; the two
	 * are set separately and nothing here keeps them in step.
	 */
	@TableField(value = "contract")
	private Long contract;

	@TableField(value = "contract_name")
	private String contractName;

	@TableField(value = "section")
	private String section;

	@TableField(value = "subtitle_code")
	private String subtitleCode;

	@TableField(value = "subtitle_name")
	private String subtitleName;

	@TableField(value = "subtitle_feature")
	private String subtitleFeature;

	/**
	 * The totals use BigDecimal so amounts keep their exact decimal digits; a value such as 0.1
	 * stays 0.1 instead of becoming the nearest binary fraction a double would hold.
	 */
	@TableField(value = "artificial_total")
	private BigDecimal artificialTotal;

	@TableField(value = "materials_total")
	private BigDecimal materialsTotal;

	@TableField(value = "mechanical_total")
	private BigDecimal mechanicalTotal;

	@TableField(value = "enterprise_manage_total")
	private BigDecimal enterpriseManageTotal;

	@TableField(value = "profits_total")
	private BigDecimal profitsTotal;

	@TableField(value = "fees_total")
	private BigDecimal feesTotal;

	@TableField(value = "tax_total")
	private BigDecimal taxTotal;

	/**
	 * No total is derived inside this class: the comprehensive, tax-excluding and tax-including
	 * figures are whatever the caller set, and null here means unset rather than zero.
	 */
	@TableField(value = "comprehensive_total")
	private BigDecimal comprehensiveTotal;

	@TableField(value = "excluding_tax_total")
	private BigDecimal excludingTaxTotal;

	@TableField(value = "including_tax_total")
	private BigDecimal includingTaxTotal;

	@TableField(value = "change_reason")
	private String changeReason;

	@TableField(value = "effect_date")
	private Date effectDate;

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	/**
	 * Stored as a nullable Long, so a row without a value reads back as null, not 0.
	 */
	public Long getOriginalId() {
		return originalId;
	}

	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public Long getContract() {
		return contract;
	}

	public void setContract(Long contract) {
		this.contract = contract;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getSubtitleCode() {
		return subtitleCode;
	}

	public void setSubtitleCode(String subtitleCode) {
		this.subtitleCode = subtitleCode;
	}

	public String getSubtitleName() {
		return subtitleName;
	}

	public void setSubtitleName(String subtitleName) {
		this.subtitleName = subtitleName;
	}

	public String getSubtitleFeature() {
		return subtitleFeature;
	}

	public void setSubtitleFeature(String subtitleFeature) {
		this.subtitleFeature = subtitleFeature;
	}

	public BigDecimal getArtificialTotal() {
		return artificialTotal;
	}

	public void setArtificialTotal(BigDecimal artificialTotal) {
		this.artificialTotal = artificialTotal;
	}

	public BigDecimal getMaterialsTotal() {
		return materialsTotal;
	}

	public void setMaterialsTotal(BigDecimal materialsTotal) {
		this.materialsTotal = materialsTotal;
	}

	public BigDecimal getMechanicalTotal() {
		return mechanicalTotal;
	}

	public void setMechanicalTotal(BigDecimal mechanicalTotal) {
		this.mechanicalTotal = mechanicalTotal;
	}

	public BigDecimal getEnterpriseManageTotal() {
		return enterpriseManageTotal;
	}

	public void setEnterpriseManageTotal(BigDecimal enterpriseManageTotal) {
		this.enterpriseManageTotal = enterpriseManageTotal;
	}

	public BigDecimal getProfitsTotal() {
		return profitsTotal;
	}

	public void setProfitsTotal(BigDecimal profitsTotal) {
		this.profitsTotal = profitsTotal;
	}

	public BigDecimal getFeesTotal() {
		return feesTotal;
	}

	public void setFeesTotal(BigDecimal feesTotal) {
		this.feesTotal = feesTotal;
	}

	public BigDecimal getTaxTotal() {
		return taxTotal;
	}

	public void setTaxTotal(BigDecimal taxTotal) {
		this.taxTotal = taxTotal;
	}

	public BigDecimal getComprehensiveTotal() {
		return comprehensiveTotal;
	}

	public void setComprehensiveTotal(BigDecimal comprehensiveTotal) {
		this.comprehensiveTotal = comprehensiveTotal;
	}

	public BigDecimal getExcludingTaxTotal() {
		return excludingTaxTotal;
	}

	public void setExcludingTaxTotal(BigDecimal excludingTaxTotal) {
		this.excludingTaxTotal = excludingTaxTotal;
	}

	public BigDecimal getIncludingTaxTotal() {
		return includingTaxTotal;
	}

	public void setIncludingTaxTotal(BigDecimal includingTaxTotal) {
		this.includingTaxTotal = includingTaxTotal;
	}

	public String getChangeReason() {
		return changeReason;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	/**
	 * java.util.Date is mutable and this returns the stored instance itself, so a caller that
	 * calls setTime on the result changes this entity's effective date too.
	 */
	public Date getEffectDate() {
		return effectDate;
	}

	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}

}
