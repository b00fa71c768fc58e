/*
 * Holds five values, each with a plain getter and setter, on top of BaseVO. No setter checks its
 * argument, so any mix of nulls is a valid state, and no method here reads one field to compute
 * another.
 */
package com.lorlalio.business.contractbase.pool.contractpool.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class ContractSubPaymentNodeVO extends BaseVO{
    /**
     * A fixed id lets Java serialization read instances written by earlier builds; changing a
     * field's type or removing a field can still break those older streams.
     */
    private static final long serialVersionUID = -3451500728980344617L;
    private Long pid;//主表id
    private String paymentNodeName;//付款节点名称
    /**
     * BigDecimal keeps the paid amount exact, but its equals also compares scale, so 10.0 and
     * 10.00 are unequal; use compareTo for amount checks.
     */
    private BigDecimal totalActualPayRecTax;//实付款（含税）

    private String memo;//描述

    /**
     * A boxed Long stays null until set, so unboxing it without a check throws a
     * NullPointerException.
     */
    private Long sourceId;//支出合同的id

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getPaymentNodeName() {
        return paymentNodeName;
    }

    public void setPaymentNodeName(String paymentNodeName) {
        this.paymentNodeName = paymentNodeName;
    }

    public BigDecimal getTotalActualPayRecTax() {
        return totalActualPayRecTax;
    }

    public void setTotalActualPayRecTax(BigDecimal totalActualPayRecTax) {
        this.totalActualPayRecTax = totalActualPayRecTax;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }
}
