/*
 * Plain data holder for one settlement-level row of a calculation, carried in
 * CalculateVO.settleList beside the detail rows. Money amounts and the tax rate are BigDecimal,
 * and all fields are nullable wrappers with no logic attached.
 */
package com.lorlalio.business.sync.vo;

import java.math.BigDecimal;

public class CalculateSettleVO {
    /**
     * A String key, as in CalculateDetailVO; pkSettleId is the field that both row kinds share.
     */
    private String pkId;
    private String pkSettleId;
    private String htflh;//合同编号
    /**
     * The rate is stored as given. This class does not fix whether it is a fraction such as 0.09
     * or a percentage such as 9.
     */
    private BigDecimal sl;//增值税率
    /**
     * Each amount is stored separately; nothing here sums them or applies the tax rate to them.
     */
    private BigDecimal noriginwastemny; //逾期违约金
    private BigDecimal noriginotheriamny; //其它补差
    private BigDecimal noriginrepairapmny; //维修补差-按项目
    private BigDecimal noriginrepairiamny; //维修补差-按设备
    private String pkContract;//材料合同
    /**
     * nflag and ts repeat the same fields on CalculateDetailVO and CalculateVO, and no rule here
     * keeps them equal.
     */
    private Integer nflag;
    private String ts;//时间戳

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
