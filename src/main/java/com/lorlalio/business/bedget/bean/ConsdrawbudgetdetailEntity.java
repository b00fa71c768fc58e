/*
 * Maps one row of the ejc_budgetmanage_consdrawbudgetdetail table to a MyBatis-Plus entity,
 * carrying text columns for position, item code, name, description and unit together with
 * BigDecimal columns for quantities, per-unit cost parts, their totals, surcharges and tax. Each
 * field is bound to its column by an explicit @TableField name, so renaming a Java field leaves
 * the column unchanged but editing a value string moves the mapping. The accessors only read and
 * write fields, so the class holds whatever amounts its callers compute and checks or derives
 * nothing itself.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name here and the column names on the fields must match the database schema exactly,
 * because MyBatis-Plus builds its generated SQL from these strings rather than from the Java
 * names.
 */
@TableName("ejc_budgetmanage_consdrawbudgetdetail")
public class ConsdrawbudgetdetailEntity extends BaseEntity {

    /**
     * Java serialization compares this value when it reads back a stored instance, so changing it
     * makes forms written under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "mid")
    private Long mid;
    /**
     * tid
     */
    @TableField(value = "tid")
    private String tid;
    /**
     * tpid
     */
    @TableField(value = "tpid")
    private String tpid;

    /**
     * sort
     */
    @TableField(value = "sort")
    private String sort;
    /**
     * 部位
     */
    @TableField(value = "section")
    private String section;
    /**
     * 分部分项编码
     */
    @TableField(value = "subitem_code")
    private String subitemCode;
    /**
     * 分部分项名称
     */
    @TableField(value = "subitem_name")
    private String subitemName;
    /**
     * 特征描述
     */
    @TableField(value = "character_descrip")
    private String characterDescrip;
    /**
     * 计量单位
     */
    @TableField(value = "estimate_unit")
    private String estimateUnit;
    /**
     * 工程量
     */
    @TableField(value = "enginee_quatity")
    private BigDecimal engineeQuatity;

    /**
     * 分包工程量
     */
    @TableField(value = "sub_enginee_quatity")
    private BigDecimal subEngineeQuatity;

    /**
     * 人工费_单价
     */
    @TableField(value = "unit_labor_cost")
    private BigDecimal unitLaborCost;
    /**
     * 材料费_单价
     */
    @TableField(value = "unit_material_cost")
    private BigDecimal unitMaterialCost;
    /**
     * 机具费_单价
     */
    @TableField(value = "unit_machinery_cost")
    private BigDecimal unitMachineryCost;
    /**
     * 企业管理费_单价
     */
    @TableField(value = "unit_business_manager_cost")
    private BigDecimal unitBusinessManagerCost;
    /**
     * 利润_单价
     */
    @TableField(value = "unit_profit")
    private BigDecimal unitProfit;
    /**
     * 综合单价
     */
    @TableField(value = "comprehensive_unit_price")
    private BigDecimal comprehensiveUnitPrice;
    /**
     * 人工费_合计
     */
    @TableField(value = "total_labor_cost")
    private BigDecimal totalLaborCost;
    /**
     * 材料费_合计
     */
    @TableField(value = "total_material_cost")
    private BigDecimal totalMaterialCost;
    /**
     * 机具费_合计
     */
    @TableField(value = "total_machinery_cost")
    private BigDecimal totalMachineryCost;
    /**
     * 企业管理费_合计
     */
    @TableField(value = "total_business_manager_cost")
    private BigDecimal totalBusinessManagerCost;
    /**
     * 利润_合计
     */
    @TableField(value = "total_profit")
    private BigDecimal totalProfit;
    /**
     * 综合合价
     */
    @TableField(value = "comprehensive_total_price")
    private BigDecimal comprehensiveTotalPrice;
    /**
     * 合计
     */
    @TableField(value = "sum_total_price")
    private BigDecimal sumTotalPrice;
    /**
     * 社会保障费
     */
    @TableField(value = "social_security")
    private BigDecimal socialSecurity;

    /**
     * 住房公基金
     */
    @TableField(value = "housing")
    private BigDecimal housing;
    /**
     * 预留1
     */
    @TableField(value = "reserved_1")
    private BigDecimal reserved1;
    /**
     * 预留2
     */
    @TableField(value = "reserved_2")
    private BigDecimal reserved2;
    /**
     * 预留3
     */
    @TableField(value = "reserved_3")
    private BigDecimal reserved3;
    /**
     * 增值税
     */
    @TableField(value = "tax")
    private BigDecimal tax;
    /**
     * 暂估价
     */
    @TableField(value = "provisional_estimate")
    private BigDecimal provisionalEstimate;
    /**
     * 流程状态
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * 按照顺序编码
     */
    @TableField(value = "innercode")
    private String innercode;

    /**
     * Returns the Long wrapper as stored, which is null until set or when the column is NULL, so
     * comparing two ids with == tests identity rather than value outside the small cached range.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * Unlike the Long mid, tid and tpid are held as String, so matching them against numeric ids
     * needs an explicit conversion.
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
     * The sort value is text, so ordering by it is lexicographic: "10".compareTo("2") is negative,
     * which places row 10 before row 2 unless the values are padded to a common width.
     */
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

    /**
     * Quantities are BigDecimal, and BigDecimal.equals also compares scale, so 1.0 and 1.00 are
     * unequal; use compareTo, which returns 0 for that pair, when testing amounts for equality.
     */
    public BigDecimal getEngineeQuatity() {
        return engineeQuatity;
    }

    public void setEngineeQuatity(BigDecimal engineeQuatity) {
        this.engineeQuatity = engineeQuatity;
    }

    /**
     * The setters store each value as given with no rounding, range or null check, so negative or
     * null costs reach the database unchanged.
     */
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

    /**
     * Returns the stored comprehensive unit price as given; it is not the sum of the five unit
     * cost parts, and changing one part leaves it untouched, so callers must keep them consistent.
     */
    public BigDecimal getComprehensiveUnitPrice() {
        return comprehensiveUnitPrice;
    }

    public void setComprehensiveUnitPrice(BigDecimal comprehensiveUnitPrice) {
        this.comprehensiveUnitPrice = comprehensiveUnitPrice;
    }

    /**
     * Each total is a separate stored column, so changing a unit cost or the quantity does not
     * update it; a caller that changes 2 units at 50 into 3 units at 50 must also set the total
     * from 100 to 150.
     */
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

    /**
     * sumTotalPrice is likewise stored, not summed from the other totals, surcharges or tax when
     * read.
     */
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

    /**
     * The three reserved amounts map to reserved_1, reserved_2 and reserved_3; the annotation
     * supplies the underscore that the Java names omit.
     */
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

    /**
     * billState is an Integer that may be null, so unboxing it into an int throws
     * NullPointerException when no state has been stored.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * innercode is free text held as String; nothing here checks it for uniqueness or format.
     */
    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    /**
     * These accessors belong to subEngineeQuatity, declared just after engineeQuatity and mapped
     * to sub_enginee_quatity; they sit at the end of the class but behave like the other pairs.
     */
    public BigDecimal getSubEngineeQuatity() {
        return subEngineeQuatity;
    }

    public void setSubEngineeQuatity(BigDecimal subEngineeQuatity) {
        this.subEngineeQuatity = subEngineeQuatity;
    }
}
