/*
 * Maps one row of table ejc_steel_budget through MyBatis-Plus, with Lombok writing the accessors,
 * toString, equals and hashCode, the last two also calling BaseEntity's. Each field is bound to
 * its column by name in @TableField. The sub, measure, other and fee totals sit on this row as
 * their own columns, apart from the row classes that carry budgetId.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预算书: a budget of a contract or project, with its sub, measure, other, fee, cost and detail rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_budget")
public class BudgetEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * billState, budgetModel, detailLength and incomeFlag are Integer objects that may be null;
     * compare them with equals, since == on two Integer objects matches only for cached values
     * from -128 to 127.
     */
    @TableField("bill_state")
    private Integer billState;
    /**
     * Lombok's equals compares BigDecimal fields with BigDecimal.equals, which also weighs scale,
     * so two budgets with 100.0 and 100.00 here are unequal.
     */
    @TableField("budget_tax_mny")
    private BigDecimal budgetTaxMny;
    @TableField("bill_code")
    private String billCode;
    @TableField("budget_model")
    private Integer budgetModel;
    @TableField("detail_length")
    private Integer detailLength;
    @TableField("use_id")
    private Long useId;
    @TableField("tax_rate")
    private BigDecimal taxRate;
    @TableField("budget_mny")
    private BigDecimal budgetMny;
    @TableField("budget_tax")
    private BigDecimal budgetTax;
    @TableField("org_id")
    private Long orgId;
    @TableField("parent_org_id")
    private Long parentOrgId;
    @TableField("project_name")
    private String projectName;
    @TableField("budget_name")
    private String budgetName;
    /**
     * Each total is a stored column; nothing in this class adds it up from the related rows, so it
     * changes only when it is set.
     */
    @TableField("sub_total_mny")
    private BigDecimal subTotalMny;
    @TableField("sub_total_tax_mny")
    private BigDecimal subTotalTaxMny;
    @TableField("measure_total_mny")
    private BigDecimal measureTotalMny;
    @TableField("measure_total_tax_mny")
    private BigDecimal measureTotalTaxMny;
    @TableField("other_total_mny")
    private BigDecimal otherTotalMny;
    @TableField("other_total_tax_mny")
    private BigDecimal otherTotalTaxMny;
    @TableField("fee_total_mny")
    private BigDecimal feeTotalMny;
    @TableField("fee_total_tax_mny")
    private BigDecimal feeTotalTaxMny;
    @TableField("sub_total_tax")
    private BigDecimal subTotalTax;
    @TableField("measure_total_tax")
    private BigDecimal measureTotalTax;
    @TableField("other_total_tax")
    private BigDecimal otherTotalTax;
    @TableField("fee_total_tax")
    private BigDecimal feeTotalTax;
    @TableField("project_id")
    private Long projectId;
    @TableField("use_type")
    private String useType;
    @TableField("contract_id")
    private Long contractId;
    @TableField("income_flag")
    private Integer incomeFlag;
}
