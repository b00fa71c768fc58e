/*
 * Carries one row of electric budget quantity data as a plain bean: the same identifying and
 * descriptive fields as the cost row minus materialSituation, an area, and five quantity
 * categories each held as a pair of BigDecimal values, a total and a unilateral figure. Setters
 * store the given reference and getters return it, with no defaults, checks or derived values, so
 * unset fields read as null. Nothing keeps the two values of a pair consistent; code that needs
 * that must set both.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class BudgetQuantitiesElectricVO extends BaseVO {

    /**
     * Java serialization matches this value on read; altering it stops earlier serialized
     * instances from loading.
     */
    private static final long serialVersionUID = -8081530948212388508L;
    private Long budgetId;
    private Long parentId;
    /**
     * detailIndex is a String, so ordering by it is textual unless the caller parses it.
     */
    private String detailIndex;
    private String itemName;
    private String format;
    private String structure;
    private String level;
    private String height;
    /**
     * area has no default and stays null until set.
     */
    private BigDecimal area;
    private String detailMemo;
    private Integer leafFlag;
    /**
     * Quantities are BigDecimal so fractional amounts keep exact decimal digits; 0.1 plus 0.2
     * gives exactly 0.3, which double arithmetic does not.
     */
    private BigDecimal cableNum;
    private BigDecimal cableUnilateralNum;
    private BigDecimal fluePipeNum;
    private BigDecimal fluePipeUnilateralNum;
    private BigDecimal heatInsulatorNum;
    private BigDecimal heatInsulatorUnilateralNum;
    private BigDecimal waterPipeNum;
    private BigDecimal waterPipeUnilateralNum;
    private BigDecimal trestleNum;
    private BigDecimal trestleUnilateralNum;
    /**
     * importFlag is a boxed Boolean: null, true and false are all possible, and unboxing null
     * throws NullPointerException.
     */
    private Boolean importFlag;
    /**
     * warnType is free text with no value set enforced in this class.
     */
    private String warnType;

    /**
     * Returns null rather than false when no flag was stored.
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
     * leafFlag may be null; compare it with equals, because == on boxed Integers compares
     * references.
     */
    public Integer getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Integer leafFlag) {
        this.leafFlag = leafFlag;
    }

    public BigDecimal getCableNum() {
        return cableNum;
    }

    /**
     * Stores the reference as given; null and negative values are accepted without checks.
     */
    public void setCableNum(BigDecimal cableNum) {
        this.cableNum = cableNum;
    }

    public BigDecimal getCableUnilateralNum() {
        return cableUnilateralNum;
    }

    public void setCableUnilateralNum(BigDecimal cableUnilateralNum) {
        this.cableUnilateralNum = cableUnilateralNum;
    }

    /**
     * Each Num getter is independent of its Unilateral partner; neither is computed from the
     * other.
     */
    public BigDecimal getFluePipeNum() {
        return fluePipeNum;
    }

    public void setFluePipeNum(BigDecimal fluePipeNum) {
        this.fluePipeNum = fluePipeNum;
    }

    public BigDecimal getFluePipeUnilateralNum() {
        return fluePipeUnilateralNum;
    }

    public void setFluePipeUnilateralNum(BigDecimal fluePipeUnilateralNum) {
        this.fluePipeUnilateralNum = fluePipeUnilateralNum;
    }

    public BigDecimal getHeatInsulatorNum() {
        return heatInsulatorNum;
    }

    public void setHeatInsulatorNum(BigDecimal heatInsulatorNum) {
        this.heatInsulatorNum = heatInsulatorNum;
    }

    public BigDecimal getHeatInsulatorUnilateralNum() {
        return heatInsulatorUnilateralNum;
    }

    public void setHeatInsulatorUnilateralNum(BigDecimal heatInsulatorUnilateralNum) {
        this.heatInsulatorUnilateralNum = heatInsulatorUnilateralNum;
    }

    public BigDecimal getWaterPipeNum() {
        return waterPipeNum;
    }

    public void setWaterPipeNum(BigDecimal waterPipeNum) {
        this.waterPipeNum = waterPipeNum;
    }

    public BigDecimal getWaterPipeUnilateralNum() {
        return waterPipeUnilateralNum;
    }

    public void setWaterPipeUnilateralNum(BigDecimal waterPipeUnilateralNum) {
        this.waterPipeUnilateralNum = waterPipeUnilateralNum;
    }

    public BigDecimal getTrestleNum() {
        return trestleNum;
    }

    public void setTrestleNum(BigDecimal trestleNum) {
        this.trestleNum = trestleNum;
    }

    /**
     * Like the other getters, returns whatever was last set, with no fallback to zero.
     */
    public BigDecimal getTrestleUnilateralNum() {
        return trestleUnilateralNum;
    }

    public void setTrestleUnilateralNum(BigDecimal trestleUnilateralNum) {
        this.trestleUnilateralNum = trestleUnilateralNum;
    }
}
