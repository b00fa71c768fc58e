/*
 * A view object for one link between a receive invoice and a settlement bill. It carries the
 * settlement's identity, date, amounts and type, plus separate this, sum and already verify
 * amounts. Unlike the other VOs, it has hand-written getters and setters instead of Lombok, so
 * each new field needs its own pair.
 */
package com.lorlalio.business.tax.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 收票与结算单的核销关系VO
 */
public class InvoiceReceiveSettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * receiveId and settleId are the two ends of the link; nothing here checks that either is set.
     */
    private Long receiveId;
    private Long settleId;
    private String settleCode;
    /**
     * Only settleDate has a JSON format, yyyy-MM-dd in GMT+8; the time of day is dropped when it
     * is serialised.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date settleDate;
    private BigDecimal settleMny;
    private BigDecimal settleTaxMny;
    private String createUserName;
    /**
     * thisVerifyMny, thisVerifyTaxMny and thisVerifyTax are independent fields; no code here
     * derives one from another, so callers set each one.
     */
    private BigDecimal thisVerifyMny;
    private BigDecimal thisVerifyTaxMny;
    private BigDecimal thisVerifyTax;
    private String memo;
    /**
     * The sum and already verify amounts are also plain holders with no computation in this class.
     */
    private BigDecimal sumVerifyMny;
    private BigDecimal sumVerifyTaxMny;
    private BigDecimal alreadyVerifyMny;
    private BigDecimal alreadyVerifyTaxMny;
    /**
     * settleType is an Integer whose values are not interpreted anywhere in this class.
     */
    private Integer settleType;
    private BigDecimal taxRate;

    /**
     * Every accessor below reads or writes its field directly, with no copying, null checks or
     * rounding.
     */
    public Long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(Long receiveId) {
        this.receiveId = receiveId;
    }

    public Long getSettleId() {
        return settleId;
    }

    public void setSettleId(Long settleId) {
        this.settleId = settleId;
    }

    public String getSettleCode() {
        return settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }

    public Date getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(Date settleDate) {
        this.settleDate = settleDate;
    }

    public BigDecimal getSettleMny() {
        return settleMny;
    }

    public void setSettleMny(BigDecimal settleMny) {
        this.settleMny = settleMny;
    }

    public BigDecimal getSettleTaxMny() {
        return settleTaxMny;
    }

    public void setSettleTaxMny(BigDecimal settleTaxMny) {
        this.settleTaxMny = settleTaxMny;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public BigDecimal getThisVerifyMny() {
        return thisVerifyMny;
    }

    public void setThisVerifyMny(BigDecimal thisVerifyMny) {
        this.thisVerifyMny = thisVerifyMny;
    }

    public BigDecimal getThisVerifyTaxMny() {
        return thisVerifyTaxMny;
    }

    public void setThisVerifyTaxMny(BigDecimal thisVerifyTaxMny) {
        this.thisVerifyTaxMny = thisVerifyTaxMny;
    }

    public BigDecimal getThisVerifyTax() {
        return thisVerifyTax;
    }

    public void setThisVerifyTax(BigDecimal thisVerifyTax) {
        this.thisVerifyTax = thisVerifyTax;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public BigDecimal getSumVerifyMny() {
        return sumVerifyMny;
    }

    public void setSumVerifyMny(BigDecimal sumVerifyMny) {
        this.sumVerifyMny = sumVerifyMny;
    }

    public BigDecimal getSumVerifyTaxMny() {
        return sumVerifyTaxMny;
    }

    public void setSumVerifyTaxMny(BigDecimal sumVerifyTaxMny) {
        this.sumVerifyTaxMny = sumVerifyTaxMny;
    }

    public BigDecimal getAlreadyVerifyMny() {
        return alreadyVerifyMny;
    }

    public void setAlreadyVerifyMny(BigDecimal alreadyVerifyMny) {
        this.alreadyVerifyMny = alreadyVerifyMny;
    }

    public BigDecimal getAlreadyVerifyTaxMny() {
        return alreadyVerifyTaxMny;
    }

    public void setAlreadyVerifyTaxMny(BigDecimal alreadyVerifyTaxMny) {
        this.alreadyVerifyTaxMny = alreadyVerifyTaxMny;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }
}
