/*
 * Records a budget's state flags and its taxed, untaxed and tax totals; it does not extend BaseVO,
 * so it declares its own id alongside registerId and projectId.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * The history of a budget.
 */
@Data
public class BudgetHistoryVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private Long registerId;
    private Integer changeStatus;
    private Integer isFinish;
    private Integer isRelieve;
    private Long projectId;
    private Integer isSuspend;
    private BigDecimal allTaxMny;
    private BigDecimal allMny;
    private BigDecimal allTax;
}
