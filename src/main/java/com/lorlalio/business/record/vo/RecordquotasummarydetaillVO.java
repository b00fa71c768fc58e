/*
 * Holds one row of a quota cost summary for a record. The row has a unit project name, a breakdown
 * of BigDecimal amounts, two percentage figures, a unit cost and a memo. Each value passes through
 * a matching getter and setter with no checks, rounding or derivation, so every field starts null
 * and returns exactly what was last set. The children list lets rows of this same type nest under
 * one another, next to the tid and tpid strings, so a summary can be carried as a tree instead of
 * a flat list.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RecordquotasummarydetaillVO extends BaseVO {

    /**
     * Declared explicitly so Java serialization uses 1 instead of an id computed from the class
     * shape, which would change whenever a field is added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 记录id
     */
    private Long recordMid;

    /**
     * 序号
     */
    private String sort;

    /**
     * 单位工程名称
     */
    private String unitProjectName;

	/**
	 * 项目成本
	 */
	private BigDecimal projectCost;

    /**
     * 人工费
     */
    private BigDecimal laborCost;

    /**
     * 材料费
     */
    private BigDecimal materialCost;

    /**
     * 机械费
     */
    private BigDecimal mechanicalCost;

    /**
     * 管理费
     */
    private BigDecimal managementCost;

    /**
     * 利润
     */
    private BigDecimal profit;

	/**
	 * 分部分项合计
	 */
	private BigDecimal partialItemTotal;

	/**
	 * {其中:暂估价}
	 */
	private BigDecimal amongThenl;

	/**
	 * 措施项目合计
	 */
	private BigDecimal measuresTotal;

	/**
	 * 其他项目
	 */
	private BigDecimal otherItems;

	/**
	 * 规费
	 */
	private BigDecimal fees;

    /**
     * 税金
     */
    private BigDecimal tax;

	/**
	 * 占总造价（%）
	 */
	private BigDecimal costRation;

	/**
	 * 占项目成本（%）
	 */
	private BigDecimal scale;

	/**
	 * 单方造价
	 */
	private BigDecimal unitCost;

	/**
	 * 备注
	 */
	private String memo;

	/**
	 * 树结构与sort对应
	 */
	private String tid;

	/**
	 * 树结构与sort对应(父)
	 */
	private String tpid;

	/**
	 * Starts as an empty mutable list instead of null, so a leaf row can be iterated or appended
	 * to without a null check, but only until setChildren replaces it.
	 */
	private List<RecordquotasummarydetaillVO> children = new ArrayList<>();

	/**
	 * Returns the live list, not a copy, so adding to the result changes this row's children
	 * directly.
	 */
	public List<RecordquotasummarydetaillVO> getChildren() {
		return children;
	}

	/**
	 * Stores the given reference as is: after setChildren(null), getChildren() returns null and
	 * the empty default is gone; passing one list to two rows makes both see the same children.
	 */
	public void setChildren(List<RecordquotasummarydetaillVO> children) {
		this.children = children;
	}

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

	public Long getRecordMid() {
		return this.recordMid;
	}

	public void setRecordMid(Long recordMid) {
		this.recordMid = recordMid;
	}

	public String getSort() {
		return this.sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getUnitProjectName() {
		return this.unitProjectName;
	}

	public void setUnitProjectName(String unitProjectName) {
		this.unitProjectName = unitProjectName;
	}

	public BigDecimal getProjectCost() {
		return this.projectCost;
	}

	public void setProjectCost(BigDecimal projectCost) {
		this.projectCost = projectCost;
	}

	public BigDecimal getLaborCost() {
		return laborCost;
	}

	public void setLaborCost(BigDecimal laborCost) {
		this.laborCost = laborCost;
	}

	public BigDecimal getMaterialCost() {
		return materialCost;
	}

	public void setMaterialCost(BigDecimal materialCost) {
		this.materialCost = materialCost;
	}

	public BigDecimal getMechanicalCost() {
		return mechanicalCost;
	}

	public void setMechanicalCost(BigDecimal mechanicalCost) {
		this.mechanicalCost = mechanicalCost;
	}

	public BigDecimal getManagementCost() {
		return managementCost;
	}

	public void setManagementCost(BigDecimal managementCost) {
		this.managementCost = managementCost;
	}

	public BigDecimal getProfit() {
		return profit;
	}

	public void setProfit(BigDecimal profit) {
		this.profit = profit;
	}

	/**
	 * Nothing here derives this total from laborCost, materialCost or the other amounts; it
	 * returns whatever was set even if the parts are changed later.
	 */
	public BigDecimal getPartialItemTotal() {
		return this.partialItemTotal;
	}

	public void setPartialItemTotal(BigDecimal partialItemTotal) {
		this.partialItemTotal = partialItemTotal;
	}

	public BigDecimal getAmongThenl() {
		return this.amongThenl;
	}

	public void setAmongThenl(BigDecimal amongThenl) {
		this.amongThenl = amongThenl;
	}

	public BigDecimal getMeasuresTotal() {
		return this.measuresTotal;
	}

	public void setMeasuresTotal(BigDecimal measuresTotal) {
		this.measuresTotal = measuresTotal;
	}

	public BigDecimal getOtherItems() {
		return this.otherItems;
	}

	public void setOtherItems(BigDecimal otherItems) {
		this.otherItems = otherItems;
	}

	public BigDecimal getFees() {
		return this.fees;
	}

	public void setFees(BigDecimal fees) {
		this.fees = fees;
	}

	public BigDecimal getTax() {
		return tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	/**
	 * Stored with no scale or rounding, so whether 12.5 or 0.125 is put in for the same percentage
	 * is left entirely to the caller; the same holds for scale.
	 */
	public BigDecimal getCostRation() {
		return this.costRation;
	}

	public void setCostRation(BigDecimal costRation) {
		this.costRation = costRation;
	}

	public BigDecimal getScale() {
		return this.scale;
	}

	public void setScale(BigDecimal scale) {
		this.scale = scale;
	}

	public BigDecimal getUnitCost() {
		return this.unitCost;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
