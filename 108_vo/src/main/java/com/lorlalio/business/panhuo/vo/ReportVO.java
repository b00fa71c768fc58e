/*
 * Carries shelf report figures: days on shelf, counts and initial amounts for stock, shelved
 * goods, shelf plans and orders, plus a period, an organization name, a shelf time and a shelf
 * type name. Every value is set and read through plain accessors that store or return it
 * unchanged, with no computation and no checks between fields.
 */
package com.lorlalio.business.panhuo.vo;

import java.math.BigDecimal;
import java.util.Date;

public class ReportVO{

    private static final long serialVersionUID = 1L;

    /**
     * 在架天数
     */
    private int days;

    /**
     * 在库货源数量
     */
    private BigDecimal proNums;

    /**
     * 在架货源数
     */
    private BigDecimal goodsNums ;

    /**
     * 在架货源初始金额
     */
    private BigDecimal goodsAmount;

    /**
     * 在架计划数
     */
    private BigDecimal shelfNums;

    /**
     * 在架计划初始金额
     */
    private BigDecimal shelfAmount;

    /**
     * 在架订单数
     */
    private BigDecimal orderNums;

    /**
     * 在架订单初始金额
     */
    private BigDecimal orderAmount;

    /**
     * Period is kept as free text; nothing here parses it or checks its format.
     */
    private String period;

    private String orgName;

    /**
     * java.util.Date is mutable, and getShelfTime and setShelfTime pass the same reference, so a
     * caller that changes the returned Date changes the value held here.
     */
    private Date shelfTime;

    private String shelfTypeName;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Date getShelfTime() {
        return shelfTime;
    }

    public void setShelfTime(Date shelfTime) {
        this.shelfTime = shelfTime;
    }

    /**
     * days is a primitive int, so unlike the BigDecimal fields it reads 0 rather than null when it
     * was never set.
     */
    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getShelfTypeName() {
        return shelfTypeName;
    }

    public void setShelfTypeName(String shelfTypeName) {
        this.shelfTypeName = shelfTypeName;
    }

    /**
     * Counts use BigDecimal just like the amounts, and each one stays null until its setter runs,
     * so callers that sum them must handle null.
     */
    public BigDecimal getProNums() {
        return proNums;
    }

    public void setProNums(BigDecimal proNums) {
        this.proNums = proNums;
    }

    public BigDecimal getGoodsNums() {
        return goodsNums;
    }

    public void setGoodsNums(BigDecimal goodsNums) {
        this.goodsNums = goodsNums;
    }

    public BigDecimal getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public BigDecimal getShelfNums() {
        return shelfNums;
    }

    public void setShelfNums(BigDecimal shelfNums) {
        this.shelfNums = shelfNums;
    }

    public BigDecimal getShelfAmount() {
        return shelfAmount;
    }

    public void setShelfAmount(BigDecimal shelfAmount) {
        this.shelfAmount = shelfAmount;
    }

    public BigDecimal getOrderNums() {
        return orderNums;
    }

    public void setOrderNums(BigDecimal orderNums) {
        this.orderNums = orderNums;
    }

    /**
     * Returns the stored reference; BigDecimal is immutable, so sharing it cannot change this
     * object's value.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }
}
