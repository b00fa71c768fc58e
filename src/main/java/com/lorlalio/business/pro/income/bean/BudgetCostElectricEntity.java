/*
 * Holds one row of the ejc_income_budget_cost_electric table for MyBatis-Plus, each private field
 * bound by @TableField to the named column and reached through a plain getter and setter, on top
 * of what BaseEntity supplies. Rows tie to a budget by budgetId and to a parent item by parentId,
 * with leafFlag marking detail rows. Cost amounts come in pairs, a full figure and a 单侧 figure. No
 * method derives, checks or totals them, so callers keep each pair in step.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @ClassName: BudgetCostElectricEntity
 * @Description: 费用
 * @Package com.lorlalio.business.pro.income.bean
 */
@TableName("ejc_income_budget_cost_electric")
public class BudgetCostElectricEntity extends BaseEntity{

    /**
     * Serialization version id; changing it stops instances serialized under the old value from
     * being read back.
     */
    private static final long serialVersionUID = 1L;

    //预算主键
    @TableField("budget_id")
    private Long budgetId;

    //父级id
    @TableField("parent_id")
    private Long parentId;

    //序号
    @TableField("detail_index")
    private String detailIndex;

    //名称
    @TableField("item_name")
    private String itemName;

    //型号
    @TableField("format")
    private String format;

    //结构
    @TableField("structure")
    private String structure;

    //程度
    @TableField("level")
    private String level;

    //高度
    @TableField("height")
    private String height;

    //使用情况
    @TableField("material_situation")
    private String materialSituation;

    //管架重量
    @TableField("area")
    private BigDecimal area;

    //备注
    @TableField("detail_memo")
    private String detailMemo;

    //是否明细（0代表否；1代表是）
    @TableField("leaf_flag")
    private Integer leafFlag;

    //工程费用（中,元）
    @TableField("engineering_costs")
    private BigDecimal engineeringCosts;

    //工程费用（中,元）（单侧）
    @TableField("engineering_unilateral_costs")
    private BigDecimal engineeringUnilateralCosts;

    //单位工程安装费用
    @TableField("unit_project_costs")
    private BigDecimal unitProjectCosts;

    //单位工程安装费用（单侧）
    @TableField("unit_project_unilateral_costs")
    private BigDecimal unitProjectUnilateralCosts;

    //管道工程费用
    @TableField("plumbing_work_costs")
    private BigDecimal plumbingWorkCosts;

    //管道工程费用（单侧）
    @TableField("plumbing_work_unilateral_costs")
    private BigDecimal plumbingWorkUnilateralCosts;

    //热机工程费用（低冷、水蒸汽等）
    @TableField("heat_costs")
    private BigDecimal heatCosts;

    //热机工程费用（单侧）
    @TableField("heat_unilateral_costs")
    private BigDecimal heatUnilateralCosts;

    //电气工程费用（动力照明、保护接地等）
    @TableField("electric_costs")
    private BigDecimal electricCosts;

    //电气工程费用（单侧）
    @TableField("electric_unilateral_costs")
    private BigDecimal electricUnilateralCosts;

    //土建工程费用
    @TableField("civil_costs")
    private BigDecimal civilCosts;

    //土建工程费用 （单侧）
    @TableField("civil_unilateral_costs")
    private BigDecimal civilUnilateralCosts;

    //平台爬梯等
    @TableField("trestle_costs")
    private BigDecimal trestleCosts;

    //平台爬梯等（单侧）
    @TableField("trestle_unilateral_costs")
    private BigDecimal trestleUnilateralCosts;

    //其他
    @TableField("other_costs")
    private BigDecimal otherCosts;

    //其他（单侧）
    @TableField("other_unilateral_costs")
    private BigDecimal otherUnilateralCosts;


    /**
     * Budget this item belongs to, from budget_id; stored as given, with no check that such a
     * budget exists.
     */
    public Long getBudgetId() {
            return this.budgetId;
    }

    public void setBudgetId(Long budgetId) {
            this.budgetId = budgetId;
    }
    /**
     * Id of the parent item from parent_id; null is stored as is, and nothing here checks that the
     * parent exists or that no cycle forms.
     */
    public Long getParentId() {
            return this.parentId;
    }

    public void setParentId(Long parentId) {
            this.parentId = parentId;
    }
    /**
     * detail_index is text, so if sorted as a String, "10" comes before "2"; numeric order needs
     * parsing.
     */
    public String getDetailIndex() {
        return this.detailIndex;
    }

    public void setDetailIndex(String detailIndex) {
            this.detailIndex = detailIndex;
    }
    /**
     * Item name from item_name, free text with no length check here.
     */
    public String getItemName() {
            return this.itemName;
    }

    public void setItemName(String itemName) {
            this.itemName = itemName;
    }
    public String getFormat() {
            return this.format;
    }

    public void setFormat(String format) {
            this.format = format;
    }
    public String getStructure() {
            return this.structure;
    }

