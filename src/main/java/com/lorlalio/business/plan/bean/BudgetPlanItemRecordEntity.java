/*
 * Represents one row of table ejc_probudget_plan_item_record, mapped by MyBatis-Plus through
 * @TableName and the per-field @TableField column names, extending BaseEntity for anything shared.
 * It stores the same set of values as BudgetPlanItemEntity: plan and detail ids, month text,
 * material id, code and name, four quantities, two ratios, and tree level and leaf flag. The
 * accessors are plain pass-throughs. Any derivation, such as a ratio from a quantity, has to be
 * done before the values are set.
 */
package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @ClassName BudgetPlanItemRecordEntity
 */
@TableName(value = "ejc_probudget_plan_item_record")
public class BudgetPlanItemRecordEntity extends BaseEntity {
    /**
     * Constant serial version, and changing it breaks deserialization of instances written with
     * the old value when the class is serialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 材料预算明细id
     */
    @TableField(value = "detail_id")
    private Long detailId;
    /**
     * 月份
     */
    @TableField(value = "yyear_month")
    private String yyearMonth;

    /**
     * 材料id
     */
    @TableField(value = "material_id")
    private Long materialId;
    /**
     * 材料编码
     */
    @TableField(value = "material_code")
    private Long materialCode;
    /**
     * 材料名称
     */
    @TableField(value = "material_name")
    private String materialName;
    /**
     * 采购数量
     */
    @TableField(value = "purchase_num")
    private BigDecimal purchaseNum;
    /**
     * 预算量
     */
    @TableField(value = "budget_num")
    private BigDecimal budgetNum;
    /**
     * 计划使用量
     */
    @TableField(value = "plan_num")
    private BigDecimal planNum;
    /**
     * 计划比率
     */
    @TableField(value = "plan_ratio")
    private BigDecimal planRatio;
    /**
     * 实际使用量
     */
    @TableField(value = "finish_num")
    private BigDecimal finishNum;
    /**
     * 实际比率
     */
    @TableField(value = "finish_ratio")
    private BigDecimal finishRatio;
    /**
     * 清单层级
     */
    @TableField(value = "leaf_level")
    private Integer leafLevel;
    /**
     * 清单叶子节点标识
     */
    @TableField(value = "leaf_flag")
    private Integer leafFlag;

    /**
     * 计划表id
     */
    @TableField(value = "plan_id")
    private Long planId;

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public Long getDetailId() {
        return detailId;
    }

    /**
     * The detail id is kept as given, and this class does not look up or verify the matching
     * detail row.
     */
    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public String getYyearMonth() {
        return yyearMonth;
    }

    public void setYyearMonth(String yyearMonth) {
        this.yyearMonth = yyearMonth;
    }

    public Long getMaterialId() {
        return materialId;
    }

    /**
     * Material id, code and name are set separately, and nothing here keeps them consistent with
     * one another.
     */
    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public Long getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(Long materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public BigDecimal getPurchaseNum() {
        return purchaseNum;
    }

    /**
     * No range or null check happens here, so a null purchase quantity is stored and returned as
     * null.
     */
    public void setPurchaseNum(BigDecimal purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public BigDecimal getBudgetNum() {
        return budgetNum;
    }

    public void setBudgetNum(BigDecimal budgetNum) {
        this.budgetNum = budgetNum;
    }

    public BigDecimal getPlanNum() {
        return planNum;
    }

    /**
     * Only planNum is written, and planRatio stays as it was, so both must be set when either
     * should change.
     */
    public void setPlanNum(BigDecimal planNum) {
        this.planNum = planNum;
    }

    public BigDecimal getPlanRatio() {
        return planRatio;
    }

    public void setPlanRatio(BigDecimal planRatio) {
        this.planRatio = planRatio;
    }

    public BigDecimal getFinishNum() {
        return finishNum;
    }

    /**
     * The finished quantity is stored without touching finishRatio, which still holds its previous
     * value.
     */
    public void setFinishNum(BigDecimal finishNum) {
        this.finishNum = finishNum;
    }

    public BigDecimal getFinishRatio() {
        return finishRatio;
    }

    /**
     * The ratio is returned exactly as stored, with no rounding or scale adjustment in this class.
     */
    public void setFinishRatio(BigDecimal finishRatio) {
        this.finishRatio = finishRatio;
    }

    public Integer getLeafLevel() {
        return leafLevel;
    }

    /**
     * Because the type is Integer, an unset level stays null rather than becoming 0.
     */
    public void setLeafLevel(Integer leafLevel) {
        this.leafLevel = leafLevel;
    }

    public Integer getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Integer leafFlag) {
        this.leafFlag = leafFlag;
    }
}
