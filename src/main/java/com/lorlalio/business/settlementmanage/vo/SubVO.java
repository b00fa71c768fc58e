/*
 * Bundles three cumulative approved figures, an amount, that amount with tax, and a quantity, as a
 * mutable bean with no logic of its own.
 */
package com.lorlalio.business.settlementmanage.vo;

import java.math.BigDecimal;

public class SubVO {

    //累计审定价款（元）
    private BigDecimal examineCumulativeAmounts;

    //累计审定含税价款（元）
    private BigDecimal examineCumulativeTaxAmounts;

    //累计审定工程量
    private BigDecimal examineCumulativeQuantity;

    /**
     * Setting the quantity leaves both amounts untouched; no field is derived from another, so
     * callers must fill each one themselves.
     */
    public void setExamineCumulativeQuantity(BigDecimal examineCumulativeQuantity) {
        this.examineCumulativeQuantity = examineCumulativeQuantity;
    }

    public BigDecimal getExamineCumulativeQuantity() {
        return examineCumulativeQuantity;
    }

    public BigDecimal getExamineCumulativeAmounts() {
        return examineCumulativeAmounts;
    }

    public void setExamineCumulativeAmounts(BigDecimal examineCumulativeAmounts) {
        this.examineCumulativeAmounts = examineCumulativeAmounts;
    }

    public BigDecimal getExamineCumulativeTaxAmounts() {
        return examineCumulativeTaxAmounts;
    }

    public void setExamineCumulativeTaxAmounts(BigDecimal examineCumulativeTaxAmounts) {
        this.examineCumulativeTaxAmounts = examineCumulativeTaxAmounts;
    }
}
