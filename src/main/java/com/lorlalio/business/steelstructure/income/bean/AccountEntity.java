package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对账单: a material settlement of an income contract; once approved its amount counts in the
 * contract's total.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_account")
public class AccountEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    @TableField("material_settle_mny")
    private BigDecimal materialSettleMny;
}
