/*
 * Maps one row of table ejc_record_budgetmanage_subpackagedetail through MyBatis-Plus. A row holds
 * section and subtitle text, unit prices and totals for each cost component, a separate subpackage
 * quantity, unit and price set, and a change state, reason and effective date. Besides the
 * serialization constant, each field has only a plain getter and setter, so nothing is computed or
 * checked here. In particular, no total is derived from a quantity and a unit price; every value
 * is stored as the caller sets it. Each @TableField pins its column name, so renaming a Java field
 * does not move its column.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_record_budgetmanage_subpackagedetail")
public class RecordsubpackagedetailEntity extends BaseEntity {

	/**
	 * Fixed serialization version: adding fields leaves it unchanged, while changing it would stop
	 * older serialized instances from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Nullable text column; like every field here it starts as null, and under MyBatis-Plus's
	 * default field strategy a null field is left out of inserts and of updates by id rather than
	 * written as NULL.
	 */
	@TableField("bill_code")
    private String billCode;

	/**
	 * Typed as Long while tid and tpid are String, so code that compares these columns must
	 * convert explicitly; Long.equals on a String is always false.
	 */
	@TableField("mid")
	private Long mid;

	@TableField("tid")
	private String tid;

	@TableField("tpid")
	private String tpid;

	/**
	 * Stored as given; the entity does not check that the value matches any existing row.
	 */
	@TableField("original_id")
	private Long originalId;

	/**
	 * sort is a String, so ordering on it is by text, not by number: "10" comes before "9" in Java
	 * string order.
	 */
	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	/**
	 * Declared after its accessors; Java field order does not affect the mapping, which comes only
	 * from the annotation.
	 */
	@TableField("sort")
	private String sort;




	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTpid() {
		return tpid;
	}

	public void setTpid(String tpid) {
		this.tpid = tpid;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Long getMid() {
		return mid;
	}

	public void setMid(Long mid) {
		this.mid = mid;
	}

	public Long getOriginalId() {
		return originalId;
	}

	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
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

	/**
	 * measuringUnit and subpackageMeasuringUnit are separate columns; setting one never changes
	 * the other, so callers must fill each one they need.
	 */
	public String getMeasuringUnit() {
		return measuringUnit;
	}

	public void setMeasuringUnit(String measuringUnit) {
		this.measuringUnit = measuringUnit;
	}

	/**
	 * quantities and subpackageQuantities are independent BigDecimal columns; BigDecimal keeps
	 * exact decimals, but equals also compares scale, so 2.0 and 2.00 are unequal by equals and
	 * equal by compareTo.
	 */
	public BigDecimal getQuantities() {
		return quantities;
	}

	public void setQuantities(BigDecimal quantities) {
		this.quantities = quantities;
	}

	/**
	 * Each component unit price from here down to the comprehensive one is its own column with no
	 * link to the others; the comprehensive price is not summed from the components here, so any
	 * such sum must be done and stored by the caller.
	 */
	public BigDecimal getArtificialUnitPrice() {
		return artificialUnitPrice;
	}

	public void setArtificialUnitPrice(BigDecimal artificialUnitPrice) {
		this.artificialUnitPrice = artificialUnitPrice;
	}

	public BigDecimal getMaterialsUnitPrice() {
		return materialsUnitPrice;
	}

	public void setMaterialsUnitPrice(BigDecimal materialsUnitPrice) {
		this.materialsUnitPrice = materialsUnitPrice;
	}

	public BigDecimal getMechanicalUnitPrice() {
		return mechanicalUnitPrice;
	}

	public void setMechanicalUnitPrice(BigDecimal mechanicalUnitPrice) {
		this.mechanicalUnitPrice = mechanicalUnitPrice;
	}

	public BigDecimal getEnterpriseManageUnitPrice() {
		return enterpriseManageUnitPrice;
	}

	public void setEnterpriseManageUnitPrice(BigDecimal enterpriseManageUnitPrice) {
		this.enterpriseManageUnitPrice = enterpriseManageUnitPrice;
	}

	public BigDecimal getProfitsUnitPrice() {
		return profitsUnitPrice;
	}

	public void setProfitsUnitPrice(BigDecimal profitsUnitPrice) {
		this.profitsUnitPrice = profitsUnitPrice;
	}

	public BigDecimal getFeesUnitPrice() {
		return feesUnitPrice;
	}

	public void setFeesUnitPrice(BigDecimal feesUnitPrice) {
		this.feesUnitPrice = feesUnitPrice;
	}

	public BigDecimal getTaxUnitPrice() {
		return taxUnitPrice;
	}

	public void setTaxUnitPrice(BigDecimal taxUnitPrice) {
		this.taxUnitPrice = taxUnitPrice;
	}

	public BigDecimal getComprehensiveUnitPrice() {
		return comprehensiveUnitPrice;
	}

	public void setComprehensiveUnitPrice(BigDecimal comprehensiveUnitPrice) {
		this.comprehensiveUnitPrice = comprehensiveUnitPrice;
	}

	/**
	 * Totals are independent of the unit prices above: setting a unit price or a quantity leaves
	 * every total untouched.
	 */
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

	/**
	 * Although the comment marks it as excluding tax, nothing here ties this value to
	 * excludingTaxTotal or to the tax fields; each is set on its own.
	 */
	public BigDecimal getSubpackageBudgetTotal() {
		return subpackageBudgetTotal;
	}

	public void setSubpackageBudgetTotal(BigDecimal subpackageBudgetTotal) {
		this.subpackageBudgetTotal = subpackageBudgetTotal;
	}

	public BigDecimal getSubpackageQuantities() {
		return subpackageQuantities;
	}

	public void setSubpackageQuantities(BigDecimal subpackageQuantities) {
		this.subpackageQuantities = subpackageQuantities;
	}

	public String getSubpackageMeasuringUnit() {
		return subpackageMeasuringUnit;
	}

	public void setSubpackageMeasuringUnit(String subpackageMeasuringUnit) {
		this.subpackageMeasuringUnit = subpackageMeasuringUnit;
	}

	/**
	 * The excluding- and including-tax figures are four independent columns; no rule here keeps an
	 * including-tax value equal to the excluding-tax value plus tax.
	 */
	public BigDecimal getExcludingTaxUnitPrice() {
		return excludingTaxUnitPrice;
	}

	public void setExcludingTaxUnitPrice(BigDecimal excludingTaxUnitPrice) {
		this.excludingTaxUnitPrice = excludingTaxUnitPrice;
	}

	public BigDecimal getIncludingTaxUnitPrice() {
		return includingTaxUnitPrice;
	}

	public void setIncludingTaxUnitPrice(BigDecimal includingTaxUnitPrice) {
		this.includingTaxUnitPrice = includingTaxUnitPrice;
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

	/**
	 * changeState is free text, not an enum, so any string, including null or empty, is accepted
	 * and stored.
	 */
	public String getChangeState() {
		return changeState;
	}

	public void setChangeState(String changeState) {
		this.changeState = changeState;
	}

	public String getChangeReason() {
		return changeReason;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that mutates it changes this
	 * entity's effect date too.
	 */
	public Date getEffectDate() {
		return effectDate;
	}

	/**
	 * Stores the caller's Date reference, so later changes to that object show through this
	 * entity.
	 */
	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}

	/**
     * 所属分部
     */
	@TableField("section")
	private String section;

	/**
     * 子目编码
     */
	@TableField("subtitle_code")
	private String subtitleCode;

	/**
     * 子目名称
     */
	@TableField("subtitle_name")
	private String subtitleName;

	/**
     * 子目特征
     */
	@TableField("subtitle_feature")
	private String subtitleFeature;

	/**
     * 计量单位
     */
	@TableField("measuring_unit")
	private String measuringUnit;

	/**
     * 工程量
     */
	@TableField("quantities")
	private BigDecimal quantities;

	/**
     * 单价（总包预算）-人工单价
     */
	@TableField("artificial_unit_price")
	private BigDecimal artificialUnitPrice;

	/**
     * 单价（总包预算）-材料单价
     */
	@TableField("materials_unit_price")
	private BigDecimal materialsUnitPrice;

	/**
     * 单价（总包预算）-机械单价
     */
	@TableField("mechanical_unit_price")
	private BigDecimal mechanicalUnitPrice;

	/**
     * 单价（总包预算）-企业管理费单价
     */
	@TableField("enterprise_manage_unit_price")
	private BigDecimal enterpriseManageUnitPrice;

	/**
     * 单价（总包预算）-利润单价
     */
	@TableField("profits_unit_price")
	private BigDecimal profitsUnitPrice;

	/**
     * 单价（总包预算）-规费单价
     */
	@TableField("fees_unit_price")
	private BigDecimal feesUnitPrice;

	/**
     * 单价（总包预算）-增值税单价
     */
	@TableField("tax_unit_price")
	private BigDecimal taxUnitPrice;

	/**
     * 单价（总包预算）-综合单价
     */
	@TableField("comprehensive_unit_price")
	private BigDecimal comprehensiveUnitPrice;

	/**
     * 合价（总包预算）-人工费
     */
	@TableField("artificial_total")
	private BigDecimal artificialTotal;

	/**
     * 合价（总包预算）-材料费
     */
	@TableField("materials_total")
	private BigDecimal materialsTotal;

	/**
     * 合价（总包预算）-机械费
     */
	@TableField("mechanical_total")
	private BigDecimal mechanicalTotal;

	/**
     * 合价（总包预算）-企业管理费
     */
	@TableField("enterprise_manage_total")
	private BigDecimal enterpriseManageTotal;

	/**
     * 合价（总包预算）-利润
     */
	@TableField("profits_total")
	private BigDecimal profitsTotal;

	/**
     * 合价（总包预算）-规费
     */
	@TableField("fees_total")
	private BigDecimal feesTotal;

	/**
     * 合价（总包预算）-增值税
     */
	@TableField("tax_total")
	private BigDecimal taxTotal;

	/**
     * 合价（总包预算）-综合合价
     */
	@TableField("comprehensive_total")
	private BigDecimal comprehensiveTotal;

	/**
     * 分包预算总额(元、不含税)
     */
	@TableField("subpackage_budget_total")
	private BigDecimal subpackageBudgetTotal;

	/**
     * 工程数量
     */
	@TableField("subpackage_quantities")
	private BigDecimal subpackageQuantities;

	/**
     * 计量单位
     */
	@TableField("subpackage_measuring_unit")
	private String subpackageMeasuringUnit;

	/**
     * 不含税单价(元)
     */
	@TableField("excluding_tax_unit_price")
	private BigDecimal excludingTaxUnitPrice;

	/**
     * 含税单价(元)
     */
	@TableField("including_tax_unit_price")
	private BigDecimal includingTaxUnitPrice;

	/**
     * 不含税合价(元)
     */
	@TableField("excluding_tax_total")
	private BigDecimal excludingTaxTotal;

	/**
     * 含税合价(元)
     */
	@TableField("including_tax_total")
	private BigDecimal includingTaxTotal;

	/**
     * 变更状态
     */
	@TableField("change_state")
	private String changeState;

	/**
     * 变更原因
     */
	@TableField("change_reason")
	private String changeReason;

	/**
     * 生效日期
     */
	@TableField("effect_date")
	private Date effectDate;


}
