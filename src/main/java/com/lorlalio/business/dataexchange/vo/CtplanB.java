/*
 * Detail row of a plan: pkMtCtplan holds the key of a Ctplan header, pkMtCtplanB is the row's own
 * key, and each row adds a material key, a BigDecimal amount and a memo. Accessors read and write
 * fields directly.
 */
package com.lorlalio.business.dataexchange.vo;

import java.math.BigDecimal;

public class CtplanB {

    private static final long serialVersionUID = 1L;

    private String pkMtCtplan;

    /**
     * The row's own key, separate from pkMtCtplan, which many rows can share.
     */
    private String pkMtCtplanB;

    private String pkInvbasdoc;

    /**
     * 数量
     */
    private BigDecimal nnmum;

    private String vmemo;

    public String getPkMtCtplan() {
        return pkMtCtplan;
    }

    public void setPkMtCtplan(String pkMtCtplan) {
        this.pkMtCtplan = pkMtCtplan;
    }

    public String getPkMtCtplanB() {
        return pkMtCtplanB;
    }

    public void setPkMtCtplanB(String pkMtCtplanB) {
        this.pkMtCtplanB = pkMtCtplanB;
    }

    public String getPkInvbasdoc() {
        return pkInvbasdoc;
    }

    public void setPkInvbasdoc(String pkInvbasdoc) {
        this.pkInvbasdoc = pkInvbasdoc;
    }

    /**
     * Returns null until it is set; as a BigDecimal, compare it with compareTo, since 5.0 and 5
     * differ under equals.
     */
    public BigDecimal getNnmum() {
        return nnmum;
    }

    public void setNnmum(BigDecimal nnmum) {
        this.nnmum = nnmum;
    }

    public String getVmemo() {
        return vmemo;
    }

    public void setVmemo(String vmemo) {
        this.vmemo = vmemo;
    }
}
