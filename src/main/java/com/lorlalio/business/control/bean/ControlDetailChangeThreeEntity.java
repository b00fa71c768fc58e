/*
 * Maps one row of ejc_prosub_control_detail_change_three to a MyBatis-Plus entity; Lombok @Data
 * supplies the getters, setters, equals, hashCode and toString, and callSuper = true makes equals
 * and hashCode include the BaseEntity fields. @TableField pins each field to its column, so
 * renaming a Java field leaves the SQL unchanged, but editing a column value breaks reads and
 * writes. The class only holds data. It checks and derives nothing, and every field is a boxed
 * type, so a value that was never set reads as null rather than zero.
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
 * ControlDetailThreeEntity; targetId names the live row it changes, changeType 2 deletes it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_control_detail_change_three")
public class ControlDetailChangeThreeEntity extends BaseEntity {

    /**
     * Fixed so that an instance serialized earlier still reads back after fields are added;
     * changing the number makes those earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "control_id")
    private Long controlId;

    @TableField(value = "three_source_type")
    private Integer threeSourceType;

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
     * Cost block: a quantity, a unit price and a tax rate, then the net amount, tax-inclusive
     * price, tax-inclusive amount and tax, each in its own column. Nothing here recomputes one of
     * these from the others, so a caller that changes the quantity or a price must also set every
     * amount it wants stored.
     */
    @TableField(value = "three_project_num")
    private BigDecimal threeProjectNum;

    @TableField(value = "three_cost_price")
    private BigDecimal threeCostPrice;

    @TableField(value = "three_cost_tax_rate")
    private BigDecimal threeCostTaxRate;

    @TableField(value = "three_cost_mny")
    private BigDecimal threeCostMny;

    @TableField(value = "three_cost_tax_price")
    private BigDecimal threeCostTaxPrice;

    @TableField(value = "three_cost_tax_mny")
    private BigDecimal threeCostTaxMny;

    @TableField(value = "three_cost_tax")
    private BigDecimal threeCostTax;

    /**
     * threeChangeTypeDesc, two fields below, is a separate text column; setting this Integer code
     * does not touch it, so the two have to be written together.
     */
    @TableField(value = "three_change_type")
    private Integer threeChangeType;

    @TableField(value = "three_change_type_desc")
    private String threeChangeTypeDesc;

    @TableField(value = "target_id")
    private Long targetId;

    @TableField(value = "three_memo")
    private String threeMemo;

    @TableField(value = "parent_id")
    private Long parentId;

    @TableField(value = "tree_index")
    private String treeIndex;

    @TableField(value = "doc_inner_code")
    private String docInnerCode;

    @TableField(value = "doc_price_type_name")
    private String docPriceTypeName;

    /**
     * Control block with the same shape as the cost block: price, tax-inclusive price, rate, both
     * amounts and tax. It too is stored as given, with no derivation in the entity.
     */
    @TableField(value = "three_control_price")
    private BigDecimal threeControlPrice;

    @TableField(value = "three_control_tax_price")
    private BigDecimal threeControlTaxPrice;

    @TableField(value = "three_control_tax_rate")
    private BigDecimal threeControlTaxRate;

    @TableField(value = "three_control_tax_mny")
    private BigDecimal threeControlTaxMny;

    @TableField(value = "three_control_mny")
    private BigDecimal threeControlMny;

    @TableField(value = "three_control_tax")
    private BigDecimal threeControlTax;

    /**
     * Stored difference values; this class does not compute them from the cost and control blocks.
     */
    @TableField(value = "three_diff_tax_price")
    private BigDecimal threeDiffTaxPrice;

    @TableField(value = "three_diff_price")
    private BigDecimal threeDiffPrice;

    /**
     * Final, branch and master each carry a price, tax rate, tax-inclusive price, tax-inclusive
     * amount and two differences. Their net amounts sit apart, further down, in final_mny,
     * branch_mny and master_mny.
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
     * Net amounts for the final, branch and master groups above, each kept in its own column.
     */
    @TableField(value = "final_mny")
    private BigDecimal finalMny;

    @TableField(value = "branch_mny")
    private BigDecimal branchMny;

    @TableField(value = "master_mny")
    private BigDecimal masterMny;

    @TableField(value = "three_use_date_month")
    private BigDecimal threeUseDateMonth;

    @TableField(value = "three_new_num")
    private BigDecimal threeNewNum;

    /**
     * Integer ordering value that stays null unless set, so any sort by it must allow for null
     * rows.
     */
    @TableField(value = "sort")
    private Integer sort;
}
