/*
 * Carries a cumulative reported amount and its untaxed counterpart. Unlike the other beans here,
 * it extends nothing and declares no serialVersionUID, and both fields start null.
 */
package com.lorlalio.business.middlemeasurement.vo;

import java.math.BigDecimal;

public class SubcontractaccountPullVO{
    /**
     * 累计上报
     */
    private BigDecimal cumulativeReporting;

    /*
    累计上报(未税)
     */
    private BigDecimal taxCumulativeReporting;

    public void setCumulativeReporting(BigDecimal cumulativeReporting) {
        this.cumulativeReporting = cumulativeReporting;
    }

    public BigDecimal getCumulativeReporting() {
        return cumulativeReporting;
    }

    public void setTaxCumulativeReporting(BigDecimal taxCumulativeReporting) {
        this.taxCumulativeReporting = taxCumulativeReporting;
    }

    public BigDecimal getTaxCumulativeReporting() {
        return taxCumulativeReporting;
    }
}
