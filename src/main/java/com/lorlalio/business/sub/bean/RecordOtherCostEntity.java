/*
 * Maps each row of the ejc_laborsub_contract_record_other_cost table onto one MyBatis-Plus entity
 * extending BaseEntity, with Lombok generating a getter and setter for every field. It has the
 * same cost and change columns as the contract variant, plus record_id and src_table_id.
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
@TableName("ejc_laborsub_contract_record_other_cost")
public class RecordOtherCostEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("tree_index")
    private String treeIndex;

    @TableField("cost_name")
    private String costName;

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

    @TableField("change_bid")
    private Long changeBid;

    @TableField("contract_id")
    private Long contractId;

    @TableField("change_type")
    private String changeType;


    @TableField("record_id")
    private Long recordId;

    /**
     * This column is src_table_id, while the change variant's column is src_tbl_id, so a query
     * across the two tables must use each table's own column name.
     */
    @TableField("src_table_id")
    private Long srcTableId;

}
