/*
 * Mutable price record for a leased item. It ties a contract (pkContract), a lease item
 * (pkLeaselist) and an Amountlist row (pkAmountlist) to a BigDecimal hire price. Both dates and ts
 * are kept as Strings, and every accessor reads or writes its field directly with no checks.
 */
package com.lorlalio.business.dataexchange.vo;

import java.math.BigDecimal;

public class LeaseInfoPriceRecordVO {

    private static final long serialVersionUID = 1L;

    /**
     * 合同主键
     */
    private String pkContract;
    /**
     * 记录日期
     */
    private String dmakedate;
    /**
     * 租赁物资
     */
    private String pkLeaselist;
    /**
     * 关联租赁合同明细
     */
    private String pkAmountlist;
    /**
     * 租赁单价
     */
    private BigDecimal nhireprice;
    /**
     * 启用日期
     */
    private String dactivedate;
    /**
     * 时间戳
     */
    private String ts;

    /**
     * 合同主键
     */
    public String getPkContract() {
        return pkContract;
    }

    /**
     * 合同主键
     */
    public void setPkContract(String pkContract) {
        this.pkContract = pkContract;
    }


    /**
     * 记录日期
     */
    public String getDmakedate() {
        return dmakedate;
    }

    /**
     * 记录日期
     */
    public void setDmakedate(String dmakedate) {
        this.dmakedate = dmakedate;
    }


    /**
     * 租赁物资
     */
    public String getPkLeaselist() {
        return pkLeaselist;
    }

    /**
     * 租赁物资
     */
    public void setPkLeaselist(String pkLeaselist) {
        this.pkLeaselist = pkLeaselist;
    }


    /**
     * 关联租赁合同明细
     */
    public String getPkAmountlist() {
        // Holds the same kind of key as Amountlist.pkAmountlist, so a price record can be matched
        // to its detail row by string equality.
        return pkAmountlist;
    }

    /**
     * 关联租赁合同明细
     */
    public void setPkAmountlist(String pkAmountlist) {
        this.pkAmountlist = pkAmountlist;
    }


    /**
     * 租赁单价
     */
    public BigDecimal getNhireprice() {
        // Since BigDecimal is immutable, returning the stored reference gives callers no way to
        // change this record's price.
        return nhireprice;
    }

    /**
     * 租赁单价
     */
    public void setNhireprice(BigDecimal nhireprice) {
        this.nhireprice = nhireprice;
    }


    /**
     * 启用日期
     */
    public String getDactivedate() {
        // Kept as a String, so String.compareTo orders two dates correctly only when both use the
        // same fixed-width format such as yyyy-MM-dd, and this class enforces none.
        return dactivedate;
    }

    /**
     * 启用日期
     */
    public void setDactivedate(String dactivedate) {
        this.dactivedate = dactivedate;
    }


    /**
     * 时间戳
     */
    public String getTs() {
        return ts;
    }

    /**
     * 时间戳
     */
    public void setTs(String ts) {
        this.ts = ts;
    }

}
