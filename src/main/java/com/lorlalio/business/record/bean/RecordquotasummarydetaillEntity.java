package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Each instance is one row of ejc_record_budgetmanage_quotasummarydetaill. The parent link here is
 * recordMid (column record_mid), not mid as in the other detail tables.
 */
@TableName("ejc_record_budgetmanage_quotasummarydetaill")
public class RecordquotasummarydetaillEntity extends BaseEntity {

	/**
	 * Changing this value stops instances serialized under the old value from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	//标段项目预算台账ID
	@TableField(value = "record_mid")
	private Long recordMid;
	//概算汇总ID
	@TableField(value = "original_id")
	private Long originalId;
	//序列
	@TableField(value = "sort")
	private String sort;
	//单体项目名称
	@TableField(value = "unit_project_name")
	private String unitProjectName;
	//工程费用
	@TableField(value = "project_cost")
	private BigDecimal projectCost;
	//其中：人工费
	@TableField(value = "labor_cost")
	private BigDecimal laborCost;
	//材料费
	@TableField(value = "material_cost")
	private BigDecimal materialCost;
	//机械费
	@TableField(value = "mechanical_cost")
	private BigDecimal mechanicalCost;
	//管理费
	@TableField(value = "management_cost")
	private BigDecimal managementCost;
	//利润
	@TableField(value = "profit")
	private BigDecimal profit;
	//分部分项工程费
	@TableField(value = "partial_item_total")
	private BigDecimal partialItemTotal;
	//其中定额人工费
	@TableField(value = "among_thenl")
	private BigDecimal amongThenl;
	//措施项目费合计
	@TableField(value = "measures_total")
	private BigDecimal measuresTotal;
	//其他项目费用
	@TableField(value = "other_items")
	private BigDecimal otherItems;
	//规费
	@TableField(value = "fees")
	private BigDecimal fees;
	//税金
	@TableField(value = "tax")
	private BigDecimal tax;
	//投资总价
	@TableField(value = "cost_ration")
	private BigDecimal costRation;
	//占投资总价比例(%)
	@TableField(value = "scale")
	private BigDecimal scale;
	//每平方造价
	@TableField(value = "unit_cost")
	private BigDecimal unitCost;
	//备注
	@TableField(value = "memo")
	private String memo;
	//节点ID
	@TableField(value = "tid")
	private String tid;
	//父节点ID
	@TableField(value = "tpid")
	private String tpid;

	/**
	 * tid and tpid are Strings, and tpid holds the parent row's tid. Nothing here checks that the
	 * parent exists.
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

	/**
	 * 获取标段项目预算台账ID
	 * @return
	 */
	public Long getRecordMid() {
		return recordMid;
	}

	/**
	 * 设置标段项目预算台账ID
	 * @param recordMid
	 */
	public void setRecordMid(Long recordMid) {
		this.recordMid = recordMid;
	}
	/**
	 * 获取概算汇总ID
	 * @return
	 */
	public Long getOriginalId() {
		return originalId;
	}

