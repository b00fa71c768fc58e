/*
 * Value object holding one settlement figure, the total offset amount, as a BigDecimal exposed
 * through a getter and setter.
 */
package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class SettlementVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 合计抵扣金额
     */
    private BigDecimal sumOffsetMny;

    public BigDecimal getSumOffsetMny() {
        return sumOffsetMny;
    }

    /**
     * Stores the value as given, with no null or scale check.
     */
    public void setSumOffsetMny(BigDecimal sumOffsetMny) {
        this.sumOffsetMny = sumOffsetMny;
    }

}
