/*
 * Maps one row of table ejc_steel_budget_sub through MyBatis-Plus, with Lombok generating
 * accessors and an equals and hashCode that also call BaseEntity's. Each stored field names its
 * column, so the order of the fields in the class has no bearing on the table.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A sub row of a budget (budgetId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_budget_sub")
public class BudgetSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("budget_id")
    private Long budgetId;
    @TableField("parent_id")
    private Long parentId;
    /**
     * Boolean wrapper, so null is possible; test it with Boolean.TRUE.equals rather than unboxing.
     */
    @TableField("leaf_flag")
    private Boolean leafFlag;
    @TableField("sub_mny")
    private BigDecimal subMny;
    @TableField("sub_tax_mny")
    private BigDecimal subTaxMny;
    @TableField("index_code")
    private String indexCode;
    @TableField("detail_index")
    private String detailIndex;
    @TableField("sub_code")
    private String subCode;
    @TableField("sub_name")
    private String subName;
    @TableField("sub_feature")
    private String subFeature;
    @TableField("sub_unit")
    private String subUnit;
    @TableField("sub_num")
    private BigDecimal subNum;
    @TableField("sub_tax_rate")
    private BigDecimal subTaxRate;
    @TableField("sub_price")
    private BigDecimal subPrice;
    @TableField("sub_tax_price")
    private BigDecimal subTaxPrice;
    @TableField("sub_tax")
    private BigDecimal subTax;
    @TableField("sub_memo")
    private String subMemo;
    /**
     * exist = false: tid and tpid are never written to or read from ejc_steel_budget_sub by
     * MyBatis-Plus.
     */
    @TableField(exist = false)
    private String tid;
    @TableField(exist = false)
    private String tpid;
    @TableField("sub_subject_id")
    private Long subSubjectId;
    @TableField("sub_subject_name")
    private String subSubjectName;
}
