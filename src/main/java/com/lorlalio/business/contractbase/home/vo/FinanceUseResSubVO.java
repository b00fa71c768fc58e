/*
 * Holds one data series as a list of decimal values, a separate total and a month label; it is
 * serializable and has only plain getters and setters.
 */
package com.lorlalio.business.contractbase.home.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class FinanceUseResSubVO  implements Serializable {
    private static final long serialVersionUID = 2779265683203439571L;

    private List<BigDecimal> monthData;

    /**
     * Set on its own through setTotal; nothing in this class derives it from monthData.
     */
    private BigDecimal total;

    private String mon;//月份


    public String getMon() {
        return mon;
    }

    public void setMon(String mon) {
        this.mon = mon;
    }

    public List<BigDecimal> getMonthData() {
        return monthData;
    }

    public void setMonthData(List<BigDecimal> monthData) {
        this.monthData = monthData;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }
}
