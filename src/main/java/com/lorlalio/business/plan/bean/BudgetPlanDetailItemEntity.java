/*
 * Holds one row of the table ejc_probudget_plan_detail_item, bound column by column through
 * MyBatis-Plus annotations. Each row belongs to a plan detail through detailId and records
 * material, quantity and ratio values for one yearmonth. Every accessor reads or writes its field
 * directly without validation or derived values.
 */
package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_probudget_plan_detail_item")
public class BudgetPlanDetailItemEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 父表id */
    @TableField("detail_id")
    private Long detailId;

    /** 年月 */
    @TableField("yearMonth")
    private String yearmonth;

    /** 物资id */
    @TableField("material_id")
    private Long materialId;

    /** 物资编码 */
    @TableField("material_code")
    private Long materialCode;

    /** 物资名称 */
    @TableField("material_name")
    private String materialName;

    /** 采购计划量 */
    @TableField("purchase_num")
    private BigDecimal purchaseNum;

    /** 成本量 */
    @TableField("budget_num")
    private BigDecimal budgetNum;

    /**
     * Bound to item_finish_ratio. The value is stored as given and is not computed from
     * purchaseNum or budgetNum here.
     */
    @TableField("item_finish_ratio")
    private BigDecimal itemFinishRatio;

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public String getYearmonth() {
        return yearmonth;
    }

    public void setYearmonth(String yearmonth) {
        this.yearmonth = yearmonth;
    }

    public Long getMaterialId() {
        return materialId;
    }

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

    public void setPurchaseNum(BigDecimal purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public BigDecimal getBudgetNum() {
        return budgetNum;
    }

    public void setBudgetNum(BigDecimal budgetNum) {
        this.budgetNum = budgetNum;
    }

    public BigDecimal getItemFinishRatio() {
        return itemFinishRatio;
    }

    public void setItemFinishRatio(BigDecimal itemFinishRatio) {
        this.itemFinishRatio = itemFinishRatio;
    }
}
