/*
 * Holds the money figures for one lot as BigDecimal values: the lot amount, the purchase amount,
 * the acceptance-check amount and the invoice-received amount. Plain setters store each value and
 * getters return it. The ApiModelProperty labels describe each field in the Swagger API model.
 */
package com.lorlalio.business.promaterial.plan.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

public class MasterPlanDetailLotVO {
    @ApiModelProperty(value = "标段")
    private String lot;
    @ApiModelProperty(value = "标段金额")
    private BigDecimal lotAmount;
    /**
     * No amount has a default, so each getter returns null until its setter runs; any code summing
     * these figures must check for null first.
     */
    @ApiModelProperty(value = "采购金额")
    private BigDecimal purchaseAmount;
    @ApiModelProperty(value = "验收金额")
    private BigDecimal checkAmount;
    @ApiModelProperty(value = "收票金额")
    private BigDecimal ticketAmount;

    public void setLot(final String lot) {
        this.lot = lot;
    }

    public void setLotAmount(final BigDecimal lotAmount) {
        this.lotAmount = lotAmount;
    }

    public void setPurchaseAmount(final BigDecimal purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public void setCheckAmount(final BigDecimal checkAmount) {
        this.checkAmount = checkAmount;
    }

    public void setTicketAmount(final BigDecimal ticketAmount) {
        this.ticketAmount = ticketAmount;
    }

    public String getLot() {
        return lot;
    }

    public BigDecimal getLotAmount() {
        return lotAmount;
    }

    public BigDecimal getPurchaseAmount() {
        return purchaseAmount;
    }

    public BigDecimal getCheckAmount() {
        return checkAmount;
    }

    public BigDecimal getTicketAmount() {
        return ticketAmount;
    }
}
