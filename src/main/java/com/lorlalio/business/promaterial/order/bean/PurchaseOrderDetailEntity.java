/*
 * Maps one purchase order row to its columns. purchaseOrderId ties the row to its order and
 * requirePlanDetailId to the plan row it draws from. PurchaseOrderController reads both ids and
 * num when it deletes orders, shows details or exports.
 */
package com.lorlalio.business.promaterial.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资采购订单明细: one material row of a purchase order, taken from a material plan row; the
 * columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_purchase_order_detail")
public class PurchaseOrderDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("purchase_order_id")
    private Long purchaseOrderId;

    @TableField("org_id")
    private Long orgId;

    /** 1 需用计划, 2 物资采购合同 */
    @TableField("source_type")
    private String sourceType;

    /**
     * On delete, the controller loads the plan detail by this id and calls updatePlanState with
     * the ids. queryDetail uses it to look up planSurplusNums.
     */
    @TableField("require_plan_detail_id")
    private Long requirePlanDetailId;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_code")
    private String materialCode;

    @TableField("material_name")
    private String materialName;

    @TableField("spec")
    private String spec;

    @TableField("model")
    private String model;

    /** 材质 */
    @TableField("def1")
    private String def1;

    @TableField("standard_no")
    private String standardNo;

    @TableField("unit_name")
    private String unitName;

    /**
     * On delete this quantity is added back to the plan detail's purchaseOrderSurplusNum. For
     * example, a plan row with 40 left and an order row of 15 ends at 55.
     */
    @TableField("num")
    private BigDecimal num;

    /** 已被验收占用的数量 */
    @TableField("occupy_nums")
    private BigDecimal occupyNums;

    /**
     * surplusNums is stored as its own column. Nothing in this class derives it from num or from
     * the quantity in occupyNums.
     */
    @TableField("surplus_nums")
    private BigDecimal surplusNums;

    /**
     * The tax price, rate, amount and tax, and the price and money, are independent columns. No
     * formula linking them is enforced here.
     */
    @TableField("detail_tax_price")
    private BigDecimal detailTaxPrice;

    @TableField("detail_tax_rate")
    private BigDecimal detailTaxRate;

    @TableField("detail_tax_mny")
    private BigDecimal detailTaxMny;

    @TableField("detail_tax")
    private BigDecimal detailTax;

    @TableField("price")
    private BigDecimal price;

    @TableField("money")
    private BigDecimal money;

    @TableField("memo")
    private String memo;
}
