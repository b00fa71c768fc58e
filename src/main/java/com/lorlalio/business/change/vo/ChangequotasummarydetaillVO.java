/*
 * Carries one row of a cost summary for a change. The row holds the part name and its cost with
 * labor, material, mechanical and management shares, plus profit, item and measure totals, other
 * items, fees, tax, cost ratio, scale, unit cost and a memo. Rows nest through the tid and tpid
 * text ids and through a children list of the same type, which starts empty. Every accessor reads
 * or writes one field as given, so none of the totals or ratios is worked out here.
 */
package com.lorlalio.business.change.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChangequotasummarydetaillVO extends BaseVO {

    /**
     * Fixed so that serialized rows stay readable across field changes, with any added field left
     * null.
     */
    private static final long serialVersionUID = 1L;
    //主表id
    private Long mid;
    //原始行id
    private Long originalId;
    //序号
    private String sort;
    //分部分项工程名称
    private String unitProjectName;
    //分部分项工程（元）
    private BigDecimal projectCost;
    //其中人工费（元）
    private BigDecimal laborCost;
    //其中材料费（元）
    private BigDecimal materialCost;
    //其中机械费（元）
    private BigDecimal mechanicalCost;
    //其中管理费（元）
    private BigDecimal managementCost;
    //利润（元）
    private BigDecimal profit;
    //部分项合计（元）
    private BigDecimal partialItemTotal;
    //其中暂估价（元）
    private BigDecimal amongThenl;
    //措施项合计（元）
    private BigDecimal measuresTotal;
    //其他项目（元）
    private BigDecimal otherItems;
    //规费（元）
    private BigDecimal fees;
    //税金（元）
    private BigDecimal tax;
    //费用比率%
    private BigDecimal costRation;
    //比例%
    private BigDecimal scale;
    //单位造价（元/m²）
    private BigDecimal unitCost;
    //备注
    private String memo;
    //tid
    private String tid;
    //tpid
    private String tpid;
    //工程数量单位
    private String measuringUnit;

    /**
     * New rows start with an empty list. getChildren hands back that same list, so callers append
     * children to it directly, while setChildren may install null or a list the caller still
     * holds.
     */
    private List<ChangequotasummarydetaillVO> children = new ArrayList<>();

    public List<ChangequotasummarydetaillVO> getChildren() {
        return children;
    }

    public void setChildren(List<ChangequotasummarydetaillVO> children) {
        this.children = children;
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

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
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

    public String getUnitProjectName() {
        return unitProjectName;
    }

    public void setUnitProjectName(String unitProjectName) {
        this.unitProjectName = unitProjectName;
    }

    /**
     * The share fields are stored apart from projectCost. With labor 30 and material 50 set,
     * projectCost stays whatever was last set, not 80.
     */
    public BigDecimal getProjectCost() {
        return projectCost;
    }

    public void setProjectCost(BigDecimal projectCost) {
        this.projectCost = projectCost;
    }

    public BigDecimal getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(BigDecimal laborCost) {
        this.laborCost = laborCost;
    }

    public BigDecimal getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(BigDecimal materialCost) {
        this.materialCost = materialCost;
    }

    public BigDecimal getMechanicalCost() {
        return mechanicalCost;
    }

    public void setMechanicalCost(BigDecimal mechanicalCost) {
        this.mechanicalCost = mechanicalCost;
    }

    public BigDecimal getManagementCost() {
        return managementCost;
    }

    public void setManagementCost(BigDecimal managementCost) {
        this.managementCost = managementCost;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    public BigDecimal getPartialItemTotal() {
        return partialItemTotal;
    }

    public void setPartialItemTotal(BigDecimal partialItemTotal) {
        this.partialItemTotal = partialItemTotal;
    }

    public BigDecimal getAmongThenl() {
        return amongThenl;
    }

    public void setAmongThenl(BigDecimal amongThenl) {
        this.amongThenl = amongThenl;
    }

    public BigDecimal getMeasuresTotal() {
        return measuresTotal;
    }

    public void setMeasuresTotal(BigDecimal measuresTotal) {
        this.measuresTotal = measuresTotal;
    }

    public BigDecimal getOtherItems() {
        return otherItems;
    }

    public void setOtherItems(BigDecimal otherItems) {
        this.otherItems = otherItems;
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

    /**
     * Held exactly as given: nothing here decides whether a rate arrives as 5 or 0.05 or rescales
     * it, so readers must match what the writer stored.
     */
    public BigDecimal getCostRation() {
        return costRation;
    }

    public void setCostRation(BigDecimal costRation) {
        this.costRation = costRation;
    }

    /**
     * Returns the stored field, which is unrelated to BigDecimal.scale(). getScale().scale()
     * instead gives the digit count after the point of that value, for example 2 for 12.50.
     */
    public BigDecimal getScale() {
        return scale;
    }

    public void setScale(BigDecimal scale) {
        this.scale = scale;
    }

    /**
     * Stored as given rather than derived from projectCost and a quantity, so it changes only
     * through its setter.
     */
    public BigDecimal getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(BigDecimal unitCost) {
        this.unitCost = unitCost;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Unit text kept beside the amounts; no accessor here converts any amount when the unit
     * changes.
     */
    public String getMeasuringUnit() {
        return measuringUnit;
    }

    public void setMeasuringUnit(String measuringUnit) {
        this.measuringUnit = measuringUnit;
    }
}
