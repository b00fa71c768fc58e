/*
 * Maps one row of ejc_record_budgetmanage_consdrawbudgetdetail, a detail line under
 * RecordconsdrawbudgetEntity, to a MyBatis-Plus entity. The Long recordMid is the field named as
 * pidName by the head entity's @SubEntity list. Each line stores its quantity, unit costs and
 * their totals, fee, tax and reserved amounts, state, text keys from another system and an
 * original id. Every accessor reads or writes one field directly, so no cost figure is derived
 * from another inside this class.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 备案工程量清单预算明细
 */
@TableName("ejc_record_budgetmanage_consdrawbudgetdetail")
public class RecordconsdrawbudgetdetailEntity extends BaseEntity {


    /**
     * Pinned at 1. Altering it breaks deserialization of lines serialized earlier, including those
     * carried inside a serialized head entity's list.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 备案施工图预算明细主表id
     */
    @TableField(value = "record_mid")
    private Long recordMid;

    /**
     * 序号
     */
    @TableField(value = "sort")
    private String sort;

    /**
     * 部位
     */
    @TableField(value = "section")
    private String section;


    /**
     * 分项编码
     */
    @TableField(value = "subitem_code")
    private String subitemCode;

    /**
     * 分项名称
     */
    @TableField(value = "subitem_name")
    private String subitemName;

    /**
     * 特征描述
     */
    @TableField(value = "character_descrip")
    private String characterDescrip;

    /**
     * 工程量计算单位
     */
    @TableField(value = "estimate_unit")
    private String estimateUnit;

    /**
     * 工程量
     */
    @TableField(value = "enginee_quatity")
    private BigDecimal engineeQuatity;

    /**
     * 单位人工费
     */
    @TableField(value = "unit_labor_cost")
    private BigDecimal unitLaborCost;

    /**
     * 单位材料费
     */
    @TableField(value = "unit_material_cost")
    private BigDecimal unitMaterialCost;

    /**
     * 单位机械费
     */
    @TableField(value = "unit_machinery_cost")
    private BigDecimal unitMachineryCost;

    /**
     * 单位管理费
     */
    @TableField(value = "unit_business_manager_cost")
    private BigDecimal unitBusinessManagerCost;

    /**
     * 单位利润
     */
    @TableField(value = "unit_profit")
    private BigDecimal unitProfit;

    /**
     * 综合单价
     */
    @TableField(value = "comprehensive_unit_price")
    private BigDecimal comprehensiveUnitPrice;

    /**
     * 合价人工费
     */
    @TableField(value = "total_labor_cost")
    private BigDecimal totalLaborCost;

    /**
     * 合价材料费
     */
    @TableField(value = "total_material_cost")
    private BigDecimal totalMaterialCost;

    /**
     * 合价机械费
     */
    @TableField(value = "total_machinery_cost")
    private BigDecimal totalMachineryCost;

    /**
     * 合价管理费
     */
    @TableField(value = "total_business_manager_cost")
    private BigDecimal totalBusinessManagerCost;

    /**
     * 合价利润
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
     * 社会保险费
     */
    @TableField(value = "social_security")
    private BigDecimal socialSecurity;


    /**
     * 公积金
     */
    @TableField(value = "housing")
    private BigDecimal housing;


    /**
     * 预留
     */
    @TableField(value = "reserved_1")
    private BigDecimal reserved1;

    /**
     * 预留
     */
    @TableField(value = "reserved_2")
    private BigDecimal reserved2;

    /**
     * 预留
     */
    @TableField(value = "reserved_3")
    private BigDecimal reserved3;

    /**
     * 税金
     */
    @TableField(value = "tax")
    private BigDecimal tax;

    /**
     * 暂估价
     */
    @TableField(value = "provisional_estimate")
    private BigDecimal provisionalEstimate;

    /**
     * 状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     *Table record id in other system(erp)
     */
    @TableField(value = "tid")
    private String tid;

    /**
     * parent's pid(erp)
     */
    @TableField(value = "tpid")
    private String tpid;

    /**
     * innercode(erp)
     */
    @TableField(value = "innercode")
    private String innercode;
    /**
     *原始数据id
     */
    @TableField(value = "original_id")
    private Long originalId;

    /**
     * Null until set. This value is the only link from a line to its head row in this class.
     */
    public Long getRecordMid() {
        return recordMid;
    }

    public void setRecordMid(Long recordMid) {
        this.recordMid = recordMid;
    }

    /**
     * Text, unlike the head entity's Long sort, so ordering on it is lexicographic: "10" comes
     * before "2".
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

    /**
     * subitemCode and subitemName are separate columns. Setting the code does not look up or
     * change the name.
     */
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
     * Quantity is stored as given, and the totals are not multiplied out from it. For quantity 3
     * and unitLaborCost 40, totalLaborCost keeps whatever was set rather than becoming 120.
     */
    public BigDecimal getEngineeQuatity() {
        return engineeQuatity;
    }

    public void setEngineeQuatity(BigDecimal engineeQuatity) {
        this.engineeQuatity = engineeQuatity;
    }

    /**
     * BigDecimal keeps its scale: 40.0 and 40.00 differ under equals but match under compareTo.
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
     * Stored in its own column. It is not summed from the five unit cost fields, so changing
     * unitProfit leaves it unchanged.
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
     * comprehensive_total_price and sum_total_price are two separate columns with no link in code
     * between them.
     */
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

    /**
     * Stored alone. Neither socialSecurity nor housing is added into tax or sumTotalPrice by this
     * class.
     */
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

    /**
     * Line tax is not summed into the head entity's taxTotal here; the two are written
     * independently.
     */
    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    /**
     * Likewise independent of the head entity's provisionalEstimateTotal.
     */
    public BigDecimal getProvisionalEstimate() {
        return provisionalEstimate;
    }

    public void setProvisionalEstimate(BigDecimal provisionalEstimate) {
        this.provisionalEstimate = provisionalEstimate;
    }

    /**
     * Each line keeps its own billState, and setting the head entity's state does not change its
     * lines.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * tid, tpid and innercode are text. Comparing them with the Long recordMid or originalId needs
     * an explicit conversion.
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

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    /**
     * Returns null when original_id is null, so unboxing the result to long throws
     * NullPointerException.
     */
    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }
}