    public void setStructure(String structure) {
            this.structure = structure;
    }
    /**
     * Level from the level column, held as free text rather than a code.
     */
    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
            this.level = level;
    }
    /**
     * Height is kept as a String, not a number, so no unit or arithmetic is applied to it here.
     */
    public String getHeight() {
            return this.height;
    }

    public void setHeight(String height) {
            this.height = height;
    }
    /**
     * Free-text usage state from material_situation.
     */
    public String getMaterialSituation() {
        return this.materialSituation;
    }

    public void setMaterialSituation(String materialSituation) {
            this.materialSituation = materialSituation;
    }
    /**
     * Bound to the area column; BigDecimal keeps the exact decimal and scale read from the
     * database.
     */
    public BigDecimal getArea() {
            return this.area;
    }

    public void setArea(BigDecimal area) {
            this.area = area;
    }
    public String getDetailMemo() {
            return this.detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
            this.detailMemo = detailMemo;
    }
    /**
     * Any Integer or null is accepted; nothing limits the value to the two codes named above the
     * field.
     */
    public Integer getLeafFlag() {
            return this.leafFlag;
    }

    public void setLeafFlag(Integer leafFlag) {
            this.leafFlag = leafFlag;
    }
    /**
     * Full engineering cost from engineering_costs; its 单侧 partner is
     * getEngineeringUnilateralCosts, and neither is computed from the other.
     */
    public BigDecimal getEngineeringCosts() {
            return this.engineeringCosts;
    }

    /**
     * BigDecimal is immutable, so the stored amount cannot be changed later through the caller's
     * reference.
     */
    public void setEngineeringCosts(BigDecimal engineeringCosts) {
            this.engineeringCosts = engineeringCosts;
    }
    public BigDecimal getEngineeringUnilateralCosts() {
            return this.engineeringUnilateralCosts;
    }

    public void setEngineeringUnilateralCosts(BigDecimal engineeringUnilateralCosts) {
            this.engineeringUnilateralCosts = engineeringUnilateralCosts;
    }
    /**
     * Unit project install cost; like every amount here it may be null, so sums must handle null
     * before calling add.
     */
    public BigDecimal getUnitProjectCosts() {
            return this.unitProjectCosts;
    }

    public void setUnitProjectCosts(BigDecimal unitProjectCosts) {
            this.unitProjectCosts = unitProjectCosts;
    }
    public BigDecimal getUnitProjectUnilateralCosts() {
            return this.unitProjectUnilateralCosts;
    }

    public void setUnitProjectUnilateralCosts(BigDecimal unitProjectUnilateralCosts) {
            this.unitProjectUnilateralCosts = unitProjectUnilateralCosts;
    }
    /**
     * Compare amounts with compareTo, not equals: equals treats 1.0 and 1.00 as different.
     */
    public BigDecimal getPlumbingWorkCosts() {
            return this.plumbingWorkCosts;
    }

    public void setPlumbingWorkCosts(BigDecimal plumbingWorkCosts) {
            this.plumbingWorkCosts = plumbingWorkCosts;
    }
    public BigDecimal getPlumbingWorkUnilateralCosts() {
            return this.plumbingWorkUnilateralCosts;
    }

    public void setPlumbingWorkUnilateralCosts(BigDecimal plumbingWorkUnilateralCosts) {
            this.plumbingWorkUnilateralCosts = plumbingWorkUnilateralCosts;
    }
    /**
     * Heat engineering cost from heat_costs, the full figure; heat_unilateral_costs holds the 单侧
     * one.
     */
    public BigDecimal getHeatCosts() {
            return this.heatCosts;
    }

    public void setHeatCosts(BigDecimal heatCosts) {
            this.heatCosts = heatCosts;
    }
    public BigDecimal getHeatUnilateralCosts() {
            return this.heatUnilateralCosts;
    }

    public void setHeatUnilateralCosts(BigDecimal heatUnilateralCosts) {
            this.heatUnilateralCosts = heatUnilateralCosts;
    }
    /**
     * Electric cost from electric_costs; same null and scale rules as the other amounts.
     */
    public BigDecimal getElectricCosts() {
            return this.electricCosts;
    }

    public void setElectricCosts(BigDecimal electricCosts) {
            this.electricCosts = electricCosts;
    }
    public BigDecimal getElectricUnilateralCosts() {
            return this.electricUnilateralCosts;
    }

    public void setElectricUnilateralCosts(BigDecimal electricUnilateralCosts) {
            this.electricUnilateralCosts = electricUnilateralCosts;
    }
    /**
     * Civil works cost; its 单侧 value lives in civil_unilateral_costs and is set separately.
     */
    public BigDecimal getCivilCosts() {
            return this.civilCosts;
    }

    public void setCivilCosts(BigDecimal civilCosts) {
            this.civilCosts = civilCosts;
    }
    public BigDecimal getCivilUnilateralCosts() {
            return this.civilUnilateralCosts;
    }

    public void setCivilUnilateralCosts(BigDecimal civilUnilateralCosts) {
            this.civilUnilateralCosts = civilUnilateralCosts;
    }
    /**
     * Platform and ladder cost from trestle_costs.
     */
    public BigDecimal getTrestleCosts() {
            return this.trestleCosts;
    }

    public void setTrestleCosts(BigDecimal trestleCosts) {
            this.trestleCosts = trestleCosts;
    }
    public BigDecimal getTrestleUnilateralCosts() {
            return this.trestleUnilateralCosts;
    }

    public void setTrestleUnilateralCosts(BigDecimal trestleUnilateralCosts) {
            this.trestleUnilateralCosts = trestleUnilateralCosts;
    }
    /**
     * Catch-all other cost from other_costs, with its 单侧 partner in other_unilateral_costs.
     */
    public BigDecimal getOtherCosts() {
            return this.otherCosts;
    }

    public void setOtherCosts(BigDecimal otherCosts) {
            this.otherCosts = otherCosts;
    }
    public BigDecimal getOtherUnilateralCosts() {
            return this.otherUnilateralCosts;
    }

    public void setOtherUnilateralCosts(BigDecimal otherUnilateralCosts) {
            this.otherUnilateralCosts = otherUnilateralCosts;
    }
}
