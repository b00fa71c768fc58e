/*
 * Maps one row of table ejc_steel_budget_measure through MyBatis-Plus, with Lombok generating
 * accessors and an equals and hashCode that also call BaseEntity's. Each stored field names its
 * column explicitly, so a field rename leaves the table mapping intact.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A measure row of a budget (budgetId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_budget_measure")
public class BudgetMeasureEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("budget_id")
    private Long budgetId;
    @TableField("parent_id")
    private Long parentId;
    @TableField("leaf_flag")
    private Boolean leafFlag;
    @TableField("measure_mny")
    private BigDecimal measureMny;
    @TableField("measure_tax_mny")
    private BigDecimal measureTaxMny;
    @TableField("index_code")
    private String indexCode;
    @TableField("detail_index")
    private String detailIndex;
    @TableField("measure_code")
    private String measureCode;
    @TableField("measure_name")
    private String measureName;
    @TableField("measure_feature")
    private String measureFeature;
    @TableField("measure_unit")
    private String measureUnit;
    /**
     * measureNum and the price, money and tax fields are BigDecimal; when multiplying or dividing
     * them the caller must choose scale and rounding, since BigDecimal.divide throws
     * ArithmeticException on a non-terminating result such as 1 divided by 3.
     */
    @TableField("measure_num")
    private BigDecimal measureNum;
    @TableField("measure_tax_rate")
    private BigDecimal measureTaxRate;
    @TableField("measure_price")
    private BigDecimal measurePrice;
    @TableField("measure_tax_price")
    private BigDecimal measureTaxPrice;
    @TableField("measure_tax")
    private BigDecimal measureTax;
    @TableField("measure_memo")
    private String measureMemo;
    @TableField("measure_subject_name")
    private String measureSubjectName;
    @TableField("measure_subject_id")
    private Long measureSubjectId;
    /**
     * A stored column that the fee and other rows do not have; the sub rows also lack it.
     */
    @TableField("budget_bid")
    private Long budgetBid;
    /**
     * exist = false keeps tid and tpid out of MyBatis-Plus SQL, so they live only in memory.
     */
    @TableField(exist = false)
    private String tid;
    @TableField(exist = false)
    private String tpid;
}
