/*
 * Carries one row of electric budget cost data between layers with no logic of its own:
 * identifying and descriptive fields, an area, and eight cost categories each held as a pair of
 * BigDecimal amounts, a total and a unilateral value. Every setter stores the given reference and
 * every getter hands it back, so nothing is defaulted, validated or derived, and a null written is
 * a null read. Nothing ties the two values of a pair together, so code that needs them consistent
 * has to set both.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class BudgetCostElectricVO extends BaseVO {

    /**
     * Java serialization checks this value when reading an instance back; changing it makes
     * previously serialized instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = -5165262026868473976L;
    private Long budgetId;
    private Long parentId;
    /**
     * detailIndex is text rather than a number, so any sort on it is lexical unless parsed first:
     * "10" orders before "2".
     */
    private String detailIndex;
    private String itemName;
    private String format;
    private String structure;
    /**
     * level and height are kept as free text; no unit, range or numeric format is enforced here.
     */
    private String level;
    private String height;
    private String materialSituation;
    /**
     * area starts null and has no zero default, so arithmetic on it must handle the unset case.
     */
    private BigDecimal area;
    private String detailMemo;
    /**
     * leafFlag is a boxed Integer, so it can be null, and no set of allowed values is checked in
     * this class.
     */
    private Integer leafFlag;
    /**
     * Cost amounts are BigDecimal, whose equals also compares scale: 5.0 and 5.00 are unequal
     * under equals but equal under compareTo, so compare amounts with compareTo.
     */
    private BigDecimal engineeringCosts;
    private BigDecimal engineeringUnilateralCosts;
    private BigDecimal unitProjectCosts;
    private BigDecimal unitProjectUnilateralCosts;
    private BigDecimal plumbingWorkCosts;
    private BigDecimal plumbingWorkUnilateralCosts;
    private BigDecimal heatCosts;
    private BigDecimal heatUnilateralCosts;
    private BigDecimal electricCosts;
    private BigDecimal electricUnilateralCosts;
    private BigDecimal civilCosts;
    private BigDecimal civilUnilateralCosts;
    private BigDecimal trestleCosts;
    private BigDecimal trestleUnilateralCosts;
    private BigDecimal otherCosts;
    private BigDecimal otherUnilateralCosts;
    /**
     * importFlag is a boxed Boolean with three states; using a null value directly in a condition
     * unboxes it and throws NullPointerException.
     */
    private Boolean importFlag;
    /**
     * warnType is free text; this class restricts it to no fixed set of values.
     */
    private String warnType;

    /**
     * Returns null, not false, when setImportFlag was never called.
     */
    public Boolean getImportFlag() {
        return importFlag;
    }

    public void setImportFlag(Boolean importFlag) {
        this.importFlag = importFlag;
    }

    public String getWarnType() {
        return warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }

    public Long getBudgetId() {
        return budgetId;
    }

    public void setBudgetId(Long budgetId) {
        this.budgetId = budgetId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getDetailIndex() {
        return detailIndex;
    }

    public void setDetailIndex(String detailIndex) {
        this.detailIndex = detailIndex;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMaterialSituation() {
        return materialSituation;
    }

    public void setMaterialSituation(String materialSituation) {
        this.materialSituation = materialSituation;
    }

    /**
     * Returns the stored reference, which is null until setArea is called.
     */
    public BigDecimal getArea() {
        return area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public String getDetailMemo() {
        return detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }

    /**
     * Compare the result with equals: == on boxed Integers compares references and is only
     * reliable for values the Integer cache holds, -128 to 127 by default.
     */
    public Integer getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Integer leafFlag) {
        this.leafFlag = leafFlag;
    }

    public BigDecimal getEngineeringCosts() {
        return engineeringCosts;
    }

    public void setEngineeringCosts(BigDecimal engineeringCosts) {
        this.engineeringCosts = engineeringCosts;
    }

    public BigDecimal getEngineeringUnilateralCosts() {
        return engineeringUnilateralCosts;
    }

    public void setEngineeringUnilateralCosts(BigDecimal engineeringUnilateralCosts) {
        this.engineeringUnilateralCosts = engineeringUnilateralCosts;
    }

    public BigDecimal getUnitProjectCosts() {
        return unitProjectCosts;
    }

    public void setUnitProjectCosts(BigDecimal unitProjectCosts) {
        this.unitProjectCosts = unitProjectCosts;
    }

    public BigDecimal getUnitProjectUnilateralCosts() {
        return unitProjectUnilateralCosts;
    }

    public void setUnitProjectUnilateralCosts(BigDecimal unitProjectUnilateralCosts) {
        this.unitProjectUnilateralCosts = unitProjectUnilateralCosts;
    }

    public BigDecimal getPlumbingWorkCosts() {
        return plumbingWorkCosts;
    }

    public void setPlumbingWorkCosts(BigDecimal plumbingWorkCosts) {
        this.plumbingWorkCosts = plumbingWorkCosts;
    }

    public BigDecimal getPlumbingWorkUnilateralCosts() {
        return plumbingWorkUnilateralCosts;
    }

    public void setPlumbingWorkUnilateralCosts(BigDecimal plumbingWorkUnilateralCosts) {
        this.plumbingWorkUnilateralCosts = plumbingWorkUnilateralCosts;
    }

    public BigDecimal getHeatCosts() {
        return heatCosts;
    }

    public void setHeatCosts(BigDecimal heatCosts) {
        this.heatCosts = heatCosts;
    }

    public BigDecimal getHeatUnilateralCosts() {
        return heatUnilateralCosts;
    }

    public void setHeatUnilateralCosts(BigDecimal heatUnilateralCosts) {
        this.heatUnilateralCosts = heatUnilateralCosts;
    }

    public BigDecimal getElectricCosts() {
        return electricCosts;
    }

    public void setElectricCosts(BigDecimal electricCosts) {
        this.electricCosts = electricCosts;
    }

    public BigDecimal getElectricUnilateralCosts() {
        return electricUnilateralCosts;
    }

    public void setElectricUnilateralCosts(BigDecimal electricUnilateralCosts) {
        this.electricUnilateralCosts = electricUnilateralCosts;
    }

    public BigDecimal getCivilCosts() {
        return civilCosts;
    }

    public void setCivilCosts(BigDecimal civilCosts) {
        this.civilCosts = civilCosts;
    }

    public BigDecimal setTrestleUnilateralCostsgetCivilUnilateralCosts() {
        return civilUnilateralCosts;
    }

    public void setCivilUnilateralCosts(BigDecimal civilUnilateralCosts) {
        this.civilUnilateralCosts = civilUnilateralCosts;
    }

    /**
     * Bean tools that derive property names from get and set prefixes pair this getter with
     * setCivilUnilateralCosts as the civilUnilateralCosts property.
     */
    public BigDecimal getCivilUnilateralCosts() {
        return civilUnilateralCosts;
    }

    public BigDecimal getTrestleCosts() {
        return trestleCosts;
    }

    public void setTrestleCosts(BigDecimal trestleCosts) {
        this.trestleCosts = trestleCosts;
    }

    public BigDecimal getTrestleUnilateralCosts() {
        return trestleUnilateralCosts;
    }

    public void setTrestleUnilateralCosts(BigDecimal trestleUnilateralCosts) {
        this.trestleUnilateralCosts = trestleUnilateralCosts;
    }

    public BigDecimal getOtherCosts() {
        return otherCosts;
    }

    public void setOtherCosts(BigDecimal otherCosts) {
        this.otherCosts = otherCosts;
    }

    public BigDecimal getOtherUnilateralCosts() {
        return otherUnilateralCosts;
    }

    /**
     * Like every setter here, accepts null and negative values alike; no sign or scale is
     * enforced.
     */
    public void setOtherUnilateralCosts(BigDecimal otherUnilateralCosts) {
        this.otherUnilateralCosts = otherUnilateralCosts;
    }
}
