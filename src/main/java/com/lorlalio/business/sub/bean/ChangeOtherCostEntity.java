/*
 * Maps each row of the ejc_laborsub_contract_change_other_cost table onto one MyBatis-Plus entity
 * extending BaseEntity, with Lombok generating a getter and setter for every field. Besides the
 * current cost figures, it keeps before_change_ copies of quantity, price and rate, so one row
 * carries the earlier and the new values side by side.
 */
package com.lorlalio.business.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

@Getter
@Setter
@TableName("ejc_laborsub_contract_change_other_cost")
public class ChangeOtherCostEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("tree_index")
    private String treeIndex;

    @TableField("cost_name")
    private String costName;

    /**
     * Quantities, prices, rates and amounts are BigDecimal, so a value such as 0.1 is held exactly
     * rather than rounded as a double would be.
     */
    @TableField("cost_num")
    private BigDecimal costNum;

    @TableField("cost_price")
    private BigDecimal costPrice;

    @TableField("cost_rate")
    private BigDecimal costRate;

    @TableField("cost_price_with_tax")
    private BigDecimal costPriceWithTax;

    @TableField("cost_amt")
    private BigDecimal costAmt;

    @TableField("cost_amt_with_tax")
    private BigDecimal costAmtWithTax;

    @TableField("cost_tax_amt")
    private BigDecimal costTaxAmt;

    @TableField("cost_memo")
    private String costMemo;

    @TableField("change_id")
    private Long changeId;

    @TableField("src_tbl_id")
    private Long srcTblId;

    /**
     * The before_change_ values are separate fields, so setting costNum, costPrice or costRate
     * leaves them unchanged and callers must fill both sets.
     */
    @TableField("before_change_cost_num")
    private BigDecimal beforeChangeCostNum;

    @TableField("before_change_cost_price")
    private BigDecimal beforeChangeCostPrice;

    @TableField("before_change_cost_rate")
    private BigDecimal beforeChangeCostRate;

    @TableField("change_type")
    private String changeType;

    /**
     * 合同ID
     */
    @TableField("contract_id")
    private Long contractId;

}
