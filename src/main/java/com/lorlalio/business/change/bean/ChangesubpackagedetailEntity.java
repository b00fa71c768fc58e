/*
 * Maps one row of the ejc_change_budgetmanage_subpackagedetail table onto a mutable bean for
 * MyBatis-Plus, pairing each annotated field with its column name and giving every field a plain
 * getter and setter. No accessor validates, rounds or copies its argument. Nothing here derives
 * one value from another: quantities, unit prices and totals are each stored exactly as set, so
 * whoever fills the object must keep them consistent. Rows refer to other records only through
 * stored identifiers such as mid, tpid, original_id and consdrawbudget_id, and this class never
 * resolves any of them.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * MyBatis-Plus builds its generated SQL for this bean against the table named here. Renaming the
 * class keeps the mapping, but changing this string points every query at another table.
 */
@TableName("ejc_change_budgetmanage_subpackagedetail")
public class ChangesubpackagedetailEntity extends BaseEntity {

	/**
	 * This is a pinned serialization id. If instances are serialized, changing it makes data
	 * written before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 单据编号
	 */	
	@TableField(value = "bill_code")
	private String billCode;
	/**
	 * 合同ID
	 */	
	@TableField(value = "mid")
	private Long mid;
	/**
	 * 最细一级结构
	 */
	@TableField(value = "tid")
	private String tid;
	/**
	 * 上级节点
	 */
	@TableField(value = "tpid")
	private String tpid;
	/**
	 * 原始单据ID
	 */
	@TableField(value = "original_id")
	private Long originalId;
	/**
	 * 编号
	 */
	@TableField(value = "sort")
	private String sort;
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
	 * 计量单位
	 */
	@TableField(value = "measuring_unit")
	private String measuringUnit;
	/**
	 * 工程量
	 */
	@TableField(value = "quantities")
	private BigDecimal quantities;
	/**
	 * 人工单价
	 */
	@TableField(value = "artificial_unit_price")
	private BigDecimal artificialUnitPrice;
	/**
	 * 材料单价
	 */
	@TableField(value = "materials_unit_price")
	private BigDecimal materialsUnitPrice;
	/**
	 * 机械单价
	 */
	@TableField(value = "mechanical_unit_price")
	private BigDecimal mechanicalUnitPrice;
	/**
	 * 企业管理费单价
	 */
	@TableField(value = "enterprise_manage_unit_price")
	private BigDecimal enterpriseManageUnitPrice;
	/**
	 * 利润单价
	 */
	@TableField(value = "profits_unit_price")
	private BigDecimal profitsUnitPrice;
	/**
	 * 规费单价
	 */
	@TableField(value = "fees_unit_price")
	private BigDecimal feesUnitPrice;
	/**
	 * 税金单价
	 */
	@TableField(value = "tax_unit_price")
	private BigDecimal taxUnitPrice;
	/**
	 * 综合单价
	 */
	@TableField(value = "comprehensive_unit_price")
	private BigDecimal comprehensiveUnitPrice;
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
	 * 分包预算造价
	 */
	@TableField(value = "subpackage_budget_total")
	private BigDecimal subpackageBudgetTotal;
	/**
	 * 分包预算工程量
	 */
	@TableField(value = "subpackage_quantities")
	private BigDecimal subpackageQuantities;
	/**
	 * 分包计量单位
	 */
	@TableField(value = "subpackage_measuring_unit")
	private String subpackageMeasuringUnit;
	/**
	 * 不含税单价
	 */
	@TableField(value = "excluding_tax_unit_price")
	private BigDecimal excludingTaxUnitPrice;
	/**
	 * 含税单价
	 */
	@TableField(value = "including_tax_unit_price")
	private BigDecimal includingTaxUnitPrice;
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

	/**
	 * This column is held as a nullable Long, so an empty value arrives as null rather than 0.
	 * Unboxing it to long without a check throws NullPointerException.
	 */
	@TableField(value = "consdrawbudget_id")
	private Long consdrawbudgetId;

