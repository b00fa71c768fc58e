/*
 * Mutable bean for one row keyed by pkAmountlist and tied to a contract through pkContract,
 * carrying two text fields and three BigDecimal figures; every getter returns the stored field and
 * every setter overwrites it with no checks, so every field stays null until it is set.
 */
package com.lorlalio.business.dataexchange.vo;

import java.math.BigDecimal;

public class Amountlist {

    private static final long serialVersionUID = 1L;

    private String pkAmountlist;

    /**
     * Same name and String type as the contract key in CmContract and LeaseInfoPriceRecordVO, so
     * rows can be matched to those records by String.equals.
     */
    private String pkContract;

    /**
     * Held as text, so sorting on it is lexical: "10" sorts before "9".
     */
    private String entrynumber;

    private String htywnr;

    /**
     * BigDecimal equality counts scale, so compare these figures with compareTo: 2.0 and 2.00 are
     * unequal under equals but compareTo returns 0.
     */
    private BigDecimal sl;

    private BigDecimal zjehs;

    private BigDecimal nprice;


    public String getPkAmountlist() {
        return pkAmountlist;
    }

    public void setPkAmountlist(String pkAmountlist) {
        this.pkAmountlist = pkAmountlist;
    }

    public String getPkContract() {
        return pkContract;
    }

    public void setPkContract(String pkContract) {
        this.pkContract = pkContract;
    }

    public String getEntrynumber() {
        return entrynumber;
    }

    public void setEntrynumber(String entrynumber) {
        this.entrynumber = entrynumber;
    }

    public String getHtywnr() {
        return htywnr;
    }

    public void setHtywnr(String htywnr) {
        this.htywnr = htywnr;
    }

    public BigDecimal getSl() {
        return sl;
    }

    public void setSl(BigDecimal sl) {
        this.sl = sl;
    }

    public BigDecimal getZjehs() {
        return zjehs;
    }

    public void setZjehs(BigDecimal zjehs) {
        this.zjehs = zjehs;
    }

    public BigDecimal getNprice() {
        return nprice;
    }

    public void setNprice(BigDecimal nprice) {
        this.nprice = nprice;
    }
}
