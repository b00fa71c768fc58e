/*
 * Serializable report row pairing a month label, kept as a String, with that month's settled
 * amount as a BigDecimal.
 */
package com.lorlalio.business.contractbase.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 供方结算统计VO
 *
 */
public class SupplierSettleVO implements Serializable {
    /**
     * A fixed version id keeps serialized rows compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    //月份
    private String settleDate;

    //结算金额
    private BigDecimal sumTaxMny;

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public BigDecimal getSumTaxMny() {
        return sumTaxMny;
    }

    public void setSumTaxMny(BigDecimal sumTaxMny) {
        this.sumTaxMny = sumTaxMny;
    }


}
