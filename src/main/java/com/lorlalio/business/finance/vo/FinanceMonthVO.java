/*
 * Holds one month's figures, outgoing and received totals and a profit value, labelled by
 * monthTerm and term; nothing here computes profit.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class FinanceMonthVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String monthTerm;

    private String term;

    private BigDecimal sumOutMny;

    private BigDecimal sumReceiveMny;

    private BigDecimal profit;
}
