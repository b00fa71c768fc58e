/*
 * Maps one detail row of a control price change bill to table ejc_prosub_control_detail_change as
 * a Lombok data bean whose equality includes BaseEntity's fields. Prices and amounts come in
 * parallel column groups prefixed cost, control, final, branch and master, each with price, tax
 * rate, tax price and tax mny columns; the final, branch and master groups also have diff price,
 * diff tax price and a mny total. Quantities and money are all BigDecimal, while codes such as
 * sourceType and changeType are Integer.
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
 * ControlDetailEntity; targetId names the live row it changes, changeType 2 deletes it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_control_detail_change")
public class ControlDetailChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The field that ControlChangeEntity's SubEntity annotation on controlDetailList names as
     * pidName.
     */
    @TableField("control_id")
    private Long controlId;

    @TableField("source_type")
    private Integer sourceType;

    @TableField("source_id")
    private Long sourceId;

    @TableField("doc_category_id")
    private Long docCategoryId;

    @TableField("doc_category_name")
    private String docCategoryName;

    @TableField("doc_id")
    private Long docId;

    @TableField("detail_code")
    private String detailCode;

    @TableField("detail_name")
    private String detailName;

    @TableField("work_content")
    private String workContent;

    @TableField("detail_measurement_rules")
    private String detailMeasurementRules;

    @TableField("unit_id")
    private Long unitId;

    @TableField("unit")
    private String unit;

    @TableField("project_num")
    private BigDecimal projectNum;

    /**
     * Cost group: price, tax rate, mny, tax price, tax mny and tax are separate stored columns and
     * none is computed from the others here, so whoever writes one must keep the rest in step; the
     * same holds for the groups below.
     */
    @TableField("cost_price")
    private BigDecimal costPrice;

    @TableField("cost_tax_rate")
    private BigDecimal costTaxRate;

    @TableField("cost_mny")
    private BigDecimal costMny;

    @TableField("cost_tax_price")
    private BigDecimal costTaxPrice;

    @TableField("cost_tax_mny")
    private BigDecimal costTaxMny;

    @TableField("cost_tax")
    private BigDecimal costTax;

    /**
     * Integer code whose text is kept apart in changeTypeDesc; the entity does not derive one from
     * the other.
     */
    @TableField("change_type")
    private Integer changeType;

    @TableField("change_type_desc")
    private String changeTypeDesc;

    @TableField("target_id")
    private Long targetId;

    @TableField("memo")
    private String memo;

    /**
     * parentId and treeIndex are plain columns; the entity does not check that they agree.
     */
    @TableField("parent_id")
    private Long parentId;

    @TableField("tree_index")
    private String treeIndex;

    @TableField("doc_inner_code")
    private String docInnerCode;

    @TableField("doc_price_type_name")
    private String docPriceTypeName;

    @TableField("control_price")
    private BigDecimal controlPrice;

    @TableField("control_tax_price")
    private BigDecimal controlTaxPrice;

    @TableField("control_tax_rate")
    private BigDecimal controlTaxRate;

    @TableField("control_tax_mny")
    private BigDecimal controlTaxMny;

    @TableField("control_mny")
    private BigDecimal controlMny;

    @TableField("control_tax")
    private BigDecimal controlTax;

    /**
     * Ungrouped differences, separate from the finalDiff, branchDiff and masterDiff columns of the
     * groups below.
     */
    @TableField("diff_tax_price")
    private BigDecimal diffTaxPrice;

    @TableField("diff_price")
    private BigDecimal diffPrice;

    /**
     * Final group; its total finalMny is declared further down, beside branchMny and masterMny.
     */
    @TableField("final_price")
    private BigDecimal finalPrice;

    @TableField("final_tax_rate")
    private BigDecimal finalTaxRate;

    @TableField("final_tax_price")
    private BigDecimal finalTaxPrice;

    @TableField("final_tax_mny")
    private BigDecimal finalTaxMny;

    @TableField("final_diff_price")
    private BigDecimal finalDiffPrice;

    @TableField("final_diff_tax_price")
    private BigDecimal finalDiffTaxPrice;

    @TableField("branch_price")
    private BigDecimal branchPrice;

    @TableField("branch_tax_rate")
    private BigDecimal branchTaxRate;

    @TableField("branch_tax_price")
    private BigDecimal branchTaxPrice;

    @TableField("branch_tax_mny")
    private BigDecimal branchTaxMny;

    @TableField("branch_diff_price")
    private BigDecimal branchDiffPrice;

    @TableField("branch_diff_tax_price")
    private BigDecimal branchDiffTaxPrice;

    @TableField("master_price")
    private BigDecimal masterPrice;

    @TableField("master_tax_rate")
    private BigDecimal masterTaxRate;

    @TableField("master_tax_price")
    private BigDecimal masterTaxPrice;

    @TableField("master_tax_mny")
    private BigDecimal masterTaxMny;

    @TableField("master_diff_price")
    private BigDecimal masterDiffPrice;

    @TableField("master_diff_tax_price")
    private BigDecimal masterDiffTaxPrice;

    @TableField("final_mny")
    private BigDecimal finalMny;

    @TableField("branch_mny")
    private BigDecimal branchMny;

    @TableField("master_mny")
    private BigDecimal masterMny;

    /**
     * A BigDecimal rather than an integer type, so fractional values can be stored.
     */
    @TableField("use_date_month")
    private BigDecimal useDateMonth;

    @TableField("new_num")
    private BigDecimal newNum;

    @TableField("sort")
    private Integer sort;
}
