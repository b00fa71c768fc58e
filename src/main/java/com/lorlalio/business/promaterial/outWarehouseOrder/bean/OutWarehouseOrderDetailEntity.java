/*
 * Maps one row of the out-warehouse order detail table through MyBatis-Plus, with each field bound
 * to its column by @TableField. outWarehouseOrderDetailList on the order names outWarehouseId as
 * its pidName, so this field is what ties a row to its order.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 出库单明细: a material row of an out-warehouse order, taken from an out-store row (source
 * detail) or an acceptance row (check detail).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_out_warehouse_order_detail")
public class OutWarehouseOrderDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("out_warehouse_id")
    private Long outWarehouseId;

    /**
     * A row may carry a sourceDetailId, a checkDetailId or both; nothing here requires exactly one
     * to be set.
     */
    @TableField("source_detail_id")
    private Long sourceDetailId;

    @TableField("check_detail_id")
    private Long checkDetailId;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_code")
    private String materialCode;

    @TableField("material_name")
    private String materialName;

    @TableField("spec")
    private String spec;

    @TableField("unit")
    private String unit;

    @TableField("first_material_category")
    private String firstMaterialCategory;

    @TableField("sec_material_category")
    private String secMaterialCategory;

    @TableField("num")
    private BigDecimal num;

    @TableField("out_new_num")
    private BigDecimal outNewNum;

    @TableField("price")
    private BigDecimal price;

    @TableField("tax_price")
    private BigDecimal taxPrice;

    @TableField("tax_rate")
    private BigDecimal taxRate;

    /**
     * The money columns are stored as they are set; nothing in this entity derives one from
     * another, so code that changes num or a price must recompute them itself.
     */
    @TableField("mny")
    private BigDecimal mny;

    @TableField("tax_mny")
    private BigDecimal taxMny;

    @TableField("tax")
    private BigDecimal tax;

    /**
     * sort is an Integer here, so rows can be put in order numerically.
     */
    @TableField("sort")
    private Integer sort;

    @TableField("memo")
    private String memo;

    /**
     * The type name is stored next to its id, so it must be rewritten whenever the id changes or
     * the two will disagree.
     */
    @TableField("material_type_id")
    private Long materialTypeId;

    @TableField("invoice_type_id")
    private Long invoiceTypeId;

    @TableField("def1")
    private String def1;

    @TableField("material_type_name")
    private String materialTypeName;

    @TableField("model")
    private String model;
}
