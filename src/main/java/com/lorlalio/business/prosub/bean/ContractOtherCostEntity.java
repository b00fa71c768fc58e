/*
 * Maps one row of ejc_prosub_contract_other_cost through MyBatis-Plus, with Lombok supplying
 * accessors and an equality that also compares BaseEntity's fields.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_contract_other_cost")
public class ContractOtherCostEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_bid")
    private Long changeBid;

    @TableField("contract_id")
    private Long contractId;

    /**
     * Amounts are stored as given, and Lombok's equals uses BigDecimal.equals, so 1.0 and 1.00
     * make two rows unequal.
     */
    @TableField("cost_num")
    private BigDecimal costNum;

    @TableField("cost_price")
    private BigDecimal costPrice;

    @TableField("cost_tax_rate")
    private BigDecimal costTaxRate;

    @TableField("tree_index")
    private Integer treeIndex;
}
