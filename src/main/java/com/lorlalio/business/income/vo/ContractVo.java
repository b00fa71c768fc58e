package com.lorlalio.business.income.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 收入合同
 */
@Data
public class ContractVo {

    private Long id;
    private Long projectId;
    private BigDecimal sumProductionTaxMny;
}
