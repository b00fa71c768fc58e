/*
 * Holds one BigDecimal total, the awarded amount per its field comment, with accessors.
 */
package com.lorlalio.business.contractbase.prolayout.vo;

import java.math.BigDecimal;

public class CollectionResultVO {

    BigDecimal sumMoney; //已中标金额

    public BigDecimal getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(BigDecimal sumMoney) {
        this.sumMoney = sumMoney;
    }
}
