/*
 * Maps one row of table ejc_steel_budget_fee through MyBatis-Plus, with Lombok writing accessors
 * and an equals and hashCode that also call BaseEntity's. The row is tied to its budget only by
 * the budgetId value.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A fee row of a budget (budgetId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_budget_fee")
public class BudgetFeeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("budget_id")
    private Long budgetId;
    @TableField("parent_id")
    private Long parentId;
    /**
     * Boolean wrapper: null is a third state besides true and false.
     */
    @TableField("leaf_flag")
    private Boolean leafFlag;
    @TableField("fee_mny")
    private BigDecimal feeMny;
    @TableField("fee_tax_mny")
    private BigDecimal feeTaxMny;
    @TableField("index_code")
    private String indexCode;
    @TableField("detail_index")
    private String detailIndex;
    @TableField("fee_code")
    private String feeCode;
    @TableField("fee_name")
    private String feeName;
    @TableField("fee_feature")
    private String feeFeature;
    @TableField("fee_tax_rate")
    private BigDecimal feeTaxRate;
    @TableField("fee_tax")
    private BigDecimal feeTax;
    @TableField("fee_memo")
    private String feeMemo;
    @TableField("fee_subject_name")
    private String feeSubjectName;
    @TableField("fee_subject_id")
    private Long feeSubjectId;
    /**
     * Not a column (exist = false): MyBatis-Plus neither writes nor reads tid or tpid.
     */
    @TableField(exist = false)
    private String tid;
    @TableField(exist = false)
    private String tpid;
}