	public Long getConsdrawbudgetId() {
		return consdrawbudgetId;
	}

	/**
	 * The id is stored as given and not checked against any record, so a wrong or stale id is only
	 * detected by whatever later looks it up.
	 */
	public void setConsdrawbudgetId(Long consdrawbudgetId) {
		this.consdrawbudgetId = consdrawbudgetId;
	}

	/**
	 * sort is held as text, so any comparison of it goes character by character. For example, "10"
	 * orders before "9" and "2" after "11".
	 */
	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	/**
	 * tid and tpid are Strings while mid and originalId are Longs. Code matching a row's tpid
	 * against another row's tid therefore compares text and must use equals, because == compares
	 * object identity.
	 */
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

	/**
	 * This can return null when the column is empty. Callers that unbox it into a long must check
	 * for null first.
	 */
	public Long getMid() {
		return mid;
	}

	public void setMid(Long mid) {
		this.mid = mid;
	}

	/**
	 * original_id is kept apart from mid. Setting one never changes the other, so both must be
	 * filled separately when a row is built.
	 */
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

	public String getMeasuringUnit() {
		return measuringUnit;
	}

	public void setMeasuringUnit(String measuringUnit) {
		this.measuringUnit = measuringUnit;
	}

	/**
	 * The returned BigDecimal keeps its own scale, so compare quantities with compareTo rather
	 * than equals. For example, 2.0 and 2.00 are equal by compareTo but not by equals.
	 */
	public BigDecimal getQuantities() {
		return quantities;
	}

	/**
	 * Setting the quantity updates no total. After setQuantities(10) with a comprehensive unit
	 * price of 5, getComprehensiveTotal still returns whatever was last set, not 50.
	 */
	public void setQuantities(BigDecimal quantities) {
		this.quantities = quantities;
	}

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

	/**
	 * This value is stored independently of the seven component unit prices above, and nothing
	 * here checks that it equals their sum. Components 1, 2, 3, 0, 0, 0, 0 and a stored value of 7
	 * sit side by side unchanged.
	 */
	public BigDecimal getComprehensiveUnitPrice() {
		return comprehensiveUnitPrice;
	}

	public void setComprehensiveUnitPrice(BigDecimal comprehensiveUnitPrice) {
		this.comprehensiveUnitPrice = comprehensiveUnitPrice;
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
	 * This total is likewise not summed from the seven component totals. Setting artificialTotal
	 * to 100 leaves this getter returning its earlier value.
	 */
	public BigDecimal getComprehensiveTotal() {
		return comprehensiveTotal;
	}

	public void setComprehensiveTotal(BigDecimal comprehensiveTotal) {
		this.comprehensiveTotal = comprehensiveTotal;
	}

	public BigDecimal getSubpackageBudgetTotal() {
		return subpackageBudgetTotal;
	}

	public void setSubpackageBudgetTotal(BigDecimal subpackageBudgetTotal) {
		this.subpackageBudgetTotal = subpackageBudgetTotal;
	}

	/**
	 * The subpackage quantity has its own measuring-unit field, separate from measuringUnit, so it
	 * may be in a different unit from quantities. No conversion between the two happens here.
	 */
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
	 * The with-tax and without-tax unit prices are two independent fields. Setting one never
	 * adjusts the other or taxUnitPrice.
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

	/**
	 * The including-tax total is stored as passed. It is not recomputed from includingTaxUnitPrice
	 * and quantities, so it must be set again after either changes.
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
	 * This returns the stored Date object itself. A caller that mutates it, for example with
	 * setTime, changes this entity's value as well.
	 */
	public Date getEffectDate() {
		return effectDate;
	}

	/**
	 * This keeps a reference to the caller's Date rather than a copy, so later changes the caller
	 * makes to that object show up here.
	 */
	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}
}
