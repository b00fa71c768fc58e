/*
 * Pairs a map of detail rows with four money totals over them, all BigDecimal so amounts stay
 * exact.
 */
package com.lorlalio.business.budget.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;
import lombok.Data;

/**
 * 预算明细（按工程内容）及其金额合计
 */
@Data
public class BudgetProjectProQuantityAndMnyVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Keyed by a Long id, with one detail row per key.
     */
    private Map<Long, BudgetProjectDetailProVO> detailProMap;

    private BigDecimal budgetMny;

    private BigDecimal budgetTaxMny;

    private BigDecimal indirectionTaxMny;

    private BigDecimal laborTaxMny;
}
