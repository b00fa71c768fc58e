package com.lorlalio.business.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 需用计划明细: a material row of a project's material plan, with what is left to order and to
 * issue from store.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_plan_detail")
public class PlanDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("plan_id")
    private Long planId;

    @TableField("project_id")
    private Long projectId;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_name")
    private String materialName;

    @TableField("num")
    private BigDecimal num;

    @TableField("surplus_nums")
    private BigDecimal surplusNums;

    /** what is left to order (purchase orders) */
    @TableField("purchase_order_surplus_num")
    private BigDecimal purchaseOrderSurplusNum;

    /** what is left to issue from store */
    @TableField("out_store_surplus_num")
    private BigDecimal outStoreSurplusNum;

    @TableField("nums")
    private BigDecimal nums;

    @TableField("occupy_nums")
    private BigDecimal occupyNums;

    @TableField("material_category_name")
    private String materialCategoryName;

    @TableField("price")
    private BigDecimal price;

    @TableField("spec")
    private String spec;
}
