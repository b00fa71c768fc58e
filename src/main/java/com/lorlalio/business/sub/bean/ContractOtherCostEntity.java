/*
 * Maps each row of the ejc_laborsub_contract_other_cost table onto one MyBatis-Plus entity
 * extending BaseEntity, with Lombok generating a getter and setter for every field. It has the
 * cost columns of the change and record variants but no before-change figures and no source-row
 * id.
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
@TableName("ejc_laborsub_contract_other_cost")
public class ContractOtherCostEntity extends BaseEntity {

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

    /**
     * changeId and changeBid are separate Long columns, and because they are wrappers rather than
     * primitives an unset value stays null instead of becoming 0.
     */
    @TableField("change_id")
    private Long changeId;

    @TableField("change_bid")
    private Long changeBid;

    @TableField("contract_id")
    private Long contractId;

    @TableField("change_type")
    private String changeType;

}