	/**
	 * 设置概算汇总ID
	 * @param originalId
	 */
	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
	}
	/**
	 * 获取序列
	 * @return
	 */
	public String getSort() {
		// sort is a String, so ordering by it is lexical: "10" comes before "2".
		return sort;
	}

	/**
	 * 设置序列
	 * @param sort
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}
	/**
	 * 获取单体项目名称
	 * @return
	 */
	public String getUnitProjectName() {
		return unitProjectName;
	}

	/**
	 * 设置单体项目名称
	 * @param unitProjectName
	 */
	public void setUnitProjectName(String unitProjectName) {
		this.unitProjectName = unitProjectName;
	}
	/**
	 * 获取工程费用
	 * @return
	 */
	public BigDecimal getProjectCost() {
		return projectCost;
	}

	/**
	 * 设置工程费用
	 * @param projectCost
	 */
	public void setProjectCost(BigDecimal projectCost) {
		this.projectCost = projectCost;
	}
	/**
	 * 获取其中：人工费
	 * @return
	 */
	public BigDecimal getLaborCost() {
		// laborCost is labelled as part of projectCost, yet nothing here enforces that it is no
		// larger than projectCost.
		return laborCost;
	}

	/**
	 * 设置其中：人工费
	 * @param laborCost
	 */
	public void setLaborCost(BigDecimal laborCost) {
		this.laborCost = laborCost;
	}
	/**
	 * 获取材料费
	 * @return
	 */
	public BigDecimal getMaterialCost() {
		return materialCost;
	}

	/**
	 * 设置材料费
	 * @param materialCost
	 */
	public void setMaterialCost(BigDecimal materialCost) {
		this.materialCost = materialCost;
	}
	/**
	 * 获取机械费
	 * @return
	 */
	public BigDecimal getMechanicalCost() {
		return mechanicalCost;
	}

	/**
	 * 设置机械费
	 * @param mechanicalCost
	 */
	public void setMechanicalCost(BigDecimal mechanicalCost) {
		this.mechanicalCost = mechanicalCost;
	}
	/**
	 * 获取管理费
	 * @return
	 */
	public BigDecimal getManagementCost() {
		return managementCost;
	}

	/**
	 * 设置管理费
	 * @param managementCost
	 */
	public void setManagementCost(BigDecimal managementCost) {
		this.managementCost = managementCost;
	}
	/**
	 * 获取利润
	 * @return
	 */
	public BigDecimal getProfit() {
		return profit;
	}

	/**
	 * 设置利润
	 * @param profit
	 */
	public void setProfit(BigDecimal profit) {
		this.profit = profit;
	}
	/**
	 * 获取分部分项工程费
	 * @return
	 */
	public BigDecimal getPartialItemTotal() {
		return partialItemTotal;
	}

	/**
	 * 设置分部分项工程费
	 * @param partialItemTotal
	 */
	public void setPartialItemTotal(BigDecimal partialItemTotal) {
		this.partialItemTotal = partialItemTotal;
	}
	/**
	 * 获取其中定额人工费
	 * @return
	 */
	public BigDecimal getAmongThenl() {
		return amongThenl;
	}

	/**
	 * 设置其中定额人工费
	 * @param amongThenl
	 */
	public void setAmongThenl(BigDecimal amongThenl) {
		this.amongThenl = amongThenl;
	}
	/**
	 * 获取措施项目费合计
	 * @return
	 */
	public BigDecimal getMeasuresTotal() {
		return measuresTotal;
	}

	/**
	 * 设置措施项目费合计
	 * @param measuresTotal
	 */
	public void setMeasuresTotal(BigDecimal measuresTotal) {
		this.measuresTotal = measuresTotal;
	}
	/**
	 * 获取其他项目费用
	 * @return
	 */
	public BigDecimal getOtherItems() {
		return otherItems;
	}

	/**
	 * 设置其他项目费用
	 * @param otherItems
	 */
	public void setOtherItems(BigDecimal otherItems) {
		this.otherItems = otherItems;
	}
	/**
	 * 获取规费
	 * @return
	 */
	public BigDecimal getFees() {
		return fees;
	}

	/**
	 * 设置规费
	 * @param fees
	 */
	public void setFees(BigDecimal fees) {
		this.fees = fees;
	}
	/**
	 * 获取税金
	 * @return
	 */
	public BigDecimal getTax() {
		return tax;
	}

	/**
	 * 设置税金
	 * @param tax
	 */
	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}
	/**
	 * 获取投资总价
	 * @return
	 */
	public BigDecimal getCostRation() {
		// costRation is stored as set. This class does not sum projectCost, measuresTotal,
		// otherItems, fees and tax into it.
		return costRation;
	}

	/**
	 * 设置投资总价
	 * @param costRation
	 */
	public void setCostRation(BigDecimal costRation) {
		this.costRation = costRation;
	}
	/**
	 * 获取占投资总价比例(%)
	 * @return
	 */
	public BigDecimal getScale() {
		// This field is a percentage per its label, so 25 means 25 percent. It is an ordinary
		// BigDecimal field, unrelated to BigDecimal.scale(), and it is not derived from costRation
		// here.
		return scale;
	}

	/**
	 * 设置占投资总价比例(%)
	 * @param scale
	 */
	public void setScale(BigDecimal scale) {
		this.scale = scale;
	}
	/**
	 * 获取每平方造价
	 * @return
	 */
	public BigDecimal getUnitCost() {
		// unitCost is stored as given. The class holds no area field to derive it from, so it can
		// drift from costRation.
		return unitCost;
	}

	/**
	 * 设置每平方造价
	 * @param unitCost
	 */
	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}
	/**
	 * 获取备注
	 * @return
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * 设置备注
	 * @param memo
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}


}
