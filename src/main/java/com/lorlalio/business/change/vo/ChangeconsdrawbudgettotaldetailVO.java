/*
 * Carries one row of a budget total breakdown as a plain bean, pairing codes and names as Strings
 * with BigDecimal amounts, percentages and scale figures. Each instance field except children
 * starts null, and every accessor only stores or returns its field, so no total, percentage or
 * unit cost is derived here. Rows form a tree through children, a list of the same type. It shares
 * changeMid, originalId, sort, tid, tpid, innercode, errorMsg and billState with the budget detail
 * row, with identical types, so code moving data between the two can copy those fields one to one.
 */
package com.lorlalio.business.change.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChangeconsdrawbudgettotaldetailVO extends BaseVO {

    /**
     * Constant serialization version; it stays 1 whatever fields are added or removed, so it does
     * not change with the class shape.
     */
    private static final long serialVersionUID = 1L;

    private Long changeMid;
    /**
     *对应原合同id
     */
    private Long originalId;

    /**
     * A String, so any ordering by this value is character-wise: "10" comes before "9".
     */
    private String sort;

    private String code;

    private String section;

    private String subitemCode;

    private String projectUnitName;

    private BigDecimal projectCost;

    private BigDecimal unitLaborCost;

    private BigDecimal unitMaterialCost;

    private BigDecimal unitMachineryCost;

    private BigDecimal unitBusinessManagerCost;

    private BigDecimal unitProfit;

    /**
     * Stored, not summed: changing any unit figure, fees or tax leaves it as last set.
     */
    private BigDecimal itemsSubTotal;

    private BigDecimal fees;

    private BigDecimal tax;

    private BigDecimal unilateralMeasuresCost;

    private BigDecimal garbageConsumption;

    private BigDecimal otherItems;

    /**
     * Stored as given with no scale or range enforced; nothing here fixes whether a quarter is
     * held as 0.25 or 25, so readers and writers of this field must agree on one form.
     */
    private BigDecimal costPercent;

    private BigDecimal projectScale;

    /**
     * Held independently of projectCost and projectScale: with a cost of 1000 and a scale of 40
     * the class does not fill in 25, and dividing those yourself needs a MathContext or
     * RoundingMode, since BigDecimal.divide throws ArithmeticException on a non-terminating result
     * such as 1000 / 3.
     */
    private BigDecimal unitCost;

    /**
     * A String, unlike the numeric ids changeMid and originalId, so compare it with equals and
     * expect null when unset.
     */
    private String billCode;

    /**
     * Boxed Integer that is null until set; unboxing it unchecked throws NullPointerException.
     */
    private Integer billState;

    private String tid;

    private String tpid;

    private String innercode;

    /**
     * Plain text that no method here fills; it stays null unless a caller sets it.
     */
    private String errorMsg;

    /**
     * Starts as an empty ArrayList so a new row reports zero children rather than null.
     */
    private List<ChangeconsdrawbudgettotaldetailVO> children = new ArrayList<>();

    public List<ChangeconsdrawbudgettotaldetailVO> getChildren() {
        // Hands out the live list, so changes made through the result alter this row's children.
        return children;
    }

    public void setChildren(List<ChangeconsdrawbudgettotaldetailVO> children) {
        // Keeps the given reference without copying; a null argument replaces the empty default,
        // after which getChildren returns null.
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
     * 设置 编码
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 获取 编码
     */
    public String getCode() {
        return this.code;
    }

    /**
     * 设置 编号
     */
    public void setSubitemCode(String subitemCode) {
        this.subitemCode = subitemCode;
    }

    /**
     * 获取 编号
     */
    public String getSubitemCode() {
        return this.subitemCode;
    }

    /**
     * 设置 名称
     */
    public void setSection(String section) {
        this.section = section;
    }

    /**
     * 获取 名称
     */
    public String getSection() {
        return this.section;
    }

    /**
     * 设置 项目/专业名称
     */
    public void setProjectUnitName(String projectUnitName) {
        this.projectUnitName = projectUnitName;
    }

    /**
     * 获取 项目/专业名称
     */
    public String getProjectUnitName() {
        return this.projectUnitName;
    }

    /**
     * 设置 项目/专业金额
     */
    public void setProjectCost(BigDecimal projectCost) {
        this.projectCost = projectCost;
    }

    /**
     * 获取 项目/专业金额
     */
    public BigDecimal getProjectCost() {
        return this.projectCost;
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

    /**
     * 设置 合计
     */
    public void setItemsSubTotal(BigDecimal itemsSubTotal) {
        this.itemsSubTotal = itemsSubTotal;
    }

    /**
     * 获取 合计
     */
    public BigDecimal getItemsSubTotal() {
        return this.itemsSubTotal;
    }

    public BigDecimal getUnitProfit() {
        return unitProfit;
    }

    public void setUnitProfit(BigDecimal unitProfit) {
        this.unitProfit = unitProfit;
    }

    /*
      设置 规费
     */
    public void setFees(BigDecimal fees) {
        this.fees = fees;
    }

    /**
     * 获取 规费
     */
    public BigDecimal getFees() {
        return this.fees;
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
     * 设置 单边计措施费
     */
    public void setUnilateralMeasuresCost(BigDecimal unilateralMeasuresCost) {
        this.unilateralMeasuresCost = unilateralMeasuresCost;
    }

    /**
     * 获取 单边计措施费
     */
    public BigDecimal getUnilateralMeasuresCost() {
        return this.unilateralMeasuresCost;
    }

    /**
     * 设置 建筑垃圾处理费
     */
    public void setGarbageConsumption(BigDecimal garbageConsumption) {
        this.garbageConsumption = garbageConsumption;
    }

    /**
     * 获取 建筑垃圾处理费
     */
    public BigDecimal getGarbageConsumption() {
        return this.garbageConsumption;
    }

    /**
     * 设置 其他项
     */
    public void setOtherItems(BigDecimal otherItems) {
        this.otherItems = otherItems;
    }

    /**
     * 获取 其他项
     */
    public BigDecimal getOtherItems() {
        return this.otherItems;
    }

    /**
     * 设置 造价占比
     */
    public void setCostPercent(BigDecimal costPercent) {
        this.costPercent = costPercent;
    }

    /**
     * 获取 造价占比
     */
    public BigDecimal getCostPercent() {
        return this.costPercent;
    }

    /**
     * 设置 工程规模
     */
    public void setProjectScale(BigDecimal projectScale) {
        this.projectScale = projectScale;
    }

    /**
     * 获取 工程规模
     */
    public BigDecimal getProjectScale() {
        return this.projectScale;
    }

    /**
     * 设置 单位造价
     */
    public void setUnitCost(BigDecimal unitCost) {
        this.unitCost = unitCost;
    }

    /**
     * 获取 单位造价
     */
    public BigDecimal getUnitCost() {
        return this.unitCost;
    }

    /**
     * 设置 单据id
     */
    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * 获取 单据id
     */
    public String getBillCode() {
        return this.billCode;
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
