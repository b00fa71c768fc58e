/*
 * Carries one budget detail row as a plain bean. Labels and codes are Strings, every money and
 * quantity figure is a BigDecimal, and ids and a state are Long and Integer. Each instance field
 * except children starts null, each setter stores its argument unchanged and each getter hands
 * back the stored reference, so nothing is computed, rounded or checked inside the class. Rows
 * nest through children, a list of the same type, so a caller can build a tree under one root and
 * walk it recursively. Amounts such as totals are independent fields, and keeping them consistent
 * with other figures is up to whoever fills the object.
 */
package com.lorlalio.business.change.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChangeconsdrawbudgetdetailVO extends BaseVO {

    /**
     * Fixed so the serialization version does not change when fields are added or removed; Java
     * derives its own value from the class shape only when this constant is absent.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, null until set; compare two ids with equals, because == on Long only matches
     * reliably for values between -128 and 127 that come from the boxing cache.
     */
    private Long changeMid;
    /**
     *对应原合同id
     */
    private Long originalId;

    /**
     * Kept as a String, so any ordering done by comparing this value goes character by character:
     * "10" sorts before "2", and "02" before "1".
     */
    private String sort;

    /**
     * tid and tpid are opaque strings here; the class neither parses nor links them, so any
     * relation between one row's tpid and another row's tid, and the children list, must be kept
     * in step by the code that builds the tree.
     */
    private String tid;

    private String tpid;

    private String section;

    private String subitemCode;

    private String subitemName;

    private String characterDescrip;

    private String estimateUnit;

    /**
     * BigDecimal keeps the exact digits it is given, but equals also compares scale: 1.5 and 1.50
     * are not equal, while compareTo returns 0 for them, so use compareTo when checking amounts or
     * quantities in this class.
     */
    private BigDecimal engineeQuatity;

    /**
     * The unit fields and the total fields are stored separately; setting engineeQuatity or a unit
     * figure updates no total, so with a quantity of 4 and a unit labor cost of 12.50
     * totalLaborCost stays whatever was last set, not 50.00.
     */
    private BigDecimal unitLaborCost;

    private BigDecimal unitMaterialCost;

    private BigDecimal unitMachineryCost;

    private BigDecimal unitBusinessManagerCost;

    private BigDecimal unitProfit;

    private BigDecimal comprehensiveUnitPrice;

    private BigDecimal totalLaborCost;

    private BigDecimal totalMaterialCost;

    private BigDecimal totalMachineryCost;

    private BigDecimal totalBusinessManagerCost;

    private BigDecimal totalProfit;

    private BigDecimal comprehensiveTotalPrice;

    /**
     * Like every amount here it may be null; summing across rows with BigDecimal.add throws
     * NullPointerException on a null operand, so handle missing values before adding.
     */
    private BigDecimal sumTotalPrice;

    private BigDecimal socialSecurity;

    private BigDecimal housing;

    /**
     * Three reserved amounts with no behavior of their own in this class; they are carried like
     * the other figures and stay null unless set.
     */
    private BigDecimal reserved1;

    private BigDecimal reserved2;

    private BigDecimal reserved3;

    private BigDecimal tax;

    private BigDecimal provisionalEstimate;

    /**
     * Boxed Integer, null until set; unboxing it to an int, for example in a switch or an ==
     * against a literal, throws NullPointerException when it was never set.
     */
    private Integer billState;

    private String innercode;

    /**
     * Free text carried with the row; no method in this class writes it, so it is null unless a
     * caller sets it.
     */
    private String errorMsg;

    /**
     * Initialized to an empty ArrayList so a freshly built row reports no children instead of null
     * and children can be appended straight away.
     */
    private List<ChangeconsdrawbudgetdetailVO> children = new ArrayList<>();

    public List<ChangeconsdrawbudgetdetailVO> getChildren() {
        // Returns the live list, not a copy: adding to or removing from the result changes this
        // row's children directly.
        return children;
    }

    public void setChildren(List<ChangeconsdrawbudgetdetailVO> children) {
        // Stores the caller's list reference as is, so later changes to that list show up here;
        // passing null replaces the empty default and makes getChildren return null.
        this.children = children;
    }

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

    /**
     * 设置 序号
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * 获取 序号
     */
    public String getSort() {
        return this.sort;
    }

    /**
     * 设置 章
     */
    public void setSection(String section) {
        this.section = section;
    }

    /**
     * 获取 章
     */
    public String getSection() {
        return this.section;
    }

    /**
     * 设置 子目编号
     */
    public void setSubitemCode(String subitemCode) {
        this.subitemCode = subitemCode;
    }

    /**
     * 获取 子目编号
     */
    public String getSubitemCode() {
        return this.subitemCode;
    }

    /**
     * 设置 子目名称
     */
    public void setSubitemName(String subitemName) {
        this.subitemName = subitemName;
    }

    /**
     * 获取 子目名称
     */
    public String getSubitemName() {
        return this.subitemName;
    }

    /**
     * 设置 特征描述
     */
    public void setCharacterDescrip(String characterDescrip) {
        this.characterDescrip = characterDescrip;
    }

    /**
     * 获取 特征描述
     */
    public String getCharacterDescrip() {
        return this.characterDescrip;
    }

    /**
     * 设置 计量单位
     */
    public void setEstimateUnit(String estimateUnit) {
        this.estimateUnit = estimateUnit;
    }

    /**
     * 获取 计量单位
     */
    public String getEstimateUnit() {
        return this.estimateUnit;
    }

    /**
     * 设置 工程量
     */
    public void setEngineeQuatity(BigDecimal engineeQuatity) {
        this.engineeQuatity = engineeQuatity;
    }

    /**
     * 获取 工程量
     */
    public BigDecimal getEngineeQuatity() {
        return this.engineeQuatity;
    }

    /**
     * 设置 综合单价（人工费）
     */
    public void setUnitLaborCost(BigDecimal unitLaborCost) {
        this.unitLaborCost = unitLaborCost;
    }

    /**
     * 获取 综合单价（人工费）
     */
    public BigDecimal getUnitLaborCost() {
        return this.unitLaborCost;
    }

    /**
     * 设置 综合单价（材料费）
     */
    public void setUnitMaterialCost(BigDecimal unitMaterialCost) {
        this.unitMaterialCost = unitMaterialCost;
    }

    /**
     * 获取 综合单价（材料费）
     */
    public BigDecimal getUnitMaterialCost() {
        return this.unitMaterialCost;
    }

    /**
     * 设置 综合单价（机械费）
     */
    public void setUnitMachineryCost(BigDecimal unitMachineryCost) {
        this.unitMachineryCost = unitMachineryCost;
    }

    /**
     * 获取 综合单价（机械费）
     */
    public BigDecimal getUnitMachineryCost() {
        return this.unitMachineryCost;
    }

    /**
     * 设置 综合单价（管理费）
     */
    public void setUnitBusinessManagerCost(BigDecimal unitBusinessManagerCost) {
        this.unitBusinessManagerCost = unitBusinessManagerCost;
    }

    /**
     * 获取 综合单价（管理费）
     */
    public BigDecimal getUnitBusinessManagerCost() {
        return this.unitBusinessManagerCost;
    }

    /**
     * 设置 综合单价（利润）
     */
    public void setUnitProfit(BigDecimal unitProfit) {
        this.unitProfit = unitProfit;
    }

    /**
     * 获取 综合单价（利润）
     */
    public BigDecimal getUnitProfit() {
        return this.unitProfit;
    }

    /**
     * 设置 综合单价（综合单价）
     */
    public void setComprehensiveUnitPrice(BigDecimal comprehensiveUnitPrice) {
        this.comprehensiveUnitPrice = comprehensiveUnitPrice;
    }

    /**
     * 获取 综合单价（综合单价）
     */
    public BigDecimal getComprehensiveUnitPrice() {
        return this.comprehensiveUnitPrice;
    }

    /**
     * 设置 合价（人工费）
     */
    public void setTotalLaborCost(BigDecimal totalLaborCost) {
        this.totalLaborCost = totalLaborCost;
    }

    /**
     * 获取 合价（人工费）
     */
    public BigDecimal getTotalLaborCost() {
        return this.totalLaborCost;
    }

    /**
     * 设置 合价（材料费）
     */
    public void setTotalMaterialCost(BigDecimal totalMaterialCost) {
        this.totalMaterialCost = totalMaterialCost;
    }

    /**
     * 获取 合价（材料费）
     */
    public BigDecimal getTotalMaterialCost() {
        return this.totalMaterialCost;
    }

    /**
     * 设置 合价（机械费）
     */
    public void setTotalMachineryCost(BigDecimal totalMachineryCost) {
        this.totalMachineryCost = totalMachineryCost;
    }

    /**
     * 获取 合价（机械费）
     */
    public BigDecimal getTotalMachineryCost() {
        return this.totalMachineryCost;
    }

    /**
     * 设置 合价（管理费）
     */
    public void setTotalBusinessManagerCost(BigDecimal totalBusinessManagerCost) {
        this.totalBusinessManagerCost = totalBusinessManagerCost;
    }

    /**
     * 获取 合价（管理费）
     */
    public BigDecimal getTotalBusinessManagerCost() {
        return this.totalBusinessManagerCost;
    }

    /**
     * 设置 合价（利润）
     */
    public void setTotalProfit(BigDecimal totalProfit) {
        this.totalProfit = totalProfit;
    }

    /**
     * 获取 合价（利润）
     */
    public BigDecimal getTotalProfit() {
        return this.totalProfit;
    }

    /**
     * 设置 合价（综合合价）
     */
    public void setComprehensiveTotalPrice(BigDecimal comprehensiveTotalPrice) {
        this.comprehensiveTotalPrice = comprehensiveTotalPrice;
    }

    /**
     * 获取 合价（综合合价）
     */
    public BigDecimal getComprehensiveTotalPrice() {
        return this.comprehensiveTotalPrice;
    }

    /**
     * 设置 合价（总合价）
     */
    public void setSumTotalPrice(BigDecimal sumTotalPrice) {
        this.sumTotalPrice = sumTotalPrice;
    }

    /**
     * 获取 合价（总合价）
     */
    public BigDecimal getSumTotalPrice() {
        return this.sumTotalPrice;
    }

    /**
     * 设置 甲供材/设备费（社会保障费）
     */
    public void setSocialSecurity(BigDecimal socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    /**
     * 获取 甲供材/设备费（社会保障费）
     */
    public BigDecimal getSocialSecurity() {
        return this.socialSecurity;
    }

    /**
     * 设置 甲供材/设备费（住房公积金）
     */
    public void setHousing(BigDecimal housing) {
        this.housing = housing;
    }

    /**
     * 获取 甲供材/设备费（住房公积金）
     */
    public BigDecimal getHousing() {
        return this.housing;
    }

    /**
     * 设置 预留1
     */
    public void setReserved1(BigDecimal reserved1) {
        this.reserved1 = reserved1;
    }

    /**
     * 获取 预留1
     */
    public BigDecimal getReserved1() {
        return this.reserved1;
    }

    /**
     * 设置 预留2
     */
    public void setReserved2(BigDecimal reserved2) {
        this.reserved2 = reserved2;
    }

    /**
     * 获取 预留2
     */
    public BigDecimal getReserved2() {
        return this.reserved2;
    }

    /**
     * 设置 预留3
     */
    public void setReserved3(BigDecimal reserved3) {
        this.reserved3 = reserved3;
    }

    /**
     * 获取 预留3
     */
    public BigDecimal getReserved3() {
        return this.reserved3;
    }

    /**
     * 设置 增值税
     */
    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    /**
     * 获取 增值税
     */
    public BigDecimal getTax() {
        return this.tax;
    }

    /**
     * 设置 暂估价
     */
    public void setProvisionalEstimate(BigDecimal provisionalEstimate) {
        this.provisionalEstimate = provisionalEstimate;
    }

    /**
     * 获取 暂估价
     */
    public BigDecimal getProvisionalEstimate() {
        return this.provisionalEstimate;
    }

    /**
     * 设置 单据状态
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * 获取 单据状态
     */
    public Integer getBillState() {
        return this.billState;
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

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
