/*
 * Maps one row of ejc_prosub_control_detail_change_two to a MyBatis-Plus entity. Lombok @Data
 * generates the accessors, equals, hashCode and toString, and callSuper = true brings the
 * BaseEntity fields into equality. Each field is bound to its column by @TableField, so a Java
 * rename is harmless while a changed column value breaks the mapping. No field is validated or
 * derived here. All fields are boxed types, so unset numbers come back as null rather than zero.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of a control price change bill (controlId: the change bill) with the columns of
 * ControlDetailTwoEntity; targetId names the live row it changes, changeType 2 deletes it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_control_detail_change_two")
public class ControlDetailChangeTwoEntity extends BaseEntity {

    /**
     * Kept constant so that earlier serialized instances still deserialize after new fields are
     * added; changing the number breaks them.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "control_id")
    private Long controlId;

    @TableField(value = "two_source_type")
    private Integer twoSourceType;

    @TableField(value = "source_id")
    private Long sourceId;

    @TableField(value = "doc_category_id")
    private Long docCategoryId;

    @TableField(value = "doc_category_name")
    private String docCategoryName;

    @TableField(value = "doc_id")
    private Long docId;

    @TableField(value = "detail_code")
    private String detailCode;

    @TableField(value = "detail_name")
    private String detailName;

    @TableField(value = "work_content")
    private String workContent;

    @TableField(value = "detail_measurement_rules")
    private String detailMeasurementRules;

    @TableField(value = "unit_id")
    private Long unitId;

    @TableField(value = "unit")
    private String unit;

    /**
     * Cost columns: a quantity, a unit price and a tax rate, plus the net amount, tax-inclusive
     * price, tax-inclusive amount and tax. The entity never recalculates any of them, so changing
     * the quantity or a price leaves the stored amounts as they were until the caller sets them
     * too.
     */
    @TableField(value = "two_project_num")
    private BigDecimal twoProjectNum;

    @TableField(value = "two_cost_price")
    private BigDecimal twoCostPrice;

    @TableField(value = "two_cost_tax_rate")
    private BigDecimal twoCostTaxRate;

    @TableField(value = "two_cost_mny")
    private BigDecimal twoCostMny;

    @TableField(value = "two_cost_tax_price")
    private BigDecimal twoCostTaxPrice;

    @TableField(value = "two_cost_tax_mny")
    private BigDecimal twoCostTaxMny;

    @TableField(value = "two_cost_tax")
    private BigDecimal twoCostTax;

    /**
     * The description column twoChangeTypeDesc is independent of this code; neither is updated
     * from the other, so callers must write both together.
     */
    @TableField(value = "two_change_type")
    private Integer twoChangeType;

    @TableField(value = "two_change_type_desc")
    private String twoChangeTypeDesc;

    @TableField(value = "target_id")
    private Long targetId;

    @TableField(value = "two_memo")
    private String twoMemo;

    @TableField(value = "parent_id")
    private Long parentId;

    @TableField(value = "tree_index")
    private String treeIndex;

    @TableField(value = "doc_inner_code")
    private String docInnerCode;

    @TableField(value = "doc_price_type_name")
    private String docPriceTypeName;

    /**
     * Control columns mirror the cost block (price, tax-inclusive price, rate, amounts, tax) and
     * are likewise stored exactly as set.
     */
    @TableField(value = "two_control_price")
    private BigDecimal twoControlPrice;

    @TableField(value = "two_control_tax_price")
    private BigDecimal twoControlTaxPrice;

    @TableField(value = "two_control_tax_rate")
    private BigDecimal twoControlTaxRate;

    @TableField(value = "two_control_tax_mny")
    private BigDecimal twoControlTaxMny;

    @TableField(value = "two_control_mny")
    private BigDecimal twoControlMny;

    @TableField(value = "two_control_tax")
    private BigDecimal twoControlTax;

    /**
     * Stored differences; nothing in this class derives them from the cost or control columns.
     */
    @TableField(value = "two_diff_tax_price")
    private BigDecimal twoDiffTaxPrice;

    @TableField(value = "two_diff_price")
    private BigDecimal twoDiffPrice;

    /**
     * Final, branch and master groups each hold a price, tax rate, tax-inclusive price,
     * tax-inclusive amount and two differences. Their net amounts are the separate final_mny,
     * branch_mny and master_mny columns further down.
     */
    @TableField(value = "final_price")
    private BigDecimal finalPrice;

    @TableField(value = "final_tax_rate")
    private BigDecimal finalTaxRate;

    @TableField(value = "final_tax_price")
    private BigDecimal finalTaxPrice;

    @TableField(value = "final_tax_mny")
    private BigDecimal finalTaxMny;

    @TableField(value = "final_diff_price")
    private BigDecimal finalDiffPrice;

    @TableField(value = "final_diff_tax_price")
    private BigDecimal finalDiffTaxPrice;

    @TableField(value = "branch_price")
    private BigDecimal branchPrice;

    @TableField(value = "branch_tax_rate")
    private BigDecimal branchTaxRate;

    @TableField(value = "branch_tax_price")
    private BigDecimal branchTaxPrice;

    @TableField(value = "branch_tax_mny")
    private BigDecimal branchTaxMny;

    @TableField(value = "branch_diff_price")
    private BigDecimal branchDiffPrice;

    @TableField(value = "branch_diff_tax_price")
    private BigDecimal branchDiffTaxPrice;

    @TableField(value = "master_price")
    private BigDecimal masterPrice;

    @TableField(value = "master_tax_rate")
    private BigDecimal masterTaxRate;

    @TableField(value = "master_tax_price")
    private BigDecimal masterTaxPrice;

    @TableField(value = "master_tax_mny")
    private BigDecimal masterTaxMny;

    @TableField(value = "master_diff_price")
    private BigDecimal masterDiffPrice;

    @TableField(value = "master_diff_tax_price")
    private BigDecimal masterDiffTaxPrice;

    /**
     * Net amounts belonging to the final, branch and master groups, stored apart from their price
     * columns.
     */
    @TableField(value = "final_mny")
    private BigDecimal finalMny;

    @TableField(value = "branch_mny")
    private BigDecimal branchMny;

    @TableField(value = "master_mny")
    private BigDecimal masterMny;

    @TableField(value = "two_use_date_month")
    private BigDecimal twoUseDateMonth;

    @TableField(value = "two_new_num")
    private BigDecimal twoNewNum;

    /**
     * Integer ordering value; it is null until set, so ordering by it has to handle null rows.
     */
    @TableField(value = "sort")
    private Integer sort;
}
