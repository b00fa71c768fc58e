/*
 * Maps one detail row of table ejc_change_budgetmanage_consdrawbudgetdetail through MyBatis-Plus.
 * The row describes a subitem with its section, code, name, description and unit. It then holds
 * its quantity, per-unit cost parts, total cost parts, social security, housing, reserved, tax and
 * provisional amounts, all as BigDecimal. changeMid is the field named by pidName in the
 * @SubEntity annotation on ChangeconsdrawbudgetEntity's detail list. The class only stores values:
 * no field is computed from another, so any agreement between parts and totals must be in place
 * before the setters are called.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @ClassName ChangeconsdrawbudgetdetailEntity
 */
@TableName("ejc_change_budgetmanage_consdrawbudgetdetail")
public class ChangeconsdrawbudgetdetailEntity  extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "change_mid")
    private Long changeMid;

    /**
     * A nullable Long stored as given. This class never copies a value into it.
     */
    @TableField(value = "original_id")
    private Long  originalId;

    /**
     * A String here, matching the contrast analysis detail entity but not
     * ChangeconsdrawbudgetEntity, whose sort is a Long.
     */
    @TableField(value = "sort")
    private String sort;

    /**
     * section, subitemCode, subitemName and characterDescrip are text columns written unchanged.
     * The class applies no trimming, length limit or uniqueness check.
     */
    @TableField(value = "section")
    private String section;

    @TableField(value = "subitem_code")
    private String subitemCode;

    @TableField(value = "subitem_name")
    private String subitemName;

    @TableField(value = "character_descrip")
    private String characterDescrip;

    /**
     * The unit is free text and is not checked against the quantity or prices that follow.
     */
    @TableField(value = "estimate_unit")
    private String estimateUnit;
    //工程量
    @TableField(value = "enginee_quatity")
    private BigDecimal engineeQuatity;
    //综合单价人工费
    @TableField(value = "unit_labor_cost")
    private BigDecimal unitLaborCost;
    //综合单价材料费
    @TableField(value = "unit_material_cost")
    private BigDecimal unitMaterialCost;
    //综合单价机械费
    @TableField(value = "unit_machinery_cost")
    private BigDecimal unitMachineryCost;
    //综合单价企业管理费
    @TableField(value = "unit_business_manager_cost")
    private BigDecimal unitBusinessManagerCost;
    //综合单价利润
    @TableField(value = "unit_profit")
    private BigDecimal unitProfit;
    //综合单价
    @TableField(value = "comprehensive_unit_price")
    private BigDecimal comprehensiveUnitPrice;
    //合价人工费
    @TableField(value = "total_labor_cost")
    private BigDecimal totalLaborCost;
    //合价材料费
    @TableField(value = "total_material_cost")
    private BigDecimal totalMaterialCost;
    //合价机械费
    @TableField(value = "total_machinery_cost")
    private BigDecimal totalMachineryCost;
    //合价企业管理费
    @TableField(value = "total_business_manager_cost")
    private BigDecimal totalBusinessManagerCost;
    //合价利润
    @TableField(value = "total_profit")
    private BigDecimal totalProfit;
    //合价
    @TableField(value = "comprehensive_total_price")
    private BigDecimal comprehensiveTotalPrice;
    //合计
    @TableField(value = "sum_total_price")
    private BigDecimal sumTotalPrice;
    //社保金额
    @TableField(value = "social_security")
    private BigDecimal socialSecurity;
    //公积金
    @TableField(value = "housing")
    private BigDecimal housing;
    //预留1
    @TableField(value = "reserved_1")
    private BigDecimal reserved1;
    //预留2
    @TableField(value = "reserved_2")
    private BigDecimal reserved2;
    //预留3
    @TableField(value = "reserved_3")
    private BigDecimal reserved3;
    //税金
    @TableField(value = "tax")
    private BigDecimal tax;

    //暂估价
    @TableField(value = "provisional_estimate")
    private BigDecimal provisionalEstimate;

    /**
     * A boxed Integer, so it may be null. Unboxing it to int in that state throws
     * NullPointerException. It is separate from the header's billState, and nothing here copies
     * one to the other.
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * tid, tpid and innercode are strings stored as given, with no format rule in this class.
     */
    @TableField(value = "tid")
    private String tid;

    @TableField(value = "tpid")
    private String tpid;

    @TableField(value = "innercode")
    private String innercode;

    /**
     * Returns the stored changeMid, which is null until setChangeMid is called. The class does not
     * set it from the header.
     */
    public Long getChangeMid() {
        return changeMid;
    }

    public void setChangeMid(Long changeMid) {
        this.changeMid = changeMid;
    }

    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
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

    /**
     * Returns the stored quantity unchanged, possibly null. Nothing in this class multiplies it by
     * a unit price to fill any total field.
     */
    public BigDecimal getEngineeQuatity() {
        return engineeQuatity;
    }

    /**
     * BigDecimal keeps exact decimal digits, so a quantity such as 12.345 is stored without binary
     * rounding. Any rounding or scale limit comes from the database column, not from this setter.
     */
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

    /**
     * Stored independently of the five unit cost parts above. Changing one part through its setter
     * leaves this value as it was until it is set too.
     */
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

    /**
     * Like the unit price, this is not recomputed when a total cost part changes. Callers must set
     * each value explicitly.
     */
    public BigDecimal getComprehensiveTotalPrice() {
        return comprehensiveTotalPrice;
    }

    public void setComprehensiveTotalPrice(BigDecimal comprehensiveTotalPrice) {
        this.comprehensiveTotalPrice = comprehensiveTotalPrice;
    }

    /**
     * Held separately from comprehensiveTotalPrice, tax and the other amounts. Nothing in this
     * class links its value to theirs.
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
     * The three reserved columns are ordinary nullable BigDecimal fields, read and written in the
     * same way as the named amounts.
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

    /**
     * Compare tax amounts with compareTo, not equals. For example, new BigDecimal("3.50") and new
     * BigDecimal("3.5") are not equal under equals but compare as 0.
     */
    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    /**
     * Returns the provisional estimate as set, or null if it was never set. The header's
     * provisionalEstimateTotal is not updated from it here.
     */
    public BigDecimal getProvisionalEstimate() {
        return provisionalEstimate;
    }

    public void setProvisionalEstimate(BigDecimal provisionalEstimate) {
        this.provisionalEstimate = provisionalEstimate;
    }

    /**
     * Returns the row's own state, which may be null and may differ from the header's billState.
     */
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

    /**
     * Returns the stored innercode string as given. Like every other getter here, it does no
     * lookup or conversion.
     */
    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }
}
