/*
 * Holds one row of ejc_income_budget_quantities_electric for MyBatis-Plus, binding each private
 * field to its column through @TableField and plain accessors. The item columns match
 * BudgetCostElectricEntity except that material_situation is absent. In place of costs, it holds
 * quantity pairs, a full amount and a 单侧 amount, for cable, flue pipe, heat insulator, water pipe
 * and steel structure. Nothing here computes or checks a value.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @ClassName: BudgetQuantitiesElectricEntity
 * @Description: 工程量
 * @Package com.lorlalio.business.pro.income.bean
 */
@TableName("ejc_income_budget_quantities_electric")
public class BudgetQuantitiesElectricEntity extends BaseEntity {

    /**
     * Serialization version id; keep it fixed so earlier serialized instances still read back.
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

    //管架重量
    @TableField("area")
    private BigDecimal area;

    //备注
    @TableField("detail_memo")
    private String detailMemo;

    //是否明细（0代表否；1代表是）
    @TableField("leaf_flag")
    private Integer leafFlag;

    //电缆（m）
    @TableField("cable_num")
    private BigDecimal cableNum;

    //电缆（m）（单侧）
    @TableField("cable_unilateral_num")
    private BigDecimal cableUnilateralNum;

    //烟管（m）
    @TableField("flue_pipe_num")
    private BigDecimal fluePipeNum;

    //烟管（m）（单侧）
    @TableField("flue_pipe_unilateral_num")
    private BigDecimal fluePipeUnilateralNum;

    //保温料（吨）
    @TableField("heat_insulator_num")
    private BigDecimal heatInsulatorNum;

    //保温料（吨）（单侧）
    @TableField("heat_insulator_unilateral_num")
    private BigDecimal heatInsulatorUnilateralNum;

    //水管（m）
    @TableField("water_pipe_num")
    private BigDecimal waterPipeNum;

    //水管（m）（单侧）
    @TableField("water_pipe_unilateral_num")
    private BigDecimal waterPipeUnilateralNum;

    //钢结构（吨）
    @TableField("trestle_num")
    private BigDecimal trestleNum;

    //钢结构（吨）（单侧）
    @TableField("trestle_unilateral_num")
    private BigDecimal trestleUnilateralNum;


    /**
     * Budget this quantity row belongs to, from budget_id, with no existence check.
     */
    public Long getBudgetId() {
        return this.budgetId;
    }

    public void setBudgetId(Long budgetId) {
        this.budgetId = budgetId;
    }

    /**
     * Parent item id; null is stored unchanged.
     */
    public Long getParentId() {
        return this.parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * Text index, so string order puts "10" before "2".
     */
    public String getDetailIndex() {
        return this.detailIndex;
    }

    public void setDetailIndex(String detailIndex) {
        this.detailIndex = detailIndex;
    }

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

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHeight() {
        return this.height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Bound to the area column, a BigDecimal with the scale read from the database.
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
     * Any Integer or null is accepted; nothing rejects values other than the two codes named above
     * the field.
     */
    public Integer getLeafFlag() {
        return this.leafFlag;
    }

    public void setLeafFlag(Integer leafFlag) {
        this.leafFlag = leafFlag;
    }

    /**
     * Cable length in metres; flue, water pipe and cable are metres while heat insulator and steel
     * are tonnes, so sums only make sense within one unit.
     */
    public BigDecimal getCableNum() {
        return this.cableNum;
    }

    /**
     * BigDecimal is immutable, so the stored quantity cannot change through the caller's
     * reference.
     */
    public void setCableNum(BigDecimal cableNum) {
        this.cableNum = cableNum;
    }

    /**
     * 单侧 cable length, a separate column that is never derived from cableNum.
     */
    public BigDecimal getCableUnilateralNum() {
        return this.cableUnilateralNum;
    }

    public void setCableUnilateralNum(BigDecimal cableUnilateralNum) {
        this.cableUnilateralNum = cableUnilateralNum;
    }

    /**
     * Flue pipe length in metres.
     */
    public BigDecimal getFluePipeNum() {
        return this.fluePipeNum;
    }

    public void setFluePipeNum(BigDecimal fluePipeNum) {
        this.fluePipeNum = fluePipeNum;
    }

    public BigDecimal getFluePipeUnilateralNum() {
        return this.fluePipeUnilateralNum;
    }

    public void setFluePipeUnilateralNum(BigDecimal fluePipeUnilateralNum) {
        this.fluePipeUnilateralNum = fluePipeUnilateralNum;
    }

    /**
     * Heat insulator weight in tonnes.
     */
    public BigDecimal getHeatInsulatorNum() {
        return this.heatInsulatorNum;
    }

    public void setHeatInsulatorNum(BigDecimal heatInsulatorNum) {
        this.heatInsulatorNum = heatInsulatorNum;
    }

    /**
     * 单侧 insulator weight, set on its own.
     */
    public BigDecimal getHeatInsulatorUnilateralNum() {
        return this.heatInsulatorUnilateralNum;
    }

    public void setHeatInsulatorUnilateralNum(BigDecimal heatInsulatorUnilateralNum) {
        this.heatInsulatorUnilateralNum = heatInsulatorUnilateralNum;
    }

    /**
     * Water pipe length in metres, with its 单侧 partner below.
     */
    public BigDecimal getWaterPipeNum() {
        return this.waterPipeNum;
    }

    public void setWaterPipeNum(BigDecimal waterPipeNum) {
        this.waterPipeNum = waterPipeNum;
    }

    public BigDecimal getWaterPipeUnilateralNum() {
        return this.waterPipeUnilateralNum;
    }

    public void setWaterPipeUnilateralNum(BigDecimal waterPipeUnilateralNum) {
        this.waterPipeUnilateralNum = waterPipeUnilateralNum;
    }

    /**
     * Steel structure weight in tonnes, stored in trestle_num.
     */
    public BigDecimal getTrestleNum() {
        return this.trestleNum;
    }

    /**
     * Null and any sign are accepted; no range check keeps quantities non-negative.
     */
    public void setTrestleNum(BigDecimal trestleNum) {
        this.trestleNum = trestleNum;
    }

    /**
     * 单侧 steel weight in tonnes, kept apart from trestleNum.
     */
    public BigDecimal getTrestleUnilateralNum() {
        return this.trestleUnilateralNum;
    }

    public void setTrestleUnilateralNum(BigDecimal trestleUnilateralNum) {
        this.trestleUnilateralNum = trestleUnilateralNum;
    }
}
