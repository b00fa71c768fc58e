/*
 * Holds one row of shelving report figures: counts and amounts for shelved goods, shelving and
 * orders. Each row is tagged with an organization, a shelving time or period, and a purchasing
 * project and owner. It has no logic beyond field access, so whoever builds the row must fill in
 * any totals, and every reference field is null until set.
 */
package com.lorlalio.business.panhuo.vo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description 盘火上架报表
 */

public class ReportVO {
    private static final long serialVersionUID = 1L;

    /**
     * 上架商品项目数
     */
    private BigDecimal proNums;

    /**
     * 上架商品数量
     */
    private BigDecimal goodsNums;

    /**
     * 上架商品金额
     */
    private BigDecimal goodsAmount;

    /**
     * 上架数量
     */
    private BigDecimal shelfNums;

    /**
     * 上架金额
     */
    private BigDecimal shelfAmount;

    /**
     * 订单数量
     */
    private BigDecimal orderNums;

    /**
     * 订单金额
     */
    private BigDecimal orderAmount;

    /**
     * 组织名称
     */
    private String orgName;

    /**
     * Organization and project keys here are Long, while the stock-in summary row keys them as
     * String, so combining the two needs a conversion.
     */
    private Long orgId;

    /**
     * 上架时间
     */
    private Date shelfTime;

    /**
     * 上架时间，30日内，近一周，昨日、今日
     */
    private String period;


    /**
     * Primitive, so it reads 0 when never set, which cannot be told apart from an explicit zero;
     * the boxed fields instead read null.
     */
    private int days;

    private String shelfTypeName;

    /**
     * 采购项目
     */
    private Long buyProject;

    /**
     * 采购项目名称
     */
    private String buyProjectName;

    /**
     * 业主单位
     */
    private Long buyOrg;


    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Returns the stored Date itself; since Date is mutable, a caller calling setTime on the
     * result changes this report's shelving time too.
     */
    public Date getShelfTime() {
        return shelfTime;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes to that object show up
     * here.
     */
    public void setShelfTime(Date shelfTime) {
        this.shelfTime = shelfTime;
    }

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

    /**
     * Amount fields are BigDecimal and null until set, so sums over several rows must skip or
     * replace nulls before calling add.
     */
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

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Long getBuyProject() {
        return buyProject;
    }

    public void setBuyProject(Long buyProject) {
        this.buyProject = buyProject;
    }

    public String getBuyProjectName() {
        return buyProjectName;
    }

    public void setBuyProjectName(String buyProjectName) {
        this.buyProjectName = buyProjectName;
    }

    public Long getBuyOrg() {
        return buyOrg;
    }

    public void setBuyOrg(Long buyOrg) {
        this.buyOrg = buyOrg;
    }
}
