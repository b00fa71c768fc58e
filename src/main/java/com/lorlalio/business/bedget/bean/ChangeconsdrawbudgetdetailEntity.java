/*
 * Maps one line of ejc_change_budgetmanage_consdrawbudgetdetail onto a MyBatis-Plus entity;
 * ChangeconsdrawbudgetEntity keeps a list of these as its non-column child collection. Each field
 * is bound to the column in its @TableField and exposed through a getter and setter pair, with no
 * computation. Unit amounts, totals and the sum are therefore stored side by side exactly as the
 * caller supplies them. Nothing here checks that a total equals a unit amount times the quantity,
 * or that the comprehensive figures equal their parts.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_change_budgetmanage_consdrawbudgetdetail")
public class ChangeconsdrawbudgetdetailEntity extends BaseEntity {

    /**
     * Fixed serialization version id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Long column with no default; a new entity holds null here until setChangeMid is called.
     */
    @TableField(value = "change_mid")
    private Long changeMid;

    /**
     * Held as a String, so Java String ordering compares characters and "10" sorts before "2";
     * this differs from the Long sort column on ChangeconsdrawbudgetEntity.
     */
    @TableField(value = "sort")
    private String sort;

    @TableField(value = "section")
    private String section;

    @TableField(value = "subitem_code")
    private String subitemCode;

    @TableField(value = "subitem_name")
    private String subitemName;

    @TableField(value = "character_descrip")
    private String characterDescrip;

    @TableField(value = "estimate_unit")
    private String estimateUnit;

    /**
     * Quantity as a BigDecimal with no scale or rounding applied on set, so it keeps whatever
     * scale the caller gives. equals treats 2.0 and 2.00 as different, while compareTo treats them
     * as equal.
     */
    @TableField(value = "enginee_quatity")
    private BigDecimal engineeQuatity;

    /**
     * The five unit-level amounts (labor, material, machinery, business manager cost, profit) are
     * stored independently of comprehensiveUnitPrice. For example, unit parts of 10, 20, 5, 3 and
     * 2 do not make the price 40 unless the caller sets 40.
     */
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
     * The setter stores the given value as-is, including null; nothing here rounds it or derives
     * it from the unit fields.
     */
    @TableField(value = "comprehensive_unit_price")
    private BigDecimal comprehensiveUnitPrice;

    /**
     * Total-level counterparts of the unit fields, and like them plain stored values: with a
     * quantity of 3 and a unit labor cost of 10, this field is 30 only if the caller sets 30.
     */
    @TableField(value = "total_labor_cost")
    private BigDecimal totalLaborCost;

    @TableField(value = "total_material_cost")
    private BigDecimal totalMaterialCost;

    @TableField(value = "total_machinery_cost")
    private BigDecimal totalMachineryCost;

    @TableField(value = "total_business_manager_cost")
    private BigDecimal totalBusinessManagerCost;

    @TableField(value = "total_profit")
    private BigDecimal totalProfit;

    /**
     * comprehensive_total_price and sum_total_price are two separate columns, each set on its own;
     * neither setter updates the other.
     */
    @TableField(value = "comprehensive_total_price")
    private BigDecimal comprehensiveTotalPrice;

    @TableField(value = "sum_total_price")
    private BigDecimal sumTotalPrice;

    /**
     * The remaining amount columns, including reserved_1 to reserved_3, follow the same rule: they
     * are BigDecimal wrappers that default to null and are never filled in by this class.
     */
    @TableField(value = "social_security")
    private BigDecimal socialSecurity;

    @TableField(value = "housing")
    private BigDecimal housing;

    @TableField(value = "reserved_1")
    private BigDecimal reserved1;

    @TableField(value = "reserved_2")
    private BigDecimal reserved2;

    @TableField(value = "reserved_3")
    private BigDecimal reserved3;

    /**
     * This column and provisional_estimate have header counterparts, taxTotal and
     * provisionalEstimateTotal, on ChangeconsdrawbudgetEntity; setting them here does not change
     * those totals.
     */
    @TableField(value = "tax")
    private BigDecimal tax;

    @TableField(value = "provisional_estimate")
    private BigDecimal provisionalEstimate;

    /**
     * Integer wrapper with no allowed values listed here; unboxing it while it is null throws
     * NullPointerException.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    public Long getChangeMid() {
        return changeMid;
    }

    public void setChangeMid(Long changeMid) {
        this.changeMid = changeMid;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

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

    public String getSubitemName() {
        return subitemName;
    }

    public void setSubitemName(String subitemName) {
        this.subitemName = subitemName;
    }

    public String getCharacterDescrip() {
        return characterDescrip;
    }

    public void setCharacterDescrip(String characterDescrip) {
        this.characterDescrip = characterDescrip;
    }

    public String getEstimateUnit() {
        return estimateUnit;
    }

    public void setEstimateUnit(String estimateUnit) {
        this.estimateUnit = estimateUnit;
    }

    public BigDecimal getEngineeQuatity() {
        return engineeQuatity;
    }

    public void setEngineeQuatity(BigDecimal engineeQuatity) {
        this.engineeQuatity = engineeQuatity;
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

    public BigDecimal getComprehensiveUnitPrice() {
        return comprehensiveUnitPrice;
    }

    public void setComprehensiveUnitPrice(BigDecimal comprehensiveUnitPrice) {
        this.comprehensiveUnitPrice = comprehensiveUnitPrice;
    }

    public BigDecimal getTotalLaborCost() {
        return totalLaborCost;
    }

    public void setTotalLaborCost(BigDecimal totalLaborCost) {
        this.totalLaborCost = totalLaborCost;
    }

    public BigDecimal getTotalMaterialCost() {
        return totalMaterialCost;
    }

    public void setTotalMaterialCost(BigDecimal totalMaterialCost) {
        this.totalMaterialCost = totalMaterialCost;
    }

    public BigDecimal getTotalMachineryCost() {
        return totalMachineryCost;
    }

    public void setTotalMachineryCost(BigDecimal totalMachineryCost) {
        this.totalMachineryCost = totalMachineryCost;
    }

    public BigDecimal getTotalBusinessManagerCost() {
        return totalBusinessManagerCost;
    }

    public void setTotalBusinessManagerCost(BigDecimal totalBusinessManagerCost) {
        this.totalBusinessManagerCost = totalBusinessManagerCost;
    }

    public BigDecimal getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(BigDecimal totalProfit) {
        this.totalProfit = totalProfit;
    }

    public BigDecimal getComprehensiveTotalPrice() {
        return comprehensiveTotalPrice;
    }

    public void setComprehensiveTotalPrice(BigDecimal comprehensiveTotalPrice) {
        this.comprehensiveTotalPrice = comprehensiveTotalPrice;
    }

    public BigDecimal getSumTotalPrice() {
        return sumTotalPrice;
    }

    public void setSumTotalPrice(BigDecimal sumTotalPrice) {
        this.sumTotalPrice = sumTotalPrice;
    }

    public BigDecimal getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(BigDecimal socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public BigDecimal getHousing() {
        return housing;
    }

    public void setHousing(BigDecimal housing) {
        this.housing = housing;
    }

    public BigDecimal getReserved1() {
        return reserved1;
    }

    public void setReserved1(BigDecimal reserved1) {
        this.reserved1 = reserved1;
    }

    public BigDecimal getReserved2() {
        return reserved2;
    }

    public void setReserved2(BigDecimal reserved2) {
        this.reserved2 = reserved2;
    }

    public BigDecimal getReserved3() {
        return reserved3;
    }

    public void setReserved3(BigDecimal reserved3) {
        this.reserved3 = reserved3;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public BigDecimal getProvisionalEstimate() {
        return provisionalEstimate;
    }

    public void setProvisionalEstimate(BigDecimal provisionalEstimate) {
        this.provisionalEstimate = provisionalEstimate;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
