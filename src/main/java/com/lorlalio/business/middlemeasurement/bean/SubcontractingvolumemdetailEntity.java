/*
 * Maps one row of ejc_middlemeasurement_subcontractingvolumemdetail to a MyBatis-Plus entity on
 * top of BaseEntity. It holds a bill code and name, a unit, m_ unit prices with and without tax,
 * budget and actual quantities, excess dosage, overdraft deductions, withholding and a tax rate.
 * It only stores values: each setter writes one field and nothing is derived, so callers must keep
 * related figures in step.
 */
package com.lorlalio.business.middlemeasurement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_middlemeasurement_subcontractingvolumemdetail")
public class SubcontractingvolumemdetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "mid")
	private Long mid;

	@TableField(value = "bill_state")
	private Integer billState;

	@TableField(value = "sort")
	private String sort;

	@TableField(value = "bill_code")
	private String billCode;

	@TableField(value = "bill_name")
	private String billName;

	@TableField(value = "unit")
	private String unit;

	/**
	 * The field name begins with a single lower-case m, so its accessors are spelled getmUnitprice
	 * and setmUnitprice. Under the JavaBeans naming rule that spelling gives the property name
	 * mUnitprice. A getMUnitprice getter would give MUnitprice instead and no longer match the
	 * field for reflection-based mapping.
	 */
	@TableField(value = "m_unitprice")
	private BigDecimal mUnitprice;

	@TableField(value = "budgetquantity")
	private BigDecimal budgetquantity;

	@TableField(value = "actual_consumption")
	private BigDecimal actualConsumption;

	/**
	 * No field here is computed from another. For example, setting actualConsumption leaves
	 * excessdosage, overdraftDeduction and withholding unchanged.
	 */
	@TableField(value = "excessdosage")
	private BigDecimal excessdosage;

	@TableField(value = "overdraft_deduction")
	private BigDecimal overdraftDeduction;

	@TableField(value = "withholding")
	private BigDecimal withholding;

	/**
	 * sectionCost is a String, so any arithmetic on it needs parsing first, and a blank or
	 * non-numeric value makes new BigDecimal(...) throw NumberFormatException.
	 */
	@TableField(value = "section_cost")
	private String sectionCost;

	@TableField(value = "subitem_desc")
	private String subitemDesc;

	@TableField(value = "remark")
	private String remark;

	@TableField(value = "m_tax_unitprice")
	private BigDecimal mTaxUnitprice;

	/**
	 * overdraftTaxDeduction pairs with overdraftDeduction as mTaxUnitprice pairs with mUnitprice.
	 * taxRate below is stored but not applied to either pair in this class.
	 */
	@TableField(value = "overdraft_tax_deduction")
	private BigDecimal overdraftTaxDeduction;
	@TableField(value = "tax_rate")
	private BigDecimal taxRate;//税率

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getSectionCost() {
		return sectionCost;
	}

	public void setSectionCost(String sectionCost) {
		this.sectionCost = sectionCost;
	}

	public Long getMid() {
		return mid;
	}
	public void setMid(Long mid) {
		this.mid = mid;
	}
	public Integer getBillState() {
		return billState;
	}
	public void setBillState(Integer billState) {
		this.billState = billState;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getBillCode() {
		return billCode;
	}
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}
	public String getBillName() {
		return billName;
	}
	public void setBillName(String billName) {
		this.billName = billName;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public BigDecimal getmUnitprice() {
		return mUnitprice;
	}
	public void setmUnitprice(BigDecimal mUnitprice) {
		this.mUnitprice = mUnitprice;
	}
	public BigDecimal getBudgetquantity() {
		return budgetquantity;
	}
	public void setBudgetquantity(BigDecimal budgetquantity) {
		this.budgetquantity = budgetquantity;
	}
	public BigDecimal getActualConsumption() {
		return actualConsumption;
	}
	public void setActualConsumption(BigDecimal actualConsumption) {
		this.actualConsumption = actualConsumption;
	}
	public BigDecimal getExcessdosage() {
		return excessdosage;
	}
	public void setExcessdosage(BigDecimal excessdosage) {
		this.excessdosage = excessdosage;
	}
	public BigDecimal getOverdraftDeduction() {
		return overdraftDeduction;
	}
	public void setOverdraftDeduction(BigDecimal overdraftDeduction) {
		this.overdraftDeduction = overdraftDeduction;
	}
	public BigDecimal getWithholding() {
		return withholding;
	}
	public void setWithholding(BigDecimal withholding) {
		this.withholding = withholding;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSubitemDesc() {
		return subitemDesc;
	}

	public void setSubitemDesc(String subitemDesc) {
		this.subitemDesc = subitemDesc;
	}

    /**
     * Uses the same lower-case m accessor spelling as getmUnitprice; keep the two pairs consistent
     * if either field is renamed.
     */
    public BigDecimal getmTaxUnitprice() {
        return mTaxUnitprice;
    }

    public void setmTaxUnitprice(BigDecimal mTaxUnitprice) {
        this.mTaxUnitprice = mTaxUnitprice;
    }

    public BigDecimal getOverdraftTaxDeduction() {
        return overdraftTaxDeduction;
    }

    public void setOverdraftTaxDeduction(BigDecimal overdraftTaxDeduction) {
        this.overdraftTaxDeduction = overdraftTaxDeduction;
    }
}
