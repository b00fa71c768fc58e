/*
 * Holds one point of a contract price trend: the statistics for one priceDate, plus a single
 * contractPrice and contractTaxPrice.
 */
package com.lorlalio.business.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of PriceTrend that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PriceTrendVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal contractNum;

    private BigDecimal contractAvgPrice;

    private BigDecimal contractMaxPrice;

    private BigDecimal contractMinPrice;

    private BigDecimal contractTaxAvgPrice;

    private BigDecimal contractTaxMaxPrice;

    private BigDecimal contractTaxMinPrice;

    /**
     * priceDate is a String, so its format is whatever the producer writes, and any sorting by it
     * compares text rather than dates.
     */
    private String priceDate;

    private BigDecimal contractPrice;

    private BigDecimal contractTaxPrice;
}
