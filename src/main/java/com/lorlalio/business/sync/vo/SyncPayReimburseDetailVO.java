/*
 * Mutable bean holding one detail line of a payment reimbursement: the cost name and the amount
 * applied for in the current period, read and written through plain getters and setters.
 */
package com.lorlalio.business.sync.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class SyncPayReimburseDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * 付款事项
     */
    private String costName;

    /**
     * 本期申请
     */
    private BigDecimal detailTaxMny;

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public BigDecimal getDetailTaxMny() {
        return detailTaxMny;
    }

    public void setDetailTaxMny(BigDecimal detailTaxMny) {
        this.detailTaxMny = detailTaxMny;
    }
}
