/*
 * Carries the figures of an income report: batch, contract, visa and output amounts plus contract
 * quantity and visa count. All of them are BigDecimal, so counts and amounts share one numeric
 * type.
 */
package com.lorlalio.business.income.vo.report;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class IncomeReportMnyVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal batchAmount;

    private BigDecimal contractAmount;

    private BigDecimal visaAmount;

    private BigDecimal contractQuantity;

    private BigDecimal visasNumber;

    private BigDecimal outputAmount;
}
