/*
 * Holds one row of summary values as plain mutable properties: string identifiers, a unit project
 * name, a set of BigDecimal amounts, a memo and an integer state. Each field has a getter and a
 * setter and nothing else. Rows nest through a children list of the same type, so a caller can
 * build a tree of rows. Nothing here sums child amounts into a parent or checks one amount against
 * another, so any totals must be set from outside.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class QuotasummarydetailVO extends BaseVO {
	/**
	 * Fixed serialization version. Altering it breaks the deserialization of instances written
	 * before the change.
	 */
	private static final long serialVersionUID = 1L;
    /**
     * Begins as an empty mutable list, so a fresh row can take children without a null check. The
     * same list object is returned and replaced, never copied.
     */
    private List<QuotasummarydetailVO> children =new ArrayList<QuotasummarydetailVO>();
	private Long mid;
	private String sort;
	private String tid;
	private String tpid;
	private String unitProjectName;
	/**
	 * All amounts default to null rather than zero. Arithmetic over them needs a null check on
	 * each value first.
	 */
	private BigDecimal projectCost;
	private BigDecimal laborCost;
	private BigDecimal materialCost;
	private BigDecimal mechanicalCost;
	private BigDecimal managementCost;
	private BigDecimal profit;
	private BigDecimal partialItemTotal;
	private BigDecimal amongThenl;
	private BigDecimal measuresTotal;
	private BigDecimal otherItems;
	private BigDecimal fees;
	private BigDecimal tax;
	private BigDecimal costRation;
	private BigDecimal scale;
	private BigDecimal unitCost;
	private String memo;
	/**
	 * Boxed Integer, so it may be null. Auto-unboxing an unset value to an int throws a
	 * NullPointerException.
	 */
	private Integer billState;

    /**
     * Returns the live list, so changes made through the result alter this row's children. It
     * returns null if setChildren(null) was called.
     */
    public List<QuotasummarydetailVO> getChildren() {
        return children;
    }

    /**
     * Stores the given reference as is. Later edits to the caller's list are seen here, and null
     * replaces the empty default.
     */
    public void setChildren(List<QuotasummarydetailVO> children) {
        this.children = children;
    }

    public Long getMid() {
		return mid;
	}
	public void setMid(Long mid) {
		this.mid = mid;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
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
	public String getUnitProjectName() {
		return unitProjectName;
	}
	public void setUnitProjectName(String unitProjectName) {
		this.unitProjectName = unitProjectName;
	}
	public BigDecimal getProjectCost() {
		return projectCost;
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
	public BigDecimal getPartialItemTotal() {
		return partialItemTotal;
	}
	public void setPartialItemTotal(BigDecimal partialItemTotal) {
		this.partialItemTotal = partialItemTotal;
	}
	public BigDecimal getAmongThenl() {
		return amongThenl;
	}
	public void setAmongThenl(BigDecimal amongThenl) {
		this.amongThenl = amongThenl;
	}
	public BigDecimal getMeasuresTotal() {
		return measuresTotal;
	}
	public void setMeasuresTotal(BigDecimal measuresTotal) {
		this.measuresTotal = measuresTotal;
	}
	public BigDecimal getOtherItems() {
		return otherItems;
	}
	public void setOtherItems(BigDecimal otherItems) {
		this.otherItems = otherItems;
	}
	public BigDecimal getFees() {
		return fees;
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
	public BigDecimal getCostRation() {
		return costRation;
	}
	public void setCostRation(BigDecimal costRation) {
		this.costRation = costRation;
	}
	public BigDecimal getScale() {
		return scale;
	}
	public void setScale(BigDecimal scale) {
		this.scale = scale;
	}
	public BigDecimal getUnitCost() {
		return unitCost;
	}
	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Integer getBillState() {
		return billState;
	}
	public void setBillState(Integer billState) {
		this.billState = billState;
	}

}
