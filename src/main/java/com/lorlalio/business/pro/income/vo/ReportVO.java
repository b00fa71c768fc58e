/*
 * Holds one report row for a contractId as a flat bean. It has raw amounts plus difference and
 * rate fields, and the class stores all of them as given and never computes one from another.
 * Every field is null until a caller sets it. toString prints all thirteen instance fields in
 * declaration order and leaves out anything held in BaseVO.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class ReportVO extends BaseVO {


    /**
     * Java serialization compares this value when reading a stream, so changing it makes earlier
     * streams of this class unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 总包合同id
     */
    private Long contractId;
    /**
     * 施工合同金额
     */
    private BigDecimal sghtMny;
    /**
     * 签证索赔金额
     */
    private BigDecimal qzspMny;

    /**
     * 产值金额
     */
    private BigDecimal czMny;

    /**
     * Unlike most amounts here it has no description. Like them, it is only stored and returned.
     */
    private BigDecimal jfpfMny;
    /** 甲供结算金额 */
    private BigDecimal jgjsMny;
    /**
     * 回款金额
     */
    private BigDecimal hkMny;

    /**
     * The difference fields and rate fields are not tied to the amounts above. Each holds whatever
     * value the caller supplies, including its scale, so the class does not guarantee that a
     * difference equals the gap between any two amounts.
     */
    private BigDecimal czhkDiffMny;
    private BigDecimal czhkRate;

    private BigDecimal czpfDiffMny;
    /**
     * Rates are plain BigDecimal values with no set scale or rounding, so 0.5 and 0.50 are kept as
     * distinct representations.
     */
    private BigDecimal pfczRate;
    private BigDecimal pfhkDiffMny;
    private BigDecimal hkpfRate;

    public BigDecimal getJgjsMny() {
        return jgjsMny;
    }

    public void setJgjsMny(BigDecimal jgjsMny) {
        this.jgjsMny = jgjsMny;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public BigDecimal getSghtMny() {
        return sghtMny;
    }

    public void setSghtMny(BigDecimal sghtMny) {
        this.sghtMny = sghtMny;
    }

    public BigDecimal getQzspMny() {
        return qzspMny;
    }

    public void setQzspMny(BigDecimal qzspMny) {
        this.qzspMny = qzspMny;
    }

    public BigDecimal getCzMny() {
        return czMny;
    }

    public void setCzMny(BigDecimal czMny) {
        this.czMny = czMny;
    }

    public BigDecimal getHkMny() {
        return hkMny;
    }

    public void setHkMny(BigDecimal hkMny) {
        this.hkMny = hkMny;
    }

    public BigDecimal getJfpfMny() {
        return jfpfMny;
    }

    public void setJfpfMny(BigDecimal jfpfMny) {
        this.jfpfMny = jfpfMny;
    }

    public BigDecimal getCzhkDiffMny() {
        return czhkDiffMny;
    }

    public void setCzhkDiffMny(BigDecimal czhkDiffMny) {
        this.czhkDiffMny = czhkDiffMny;
    }

    public BigDecimal getCzhkRate() {
        return czhkRate;
    }

    public void setCzhkRate(BigDecimal czhkRate) {
        this.czhkRate = czhkRate;
    }

    public BigDecimal getCzpfDiffMny() {
        return czpfDiffMny;
    }

    public void setCzpfDiffMny(BigDecimal czpfDiffMny) {
        this.czpfDiffMny = czpfDiffMny;
    }

    public BigDecimal getPfczRate() {
        return pfczRate;
    }

    public void setPfczRate(BigDecimal pfczRate) {
        this.pfczRate = pfczRate;
    }

    public BigDecimal getPfhkDiffMny() {
        return pfhkDiffMny;
    }

    public void setPfhkDiffMny(BigDecimal pfhkDiffMny) {
        this.pfhkDiffMny = pfhkDiffMny;
    }

    public BigDecimal getHkpfRate() {
        return hkpfRate;
    }

    public void setHkpfRate(BigDecimal hkpfRate) {
        this.hkpfRate = hkpfRate;
    }

    /**
     * Unset fields print as "null". Each BigDecimal uses its own toString, which keeps trailing
     * zeros (1.50 stays 1.50) and can switch to exponent form, such as 1E+3 for a value with scale
     * −3.
     */
    @Override
    public String toString() {
        return "ReportVO{" +
                "contractId=" + contractId +
                ", sghtMny=" + sghtMny +
                ", qzspMny=" + qzspMny +
                ", czMny=" + czMny +
                ", jfpfMny=" + jfpfMny +
                ", jgjsMny=" + jgjsMny +
                ", hkMny=" + hkMny +
                ", czhkDiffMny=" + czhkDiffMny +
                ", czhkRate=" + czhkRate +
                ", czpfDiffMny=" + czpfDiffMny +
                ", pfczRate=" + pfczRate +
                ", pfhkDiffMny=" + pfhkDiffMny +
                ", hkpfRate=" + hkpfRate +
                '}';
    }
}
