/*
 * Maps one row of table ejc_steel_budget_other through MyBatis-Plus, with Lombok writing accessors
 * and an equals and hashCode that also call BaseEntity's. Each stored field names its column in
 * @TableField, and its link to the budget is the budgetId value alone.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A other row of a budget (budgetId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_budget_other")
public class BudgetOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("budget_id")
    private Long budgetId;
    @TableField("parent_id")
    private Long parentId;
    @TableField("leaf_flag")
    private Boolean leafFlag;
    @TableField("other_mny")
    private BigDecimal otherMny;
    @TableField("other_tax_mny")
    private BigDecimal otherTaxMny;
    @TableField("index_code")
    private String indexCode;
    @TableField("detail_index")
    private String detailIndex;
    @TableField("other_code")
    private String otherCode;
    @TableField("other_name")
    private String otherName;
    @TableField("other_feature")
    private String otherFeature;
    @TableField("other_unit")
    private String otherUnit;
    /**
     * otherNum and the price, money and tax fields are BigDecimal; Lombok's equals compares them
     * with BigDecimal.equals, so 2.0 and 2.00 count as different.
     */
    @TableField("other_num")
    private BigDecimal otherNum;
    @TableField("other_tax_rate")
    private BigDecimal otherTaxRate;
    @TableField("other_price")
    private BigDecimal otherPrice;
    @TableField("other_tax_price")
    private BigDecimal otherTaxPrice;
    @TableField("other_tax")
    private BigDecimal otherTax;
    @TableField("other_memo")
    private String otherMemo;
    @TableField("other_subject_name")
    private String otherSubjectName;
    @TableField("other_subject_id")
    private Long otherSubjectId;
    /**
     * Not a column: exist = false keeps tid and tpid out of every insert, update and select
     * MyBatis-Plus builds.
     */
    @TableField(exist = false)
    private String tid;
    @TableField(exist = false)
    private String tpid;
}
