/*
 * Holds one row of the ejc_record_budgetmanage_consdrawbudget_totaldetail table as a MyBatis-Plus
 * entity. @TableName binds the class to that table, and each @TableField binds a field to the
 * column it names, so query results fill the fields and inserts or updates read them back through
 * the accessors. Every accessor is a plain get or set with no checks, defaults or copying, so
 * values reach the database exactly as set, nulls included. Amounts use BigDecimal and codes use
 * String. recordMid has the same field name that RecorddesignestimateEntity's @SubEntity gives as
 * its pidName.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The string must match the database table name exactly. Renaming the class keeps the mapping, but
 * changing this value points every generated statement at a different table.
 */
@TableName("ejc_record_budgetmanage_consdrawbudget_totaldetail")
public class RecordconsdrawbudgettotaldetailEntity extends BaseEntity{

	/**
	 * Fixed version id that Java serialization checks when instances of this class are serialized.
	 * Changing it makes data serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * This is a wrapper Long rather than long, so an unset value or a NULL record_mid reads back
	 * as null instead of 0. Code that unboxes it must check for null first.
	 */
	@TableField(value = "record_mid")
	private Long recordMid;
	
	/**
	 * sort is a String, so any ordering on it is textual: "10" compares before "9" because '1'
	 * sorts before '9'.
	 */
	@TableField(value = "sort")
	private String sort;
	
	@TableField(value = "code")
	private String code;
	
	@TableField(value = "subitem_code")
	private String subitemCode;
	
	@TableField(value = "section")
	private String section;
	
    @TableField(value = "project_unit_name")
    private String projectUnitName;

    /**
     * Amounts are BigDecimal, so decimal values such as 0.10 stay exact. BigDecimal is immutable,
     * so arithmetic like add() returns a new object and leaves the stored one unchanged.
     */
    @TableField(value = "project_cost")
    private BigDecimal projectCost;

    @TableField(value = "unit_labor_cost")
    private BigDecimal unitLaborCost;

    @TableField(value = "unit_material_cost")
    private BigDecimal unitMaterialCost;

    @TableField(value = "unit_machinery_cost")
    private BigDecimal unitMachineryCost;
    
    @TableField(value = "unit_business_manager_cost")
    private BigDecimal unitBusinessManagerCost;
    
    @TableField(value = "unit_profit")
    private BigDecimal unitProfit;

    /**
     * itemsSubTotal is a stored column and is not computed from the unit_* fields above. Changing
     * one of those does not update it, so callers that edit amounts must set it themselves.
     */
    @TableField(value = "items_sub_total")
    private BigDecimal itemsSubTotal;

    @TableField(value = "fees")
    private BigDecimal fees;

    @TableField(value = "tax")
    private BigDecimal tax;

    @TableField(value = "unilateral_measures_cost")
    private BigDecimal unilateralMeasuresCost;

    @TableField(value = "garbage_consumption")
    private BigDecimal garbageConsumption;

    @TableField(value = "other_items")
    private BigDecimal otherItems;
    
    @TableField(value = "cost_percent")
    private BigDecimal costPercent;

    @TableField(value = "project_scale")
    private BigDecimal projectScale;

    /**
     * unitCost, projectScale and costPercent are independent stored values. Nothing here derives
     * one from another or from projectCost.
     */
    @TableField(value = "unit_cost")
    private BigDecimal unitCost;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * billState is an Integer, so an unset state is null. Comparing it with == against an int
     * unboxes it and throws NullPointerException when it is null.
     */
    @TableField(value = "bill_state")
    private Integer billState;
    
    /**
     * tid, tpid and innercode are stored as free text. Nothing in this class checks their format
     * or ties their values together.
     */
    @TableField(value = "tid")
    private String tid;
    
    @TableField(value = "tpid")
    private String tpid;

    @TableField(value = "innercode")
    private String innercode;


	/**
	 * The accessors below only read or assign a field. A setter keeps the reference it is given,
	 * which causes no sharing problems for String, Long, Integer and BigDecimal because those
	 * types are immutable.
	 */
	public Long getRecordMid() {
		return recordMid;
	}

	public void setRecordMid(Long recordMid) {
		this.recordMid = recordMid;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * getSection and getSubitemCode are declared in a different order than their fields. The
	 * column mapping comes from the annotated fields, so accessor order has no effect on it.
	 */
	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getSubitemCode() {
		return subitemCode;
	}

	public void setSubitemCode(String subitemCode) {
		this.subitemCode = subitemCode;
	}

	public String getProjectUnitName() {
		return projectUnitName;
	}

	public void setProjectUnitName(String projectUnitName) {
		this.projectUnitName = projectUnitName;
	}

	public BigDecimal getProjectCost() {
		return projectCost;
	}

	public void setProjectCost(BigDecimal projectCost) {
		this.projectCost = projectCost;
	}

	public BigDecimal getUnitLaborCost() {
		return unitLaborCost;
	}

	public void setUnitLaborCost(BigDecimal unitLaborCost) {
		this.unitLaborCost = unitLaborCost;
	}

	public BigDecimal getUnitMaterialCost() {
		return unitMaterialCost;
	}

	public void setUnitMaterialCost(BigDecimal unitMaterialCost) {
		this.unitMaterialCost = unitMaterialCost;
	}

	public BigDecimal getUnitMachineryCost() {
		return unitMachineryCost;
	}

	public void setUnitMachineryCost(BigDecimal unitMachineryCost) {
		this.unitMachineryCost = unitMachineryCost;
	}

	public BigDecimal getUnitBusinessManagerCost() {
		return unitBusinessManagerCost;
	}

	public void setUnitBusinessManagerCost(BigDecimal unitBusinessManagerCost) {
		this.unitBusinessManagerCost = unitBusinessManagerCost;
	}

	public BigDecimal getUnitProfit() {
		return unitProfit;
	}

	public void setUnitProfit(BigDecimal unitProfit) {
		this.unitProfit = unitProfit;
	}

	public BigDecimal getItemsSubTotal() {
		return itemsSubTotal;
	}

	public void setItemsSubTotal(BigDecimal itemsSubTotal) {
		this.itemsSubTotal = itemsSubTotal;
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

	public BigDecimal getUnilateralMeasuresCost() {
		return unilateralMeasuresCost;
	}

	public void setUnilateralMeasuresCost(BigDecimal unilateralMeasuresCost) {
		this.unilateralMeasuresCost = unilateralMeasuresCost;
	}

	public BigDecimal getGarbageConsumption() {
		return garbageConsumption;
	}

	public void setGarbageConsumption(BigDecimal garbageConsumption) {
		this.garbageConsumption = garbageConsumption;
	}

	public BigDecimal getOtherItems() {
		return otherItems;
	}

	public void setOtherItems(BigDecimal otherItems) {
		this.otherItems = otherItems;
	}

	public BigDecimal getCostPercent() {
		return costPercent;
	}

	public void setCostPercent(BigDecimal costPercent) {
		this.costPercent = costPercent;
	}

	public BigDecimal getProjectScale() {
		return projectScale;
	}

	public void setProjectScale(BigDecimal projectScale) {
		this.projectScale = projectScale;
	}

	public BigDecimal getUnitCost() {
		return unitCost;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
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

	public String getInnercode() {
		return innercode;
	}

	/**
	 * setInnercode stores the value as is, null or empty text included. Nothing trims or validates
	 * it before it is written to the innercode column.
	 */
	public void setInnercode(String innercode) {
		this.innercode = innercode;
	}
}
