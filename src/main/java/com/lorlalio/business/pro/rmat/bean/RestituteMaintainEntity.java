/*
 * Holds one row of ejc_prormat_restitute_maintain for MyBatis-Plus. Each row carries material and
 * unit details, a quantity, unit prices with and without tax, a tax rate, a tax amount and running
 * sums. restituteId ties the row to a parent record by id only. The accessors just read and write
 * fields, so amount from price and quantity, tax from rate and the cumulative sums are never
 * derived here and must be set consistently by callers.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Changing this table name redirects every statement MyBatis-Plus generates for this entity.
 */
@TableName("ejc_prormat_restitute_maintain")
public class RestituteMaintainEntity extends BaseEntity {

    /**
     * Serialization version kept at 1, as in the sibling entities.
     */
    private static final long serialVersionUID = 1L;

    /** 材料 */
    @TableField(value = "material_id")
    private Long materialId;

    /** 材料名称 */
    @TableField(value = "material_name")
    private String materialName;

    /** 材料类别id */
    @TableField(value = "material_type_id")
    private Long materialTypeId;

    /** 材料类别名称 */
    @TableField(value = "material_type_name")
    private String materialTypeName;

    /** 材料编码 */
    @TableField(value = "material_code")
    private String materialCode;

    /** 规格型号 */
    @TableField(value = "spec")
    private String spec;

    /** 单位id */
    @TableField(value = "unit_id")
    private Long unitId;

    /**
     * Maps unit_name beside unitId, and nothing here keeps the name matching the id.
     */
    @TableField(value = "unit_name")
    private String unitName;

    /** 复原工程量 */
    @TableField(value = "maintain_num")
    private BigDecimal maintainNum;

    /** 复原名称 */
    @TableField(value = "maintain_name")
    private String maintainName;

    /** 金额 */
    @TableField(value = "mny")
    private BigDecimal mny;

    /** 复原单位 */
    @TableField(value = "maintain_unit")
    private String maintainUnit;

    /** 复原单价 */
    @TableField(value = "maintain_price")
    private BigDecimal maintainPrice;

    /** 税率 */
    @TableField(value = "tax_rate")
    private BigDecimal taxRate;

    /** 税额 */
    @TableField(value = "tax")
    private BigDecimal tax;

    /** 备注 */
    @TableField(value = "memo")
    private String memo;

    /** 父表id */
    @TableField(value = "restitute_id")
    private Long restituteId;

    /**
     * 含税复原金额
     */
    @TableField(value = "sum_maintain_tax_mny")
    private BigDecimal sumMaintainTaxMny;

    /**
     * 累计复原金额
     */
    @TableField(value = "sum_maintain_mny")
    private BigDecimal sumMaintainMny;

    /**
     * 复原含税单价
     */
    @TableField(value = "maintain_tax_price")
    private BigDecimal maintainTaxPrice;

	public Long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public Long getMaterialTypeId() {
		return materialTypeId;
	}

	public void setMaterialTypeId(Long materialTypeId) {
		this.materialTypeId = materialTypeId;
	}

	public String getMaterialTypeName() {
		return materialTypeName;
	}

	public void setMaterialTypeName(String materialTypeName) {
		this.materialTypeName = materialTypeName;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public BigDecimal getSumMaintainMny() {
		return sumMaintainMny;
	}

	/**
	 * Overwrites the cumulative amount outright rather than adding to it, so any accumulation is
	 * left to the caller.
	 */
	public void setSumMaintainMny(BigDecimal sumMaintainMny) {
		this.sumMaintainMny = sumMaintainMny;
	}

	public BigDecimal getMaintainNum() {
		return maintainNum;
	}

	/**
	 * Quantities keep their BigDecimal scale, so 1.50 and 1.5 are equal by compareTo but not by
	 * equals.
	 */
	public void setMaintainNum(BigDecimal maintainNum) {
		this.maintainNum = maintainNum;
	}

	public String getMaintainName() {
		return maintainName;
	}

	public void setMaintainName(String maintainName) {
		this.maintainName = maintainName;
	}

	public BigDecimal getMny() {
		return mny;
	}

	public void setMny(BigDecimal mny) {
		this.mny = mny;
	}

	public String getMaintainUnit() {
		return maintainUnit;
	}

	public void setMaintainUnit(String maintainUnit) {
		this.maintainUnit = maintainUnit;
	}

	public BigDecimal getMaintainPrice() {
		return maintainPrice;
	}

	/**
	 * maintainPrice and maintainTaxPrice are separate fields; setting one leaves the other as it
	 * was, and setting taxRate changes neither.
	 */
	public void setMaintainPrice(BigDecimal maintainPrice) {
		this.maintainPrice = maintainPrice;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	/**
	 * No range is checked, so zero, negative or null rates are stored as given.
	 */
	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getTax() {
		return tax;
	}

	/**
	 * tax is stored as given and is not derived from taxRate and mny.
	 */
	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getRestituteId() {
		return restituteId;
	}

	/**
	 * Only the parent id is held; changing or removing the parent row does not reach this object.
	 */
	public void setRestituteId(Long restituteId) {
		this.restituteId = restituteId;
	}

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public BigDecimal getSumMaintainTaxMny() {
        return sumMaintainTaxMny;
    }

    public void setSumMaintainTaxMny(BigDecimal sumMaintainTaxMny) {
        this.sumMaintainTaxMny = sumMaintainTaxMny;
    }

    /**
     * Maps its own column, independent of maintainPrice, and may be null.
     */
    public BigDecimal getMaintainTaxPrice() {
        return maintainTaxPrice;
    }

    public void setMaintainTaxPrice(BigDecimal maintainTaxPrice) {
        this.maintainTaxPrice = maintainTaxPrice;
    }
}
