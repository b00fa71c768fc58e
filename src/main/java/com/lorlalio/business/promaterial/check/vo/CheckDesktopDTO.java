/*
 * Groups several BigDecimal amounts for one id, namely contract, change, check, settle, finance, a
 * finance rate and a store amount, along with a String type. It is a plain holder with no
 * arithmetic. Every field is null until its setter runs, and no value is derived from another.
 */
package com.lorlalio.business.promaterial.check.vo;

import java.math.BigDecimal;

public class CheckDesktopDTO{

    private static final long serialVersionUID = 1L;

    private Long id;

    private BigDecimal contract;
    private BigDecimal change;
    private BigDecimal check;
    private BigDecimal settle;
    private BigDecimal finance;
    /**
     * Set independently of finance and contract, and nothing here computes it from them or checks
     * it against them.
     */
    private BigDecimal financeRate;
    private BigDecimal store;//入库金额
    /**
     * Free text with no validation, so any value, including null, is kept as given.
     */
    private String type;

    public BigDecimal getStore() {
        return store;
    }

    public void setStore(BigDecimal store) {
        this.store = store;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getContract() {
        return contract;
    }

    public void setContract(BigDecimal contract) {
        this.contract = contract;
    }

    public BigDecimal getChange() {
        return change;
    }

    public void setChange(BigDecimal change) {
        this.change = change;
    }

    public BigDecimal getCheck() {
        return check;
    }

    public void setCheck(BigDecimal check) {
        this.check = check;
    }

    public BigDecimal getSettle() {
        return settle;
    }

    public void setSettle(BigDecimal settle) {
        this.settle = settle;
    }

    public BigDecimal getFinance() {
        return finance;
    }

    public void setFinance(BigDecimal finance) {
        this.finance = finance;
    }

    public BigDecimal getFinanceRate() {
        return financeRate;
    }

    public void setFinanceRate(BigDecimal financeRate) {
        this.financeRate = financeRate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
