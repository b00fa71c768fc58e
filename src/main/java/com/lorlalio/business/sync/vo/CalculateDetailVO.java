/*
 * Plain data holder for one detail row of a settlement calculation, carried inside
 * CalculateVO.detailList. It has no logic. Quantities and amounts are BigDecimal, dates and keys
 * are String, and every field is a nullable wrapper that stays null until set.
 */
package com.lorlalio.business.sync.vo;

import java.math.BigDecimal;

/**
 * Unlike GrapCutVO, it neither extends BaseVO nor declares a serialVersionUID, so it is a bare
 * bean mapped through its getters and setters.
 */
public class CalculateDetailVO {

    private String pkId;//主键
    /**
     * This field has the same name and type as the one on CalculateSettleVO, so the two row kinds
     * can be matched on it. Nothing here checks that the values agree.
     */
    private String pkSettleId;
    private String htflh;//合同编号
    /**
     * BigDecimal keeps decimal quantities exact. Compare values with compareTo, because equals
     * also compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal nstopnum;//当前工程结算数量
    private BigDecimal nhireworknum;//当前租赁工程结算数量
    private BigDecimal nhiredays;//当前租赁结算天数
    /**
     * Dates are plain strings that are never parsed or checked, so sender and receiver must agree
     * on one format.
     */
    private String dbegindate;//计划/租赁开始日期
    private String denddate;//计划/租赁结束日期
    private String pkInvcl;//存货分类
    private BigDecimal nsettlenum;//进场未报累计量
    private BigDecimal ninnum;//本次进场量
    /**
     * Nothing here computes the rent from price, days or quantities; each amount is stored as
     * received.
     */
    private BigDecimal noriginhireprice;//计算出租金
    private BigDecimal noriginhiremny;//原币免税综合单价
    private BigDecimal nwastenum;//误工/零星数量
    private BigDecimal noutnum;//出场量
    /**
     * The two contract keys are independent: either may be null, and no rule here ties them
     * together.
     */
    private String pkContract;//材料合同
    private String pkContractB;//分包合同
    private String pkInvbasdoc;//存货
    private String pkInvmandoc;//存货管理档案
    private String pkMeasdoc;//主计量
    private String pkMeasdoc1;//辅计量
    /**
     * An Integer flag with no fixed range in this class; it is null when unset.
     */
    private Integer nflag;
    /**
     * This is a boxed Integer, so unboxing an unset sequence into an int throws
     * NullPointerException.
     */
    private Integer sequence;//序号
    /**
     * The timestamp is kept as a string, so sorting by it compares characters. That matches time
     * order only if every value uses the same fixed-width format.
     */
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

    public BigDecimal getNstopnum() {
        return nstopnum;
    }

    public void setNstopnum(BigDecimal nstopnum) {
        this.nstopnum = nstopnum;
    }

    public BigDecimal getNhireworknum() {
        return nhireworknum;
    }

    public void setNhireworknum(BigDecimal nhireworknum) {
        this.nhireworknum = nhireworknum;
    }

    public BigDecimal getNhiredays() {
        return nhiredays;
    }

    public void setNhiredays(BigDecimal nhiredays) {
        this.nhiredays = nhiredays;
    }

    public String getDbegindate() {
        return dbegindate;
    }

    public void setDbegindate(String dbegindate) {
        this.dbegindate = dbegindate;
    }

    public String getDenddate() {
        return denddate;
    }

    public void setDenddate(String denddate) {
        this.denddate = denddate;
    }

    public String getPkInvcl() {
        return pkInvcl;
    }

    public void setPkInvcl(String pkInvcl) {
        this.pkInvcl = pkInvcl;
    }

    public BigDecimal getNsettlenum() {
        return nsettlenum;
    }

    public void setNsettlenum(BigDecimal nsettlenum) {
        this.nsettlenum = nsettlenum;
    }

    public BigDecimal getNinnum() {
        return ninnum;
    }

    public void setNinnum(BigDecimal ninnum) {
        this.ninnum = ninnum;
    }

    public BigDecimal getNoriginhireprice() {
        return noriginhireprice;
    }

    public void setNoriginhireprice(BigDecimal noriginhireprice) {
        this.noriginhireprice = noriginhireprice;
    }

    public BigDecimal getNoriginhiremny() {
        return noriginhiremny;
    }

    public void setNoriginhiremny(BigDecimal noriginhiremny) {
        this.noriginhiremny = noriginhiremny;
    }

    public BigDecimal getNwastenum() {
        return nwastenum;
    }

    public void setNwastenum(BigDecimal nwastenum) {
        this.nwastenum = nwastenum;
    }

    public BigDecimal getNoutnum() {
        return noutnum;
    }

    public void setNoutnum(BigDecimal noutnum) {
        this.noutnum = noutnum;
    }

    public String getPkContract() {
        return pkContract;
    }

    public void setPkContract(String pkContract) {
        this.pkContract = pkContract;
    }

    public String getPkContractB() {
        return pkContractB;
    }

    public void setPkContractB(String pkContractB) {
        this.pkContractB = pkContractB;
    }

    public String getPkInvbasdoc() {
        return pkInvbasdoc;
    }

    public void setPkInvbasdoc(String pkInvbasdoc) {
        this.pkInvbasdoc = pkInvbasdoc;
    }

    public String getPkInvmandoc() {
        return pkInvmandoc;
    }

    public void setPkInvmandoc(String pkInvmandoc) {
        this.pkInvmandoc = pkInvmandoc;
    }

    public String getPkMeasdoc() {
        return pkMeasdoc;
    }

    public void setPkMeasdoc(String pkMeasdoc) {
        this.pkMeasdoc = pkMeasdoc;
    }

    public String getPkMeasdoc1() {
        return pkMeasdoc1;
    }

    public void setPkMeasdoc1(String pkMeasdoc1) {
        this.pkMeasdoc1 = pkMeasdoc1;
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

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
