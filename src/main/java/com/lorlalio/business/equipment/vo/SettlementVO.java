/*
 * getSettleMny fills the project totals, while the offset endpoints fill only sumOffsetMny.
 */
package com.lorlalio.business.equipment.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 项目设备结算金额
 */
@Data
public class SettlementVO {

    private Long projectId;
    private BigDecimal rentSettleMny;
    private BigDecimal purchaseSettleMny;
    private BigDecimal sumOffsetMny;
}
