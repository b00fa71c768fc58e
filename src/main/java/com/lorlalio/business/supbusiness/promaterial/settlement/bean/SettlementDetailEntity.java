/*
 * Maps one detail row of a settlement bill to table ejc_promaterial_settlement_detail; num, price
 * and money are stored as set, with no arithmetic in the class.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算单明细 (suppliers' side): the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_settlement_detail")
public class SettlementDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This name matches the pidName that SettlementEntity gives for settlementDetailList.
     */
    private Long settlementId;
    private Long materialId;
    private String materialName;
    private BigDecimal num;
    private BigDecimal price;
    private BigDecimal money;
}
