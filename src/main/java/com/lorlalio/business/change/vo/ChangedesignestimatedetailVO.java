/*
 * Carries one row of a design estimate as a plain bean: a name and codes as Strings, and cost
 * figures such as labor, material, machinery, measures, fees and tax as BigDecimal amounts. Each
 * instance field except children starts null, and all accessors only store or return their field,
 * so budgeTotal and the other totals are never derived from their parts here. Rows nest through
 * children, a list of the same type, letting a caller build and walk a tree. Besides tid and tpid
 * it carries sonItemCode and sonItemName, which are plain strings with no link to children
 * enforced by the class.
 */
package com.lorlalio.business.change.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChangedesignestimatedetailVO extends BaseVO {

    /**
     * Constant serialization version that does not change as fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, null until set; compare with equals rather than ==, which only matches cached
     * values from -128 to 127.
     */
    private Long changeMid;
    /**
     *对应原合同id
     */
    private Long originalId;

    /**
     * A String, so sorting by it is character-wise: "10" precedes "2".
     */
    private String sort;

    private String name;

    private BigDecimal projectCost;

    /**
     * No scale or range is enforced; 0.25 and 25 are both accepted, so producers and consumers
     * must agree on how a share is written.
     */
    private BigDecimal costPercent;

    private BigDecimal projectScale;

    /**
     * Not computed from projectCost and projectScale; if a caller derives it, 900 over a scale of
     * 7 does not terminate in decimal, so BigDecimal.divide needs a scale and RoundingMode there
     * or it throws ArithmeticException.
     */
    private BigDecimal unitCost;

    /**
     * No setter touches it: updating laborCost, materialCost or any other figure leaves this value
     * as it was.
     */
    private BigDecimal budgeTotal;

    private BigDecimal laborCost;

    private BigDecimal materialCost;

    private BigDecimal machineryCost;

    private BigDecimal businessManagerCost;

    private BigDecimal profit;

    private BigDecimal measureItemsTotal;

    private BigDecimal safeCivilizedConstructionCost;

    private BigDecimal transportConsumeCost;

    private BigDecimal scatteredExpenseseTotal;

    private BigDecimal feesTotal;

    private BigDecimal taxTotal;

    /**
     * Boxed Integer; null when never set, and unboxing it then throws NullPointerException.
     */
    private Integer billState;

    private String code;

    private String tid;

    private String tpid;

    private String sonItemCode;

    private String sonItemName;

    private String innercode;

    /**
     * Text that no method in this class writes; null unless a caller sets it.
     */
    private String errorMsg;

    /**
     * Empty ArrayList by default so a new row has zero children instead of null.
     */
    private List<ChangedesignestimatedetailVO> children = new ArrayList<>();

    public List<ChangedesignestimatedetailVO> getChildren() {
        // The live list is returned, so edits through it change this row's children.
        return children;
    }

    public void setChildren(List<ChangedesignestimatedetailVO> children) {
        // Keeps the caller's reference; null here makes getChildren return null.
        this.children = children;
    }

    public Long getChangeMid() {
        return changeMid;
    }

    public void setChangeMid(Long changeMid) {
        this.changeMid = changeMid;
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
     * 设置 名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取 名称
     */
    public String getName() {
        return this.name;
    }

    /**
     * 设置 费用
     */
    public void setProjectCost(BigDecimal projectCost) {
        this.projectCost = projectCost;
    }

    /**
     * 获取 费用
     */
    public BigDecimal getProjectCost() {
        return this.projectCost;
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
     * 设置 合计
     */
    public void setBudgeTotal(BigDecimal budgeTotal) {
        this.budgeTotal = budgeTotal;
    }

    /**
     * 获取 合计
     */
    public BigDecimal getBudgeTotal() {
        return this.budgeTotal;
    }

    /**
     * 设置 人工费
     */
    public void setLaborCost(BigDecimal laborCost) {
        this.laborCost = laborCost;
    }

    /**
     * 获取 人工费
     */
    public BigDecimal getLaborCost() {
        return this.laborCost;
    }

    /**
     * 设置 材料费
     */
    public void setMaterialCost(BigDecimal materialCost) {
        this.materialCost = materialCost;
    }

    /**
     * 获取 材料费
     */
    public BigDecimal getMaterialCost() {
        return this.materialCost;
    }

    /**
     * 设置 机械费
     */
    public void setMachineryCost(BigDecimal machineryCost) {
        this.machineryCost = machineryCost;
    }

    /**
     * 获取 机械费
     */
    public BigDecimal getMachineryCost() {
        return this.machineryCost;
    }

    /**
     * 设置 管理费
     */
    public void setBusinessManagerCost(BigDecimal businessManagerCost) {
        this.businessManagerCost = businessManagerCost;
    }

    /**
     * 获取 管理费
     */
    public BigDecimal getBusinessManagerCost() {
        return this.businessManagerCost;
    }

    /**
     * 设置 利润
     */
    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    /**
     * 获取 利润
     */
    public BigDecimal getProfit() {
        return this.profit;
    }

    /**
     * 设置 措施项目费
     */
    public void setMeasureItemsTotal(BigDecimal measureItemsTotal) {
        this.measureItemsTotal = measureItemsTotal;
    }

    /**
     * 获取 措施项目费
     */
    public BigDecimal getMeasureItemsTotal() {
        return this.measureItemsTotal;
    }

    /**
     * 设置 安全文明施工费
     */
    public void setSafeCivilizedConstructionCost(BigDecimal safeCivilizedConstructionCost) {
        this.safeCivilizedConstructionCost = safeCivilizedConstructionCost;
    }

    /**
     * 获取 安全文明施工费
     */
    public BigDecimal getSafeCivilizedConstructionCost() {
        return this.safeCivilizedConstructionCost;
    }

    /**
     * 设置 运输辅助费
     */
    public void setTransportConsumeCost(BigDecimal transportConsumeCost) {
        this.transportConsumeCost = transportConsumeCost;
    }

    /**
     * 获取 运输辅助费
     */
    public BigDecimal getTransportConsumeCost() {
        return this.transportConsumeCost;
    }

    /**
     * 设置 零星费用
     */
    public void setScatteredExpenseseTotal(BigDecimal scatteredExpenseseTotal) {
        this.scatteredExpenseseTotal = scatteredExpenseseTotal;
    }

    /**
     * 获取 零星费用
     */
    public BigDecimal getScatteredExpenseseTotal() {
        return this.scatteredExpenseseTotal;
    }

    /**
     * 设置 规费
     */
    public void setFeesTotal(BigDecimal feesTotal) {
        this.feesTotal = feesTotal;
    }

    /**
     * 获取 规费
     */
    public BigDecimal getFeesTotal() {
        return this.feesTotal;
    }

    /**
     * 设置 税金
     */
    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }

    /**
     * 获取 税金
     */
    public BigDecimal getTaxTotal() {
        return this.taxTotal;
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


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getSonItemCode() {
        return sonItemCode;
    }

    public void setSonItemCode(String sonItemCode) {
        this.sonItemCode = sonItemCode;
    }

    public String getSonItemName() {
        return sonItemName;
    }

    public void setSonItemName(String sonItemName) {
        this.sonItemName = sonItemName;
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

    /**
     * Returns null for rows whose originalId was never set, so check for null before unboxing or
     * comparing.
     */
    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }
}
