/*
 * Maps one fee row of a settlement bill, a feeName with its money, to table
 * ejc_promaterial_settlement_fee.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算单费用 (suppliers' side): the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_settlement_fee")
public class SettlementFeeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This name matches the pidName that SettlementEntity gives for settlementFeeList.
     */
    private Long settlementId;
    private String feeName;
    private BigDecimal money;
}
