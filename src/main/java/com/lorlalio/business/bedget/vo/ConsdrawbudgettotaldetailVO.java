/*
 * Holds one row of a construction-drawing budget summary tree as plain data. Each row has sort and
 * code text, names, a project cost, a unit cost breakdown, a subtotal, fees, tax, percentage and
 * per-square-metre figures, a bill code and state, and an error message. Rows nest through the
 * children list. Every figure is stored exactly as set, so shares, per-area values and subtotals
 * must be worked out by the code that builds the rows.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 施工图预算汇总明细实体类
 */
public class ConsdrawbudgettotaldetailVO extends BaseVO {
    /**
     * Fixes the serialization version identifier, so changing it makes previously serialized rows
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    private Long mid;
    /**
     * 序号
     */
    private String sort;
    /**
     * 编码
     */
    private String code;
    /**
     * 分项编码
     */
    private String subitemCode;
    /**
     * 项目工程或费用名称
     */
    private String section;
    /**
     * 项目单位名称
     */
    private String projectUnitName;
    /**
     * 项目工程或费用金额
     */
    private BigDecimal projectCost;
    /**
     * 单位 - 人工机械费
     */
    private BigDecimal unitLaborCost;
    /**
     * 单位 - 材料费
     */
    private BigDecimal unitMaterialCost;
    /**
     * 单位 - 机械费
     */
    private BigDecimal unitMachineryCost;
    /**
     * 单位 - 公司管理费
     */
    private BigDecimal unitBusinessManagerCost;
    /**
     * 单位 - 利润
     */
    private BigDecimal unitProfit;
    /**
     * 分部分项小计
     */
    private BigDecimal itemsSubTotal;
    /**
     * 措施费用
     */
    private BigDecimal fees;
    /**
     * 税金
     */
    private BigDecimal tax;
    /**
     * 单方措施费用
     */
    private BigDecimal unilateralMeasuresCost;
    /**
     * 其中：政府规费
     */
    private BigDecimal garbageConsumption;
    /**
     * 其他项目
     */
    private BigDecimal otherItems;
    /**
     * 占项目、规费综合合计（%）
     */
    private BigDecimal costPercent;
    /**
     * 占项目、规费综合合计（元/㎡）
     */
    private BigDecimal projectScale;
    /**
     * 估算单方造价（元 / ㎡）
     */
    private BigDecimal unitCost;
    /**
     * 单据状态  0-待编辑，1-生效，2-流程中
     */
    private Integer billState;

    /**
     * Returns the live list, not a copy, so callers that modify it edit this row's subtree
     * directly. The accessors come before the field they use, which Java permits.
     */
    public List<ConsdrawbudgettotaldetailVO> getChildren() {
        return children;
    }

    public void setChildren(List<ConsdrawbudgettotaldetailVO> children) {
        this.children = children;
    }

    /**
     * Initialised empty so a new row can take children without a null check. setChildren can still
     * replace it with null.
     */
    private List<ConsdrawbudgettotaldetailVO> children = new ArrayList<>();

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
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

    public String getSubitemCode() {
        return subitemCode;
    }

    public void setSubitemCode(String subitemCode) {
        this.subitemCode = subitemCode;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getProjectUnitName() {
        return projectUnitName;
    }

    public void setProjectUnitName(String projectUnitName) {
        this.projectUnitName = projectUnitName;
    }

    /**
     * Null until set, as is every BigDecimal here. Adding it into a running total without a null
     * check throws NullPointerException.
     */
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

    /**
     * Not derived from the unit cost fields. With a unitLaborCost of 100 and the other components
     * null, this stays null until a caller sets it.
     */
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

    /**
     * Stored as given, with no scaling or rounding. Whether a caller puts 12.5 or 0.125 here is
     * decided outside this class.
     */
    public BigDecimal getCostPercent() {
        return costPercent;
    }

    public void setCostPercent(BigDecimal costPercent) {
        this.costPercent = costPercent;
    }

    /**
     * Like costPercent and unitCost, this is a stored figure. Nothing divides by an area here, so
     * a zero or missing area never reaches this class.
     */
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

    /**
     * The billCode field is declared after these accessors, which has no effect in Java.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * An Integer that is null on a fresh row. Nothing here restricts it to the three listed codes,
     * and unboxing null throws.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    private String billCode;

    /**
     * Kept as a String, unlike the Long mid. Nothing in this class links it to tpid or to the
     * children list.
     */
    private String tid;

    /**
     * 定额数据父节点ID
     */
    private String tpid;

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

    private String innercode;

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    //错误信息
    private String errorMsg;

    /**
     * Stays null unless a caller sets it. This class never writes a message itself.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
