/*
 * Maps one row of HN_JIEKOU.RICHIE_MT_SETTLE_B, the rows a Calculate header gathers into
 * settleList through the pkId property. The key is PK_SETTLE_ID, pkId is an ordinary column mapped
 * to PK_ID, and the money fields are BigDecimal values held exactly as set, with no totals
 * computed here.
 */
package com.lorlalio.business.sync.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

/**
 * <p>
 *  明细
 * </p>
 *
 */
@TableName("HN_JIEKOU.RICHIE_MT_SETTLE_B")
public class CalculateSettle {

    /**
     * Not the key, so rows are told apart by pkSettleId while pkId groups them under a header.
     */
    @TableField("PK_ID")
    private String pkId;

    @TableId("PK_SETTLE_ID")
    private String pkSettleId;

    //合同核算期:核算期
    @TableField("HTFLH")
    private String htflh;

    /**
     * sl and the four norigin amounts are independent columns; changing one leaves the others
     * unchanged, so any total must be computed by the caller.
     */
    @TableField("SL")
    private BigDecimal sl;

    @TableField("NORIGINWASTEMNY")
    private BigDecimal noriginwastemny;

    @TableField("NORIGINOTHERIAMNY")
    private BigDecimal noriginotheriamny;

    @TableField("NORIGINREPAIRAPMNY")
    private BigDecimal noriginrepairapmny;

    @TableField("NORIGINREPAIRIAMNY")
    private BigDecimal noriginrepairiamny;

    //租赁合同
    @TableField("PK_CONTRACT")
    private String pkContract;

    //单据流程状态
    @TableField("NFLAG")
    private Integer nflag;

    @TableField("ts")
    private String ts;

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getPkSettleId() {
        return pkSettleId;
    }

    public void setPkSettleId(String pkSettleId) {
        this.pkSettleId = pkSettleId;
    }

    public String getHtflh() {
        return htflh;
    }

    public void setHtflh(String htflh) {
        this.htflh = htflh;
    }

    /**
     * Returns null when the column is NULL, and BigDecimal arithmetic on null throws
     * NullPointerException, so check first.
     */
    public BigDecimal getSl() {
        return sl;
    }

    public void setSl(BigDecimal sl) {
        this.sl = sl;
    }

    public BigDecimal getNoriginwastemny() {
        return noriginwastemny;
    }

    public void setNoriginwastemny(BigDecimal noriginwastemny) {
        this.noriginwastemny = noriginwastemny;
    }

    public BigDecimal getNoriginotheriamny() {
        return noriginotheriamny;
    }

    public void setNoriginotheriamny(BigDecimal noriginotheriamny) {
        this.noriginotheriamny = noriginotheriamny;
    }

    public BigDecimal getNoriginrepairapmny() {
        return noriginrepairapmny;
    }

    public void setNoriginrepairapmny(BigDecimal noriginrepairapmny) {
        this.noriginrepairapmny = noriginrepairapmny;
    }

    public BigDecimal getNoriginrepairiamny() {
        return noriginrepairiamny;
    }

    public void setNoriginrepairiamny(BigDecimal noriginrepairiamny) {
        this.noriginrepairiamny = noriginrepairiamny;
    }

    public String getPkContract() {
        return pkContract;
    }

    public void setPkContract(String pkContract) {
        this.pkContract = pkContract;
    }

    /**
     * nflag matches the status field on Calculate and CalculateDetail, but nothing here keeps the
     * three in step; each row's value is set separately.
     */
    public Integer getNflag() {
        return nflag;
    }

    public void setNflag(Integer nflag) {
        this.nflag = nflag;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
