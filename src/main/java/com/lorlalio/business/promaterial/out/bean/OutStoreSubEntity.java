/*
 * Maps one row of an out-store bill to ejc_promaterial_out_store_sub, binding each field to an
 * explicit column with @TableField. outStoreId ties the row to its bill in
 * ejc_promaterial_out_store, and OutStoreMapper.getReceiveDetail returns such rows for a bill id.
 * The other fields carry the material, its category, quantities, prices and tax values exactly as
 * stored.
 */
package com.lorlalio.business.promaterial.out.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 领料出库明细: a material row of an out-store issue, drawn against a plan detail (the require
 * plan's detail and the sub plan's).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_out_store_sub")
public class OutStoreSubEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Holds the id of the parent OutStoreEntity; every row of one bill shares this value.
     */
    @TableField("out_store_id")
    private Long outStoreId;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_name")
    private String materialName;

    @TableField("first_material_category")
    private String firstMaterialCategory;

    @TableField("invoice_type_id")
    private Long invoiceTypeId;

    @TableField("check_detail_id")
    private Long checkDetailId;

    @TableField("require_plan_detail_id")
    private Long requirePlanDetailId;

    @TableField("sub_plan_id")
    private Long subPlanId;

    /**
     * The issued quantity. It is a separate column from deductionNum, so the two values need not
     * be equal.
     */
    @TableField("num")
    private BigDecimal num;

    /** the quantity the issue takes off its plan detail */
    @TableField("deduction_num")
    private BigDecimal deductionNum;

    @TableField("money")
    private BigDecimal money;

    @TableField("tax_money")
    private BigDecimal taxMoney;

    @TableField("def1")
    private String def1;

    @TableField("material_category_id")
    private Long materialCategoryId;

    @TableField("material_category_name")
    private String materialCategoryName;

    @TableField("material_code")
    private String materialCode;

    @TableField("memo")
    private String memo;

    @TableField("model")
    private String model;

    @TableField("out_tax")
    private BigDecimal outTax;

    /**
     * price and taxPrice, like money and taxMoney, are separate columns; nothing in this class
     * computes one from the other.
     */
    @TableField("price")
    private BigDecimal price;

    @TableField("spec")
    private String spec;

    @TableField("tax_price")
    private BigDecimal taxPrice;

    @TableField("tax_rate")
    private BigDecimal taxRate;

    @TableField("unit")
    private String unit;
}
