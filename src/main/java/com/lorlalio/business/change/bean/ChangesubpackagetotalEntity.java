/*
 * Maps one row of the ejc_change_budgetmanage_subpackagetotal table for MyBatis-Plus. It holds
 * project and contract identity, the item description, and cost totals only; unlike the detail
 * bean, it has no quantities, unit prices or measuring units. Each field has a plain getter and
 * setter that store or return the value unchanged. No method sums or checks the totals, so
 * agreement between comprehensive_total and its component totals, or with any detail rows, is up
 * to the code that fills it.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Several column names below (bill_code, original_id, section, subtitle_code) repeat those of the
 * detail table. The two beans share no code, though, so a column rename must be made in each class
 * separately.
 */
@TableName("ejc_change_budgetmanage_subpackagetotal")
public class ChangesubpackagetotalEntity extends BaseEntity {

	/**
	 * This is a pinned serialization id. If instances are serialized, changing it breaks
	 * deserialization of data written before the change.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 单据编号
	 */	
	@TableField(value = "bill_code")
	private String billCode;
	/**
	 * 原始单据ID
	 */
	@TableField(value = "original_id")
	private Long originalId;
	/**
	 * 项目id
	 */	
	@TableField(value = "project_id")
	private Long projectId;
	/**
	 * 项目名称
	 */	
	@TableField(value = "project_name")
	private String projectName;
	/**
	 * 合同
	 */	
	@TableField(value = "contract")
	private Long contract;
	/**
	 * 合同名称
	 */	
	@TableField(value = "contract_name")
	private String contractName;
	/**
	 * 部位
	 */	
	@TableField(value = "section")
	private String section;
	/**
	 * 子目编码
	 */	
	@TableField(value = "subtitle_code")
	private String subtitleCode;
	/**
	 * 子目名称
	 */	
	@TableField(value = "subtitle_name")
	private String subtitleName;
	/**
	 * 子目特征
	 */
	@TableField(value = "subtitle_feature")
	private String subtitleFeature;
	/**
	 * 人工合价
	 */
	@TableField(value = "artificial_total")
	private BigDecimal artificialTotal;
	/**
	 * 材料合价
	 */
	@TableField(value = "materials_total")
	private BigDecimal materialsTotal;
	/**
	 * 机械合价
	 */
	@TableField(value = "mechanical_total")
	private BigDecimal mechanicalTotal;
	/**
	 * 企业管理费合价
	 */
	@TableField(value = "enterprise_manage_total")
	private BigDecimal enterpriseManageTotal;
	/**
	 * 利润合价
	 */
	@TableField(value = "profits_total")
	private BigDecimal profitsTotal;
	/**
	 * 规费合价
	 */
	@TableField(value = "fees_total")
	private BigDecimal feesTotal;
	/**
	 * 税金合价
	 */
	@TableField(value = "tax_total")
	private BigDecimal taxTotal;
	/**
	 * 综合合价
	 */
	@TableField(value = "comprehensive_total")
	private BigDecimal comprehensiveTotal;
	/**
	 * 不含税合价
	 */
	@TableField(value = "excluding_tax_total")
	private BigDecimal excludingTaxTotal;
	/**
	 * 含税合价
	 */
	@TableField(value = "including_tax_total")
	private BigDecimal includingTaxTotal;
	/**
	 * 变更原因
	 */
	@TableField(value = "change_reason")
	private String changeReason;
	/**
	 * 生效日期
	 */
	@TableField(value = "effect_date")
	private Date effectDate;

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Long getOriginalId() {
		return originalId;
	}

	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
	}

	/**
	 * projectId and projectName are set separately and never checked against each other. Changing
	 * one leaves the other as it was.
	 */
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

	/**
	 * contract holds a numeric id, while contractName holds text. Like the project pair, they are
	 * kept in step only by the caller, and a null contract must be checked before unboxing to
	 * long.
	 */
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

	/**
	 * This total is not computed from the seven component totals. Setting artificialTotal to 100
	 * leaves this getter returning its earlier value.
	 */
	public BigDecimal getComprehensiveTotal() {
		return comprehensiveTotal;
	}

	public void setComprehensiveTotal(BigDecimal comprehensiveTotal) {
		this.comprehensiveTotal = comprehensiveTotal;
	}

	/**
	 * Compare totals with compareTo. new BigDecimal("100.0").equals(new BigDecimal("100")) is
	 * false even though the amounts match.
	 */
	public BigDecimal getExcludingTaxTotal() {
		return excludingTaxTotal;
	}

	public void setExcludingTaxTotal(BigDecimal excludingTaxTotal) {
		this.excludingTaxTotal = excludingTaxTotal;
	}

	public BigDecimal getIncludingTaxTotal() {
		return includingTaxTotal;
	}

	/**
	 * The including-tax total is stored as passed and never checked against the excluding-tax
	 * total plus taxTotal.
	 */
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
	 * This returns the stored Date object itself, so a caller that mutates it changes this
	 * entity's value as well.
	 */
	public Date getEffectDate() {
		return effectDate;
	}

	/**
	 * This keeps a reference to the caller's Date rather than a copy, so later changes to that
	 * object show up here.
	 */
	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}
}
