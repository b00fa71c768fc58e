/*
 * Carries two BigDecimal totals, one for original price and one for sell amount, as a plain holder
 * with getters and setters and no computation; each stays null until set.
 */
package com.lorlalio.business.promaterial.ledger.vo;

import java.math.BigDecimal;

public class CountAmountVO {

    private BigDecimal countOriginalPrice;

    private BigDecimal countSellAmount;

    public BigDecimal getCountOriginalPrice() {
        return countOriginalPrice;
    }

    public void setCountOriginalPrice(BigDecimal countOriginalPrice) {
        this.countOriginalPrice = countOriginalPrice;
    }

    public BigDecimal getCountSellAmount() {
        return countSellAmount;
    }

    public void setCountSellAmount(BigDecimal countSellAmount) {
        this.countSellAmount = countSellAmount;
    }
}
