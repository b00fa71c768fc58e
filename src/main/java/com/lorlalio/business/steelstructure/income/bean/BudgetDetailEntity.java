/*
 * Maps one row of table ejc_steel_budget_detail through MyBatis-Plus, with Lombok generating the
 * accessors, toString, equals and hashCode, the last two also calling BaseEntity's. Every stored
 * field names its column in @TableField, so a Java field can be renamed without touching the
 * table. tid and tpid are held in memory only.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预算明细: a detail row of a budget (budgetId), in a tree by parentId, with its subject.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_budget_detail")
public class BudgetDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("budget_id")
    private Long budgetId;

    @TableField("parent_id")
    private Long parentId;

    @TableField("detail_index")
    private String detailIndex;

    @TableField("detail_subject_id")
    private Long detailSubjectId;

    @TableField("detail_subject_name")
    private String detailSubjectName;
    @TableField("budget_bid")
    private Long budgetBid;
    @TableField("detail_code")
    private String detailCode;
    @TableField("index_code")
    private String indexCode;
    @TableField("detail_name")
    private String detailName;
    @TableField("detail_spec")
    private String detailSpec;
    @TableField("detail_unit")
    private String detailUnit;
    /**
     * content, detailNum and the price, money and tax fields are BigDecimal, so decimal amounts
     * stay exact with no binary rounding.
     */
    @TableField("content")
    private BigDecimal content;
    @TableField("detail_num")
    private BigDecimal detailNum;
    @TableField("detail_price")
    private BigDecimal detailPrice;
    @TableField("detail_mny")
    private BigDecimal detailMny;
    /**
     * A Boolean wrapper, so a row may hold null here as well as true or false; unboxing a null
     * value into a boolean throws NullPointerException.
     */
    @TableField("leaf_flag")
    private Boolean leafFlag;
    @TableField("detail_tax_rate")
    private BigDecimal detailTaxRate;
    @TableField("detail_tax_price")
    private BigDecimal detailTaxPrice;
    @TableField("detail_tax_mny")
    private BigDecimal detailTaxMny;
    @TableField("detail_tax")
    private BigDecimal detailTax;
    @TableField("detail_memo")
    private String detailMemo;
    @TableField("tbid")
    private String tbid;
    /**
     * exist = false keeps tid and tpid out of the SQL that MyBatis-Plus builds for this entity, so
     * they are never saved and its own selects leave them null.
     */
    @TableField(exist = false)
    private String tid;
    @TableField(exist = false)
    private String tpid;
}
