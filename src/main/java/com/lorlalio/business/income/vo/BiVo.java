/*
 * Lombok data holder for project income analysis amounts; nothing here computes them, so each
 * field is whatever the caller sets and may be null.
 */
package com.lorlalio.business.income.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 项目收入分析的金额
 */
@Data
public class BiVo {

    private BigDecimal sumFinishTaxMny;

    private BigDecimal sumContractTaxMny;

    private BigDecimal productionProportion;

    /** 到账、应收、未收、结算、已登记收款、超付金额 */
    private BigDecimal amountReceived;

    private BigDecimal amountReceivable;

    private BigDecimal uncollectedamount;

    private BigDecimal totalamount;

    private BigDecimal amountdue;

    private BigDecimal overpaymentAmount;
}
