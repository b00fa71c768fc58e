/*
 * Carries one contract's project id, contract id and end settlement amount; Lombok @Data generates
 * its accessors.
 */
package com.lorlalio.business.income.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 已完工结算的合同
 */
@Data
public class ContractFinishSettleVO {

    private Long projectId;
    private Long contractId;
    private BigDecimal endSettleMny;
}
