/*
 * Holds a pair of current-period amounts, one with tax and one without, set independently; nothing
 * keeps them consistent, and unset ones are null.
 */
package com.lorlalio.business.settlementmanage.vo;

import java.math.BigDecimal;

public class SubDetailVo {

    //本期实际完成产值(含税)
    private BigDecimal thisAmountsTax;

    //本期实际完成产值(不含税)
    private BigDecimal thisAmountsNotax;

    public BigDecimal getThisAmountsTax() {
        return thisAmountsTax;
    }

    public void setThisAmountsTax(BigDecimal thisAmountsTax) {
        this.thisAmountsTax = thisAmountsTax;
    }

    public BigDecimal getThisAmountsNotax() {
        return thisAmountsNotax;
    }

    public void setThisAmountsNotax(BigDecimal thisAmountsNotax) {
        this.thisAmountsNotax = thisAmountsNotax;
    }
}
