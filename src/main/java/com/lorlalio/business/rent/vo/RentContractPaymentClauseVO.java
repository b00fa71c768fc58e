/*
 * Carries one payment clause of a contract as plain data on top of BaseVO: code, name, state,
 * content, contract id, pid, changeBid, ratio and memo, plus the ratio again as text. It only
 * stores and returns values.
 */
package com.lorlalio.business.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class RentContractPaymentClauseVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private String code;
    private String name;
    private Integer billState;
    private String paymentContent;
    private Long contractId;
    /**
     * Another Long id with no link to contractId in this class; both may be null.
     */
    private Long pid;
    private Long changeBid;
    /**
     * Scale is whatever the caller set; equals treats 0.3 and 0.30 as different, while compareTo
     * does not.
     */
    private BigDecimal paymentRatio;
    private String memo;
    /**
     * Kept apart from paymentRatio: setting either one leaves the other unchanged, so a caller
     * that changes the ratio must also update this string if both are read.
     */
    private String paymentRatioStr;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getPaymentContent() {
        return paymentContent;
    }

    public void setPaymentContent(String paymentContent) {
        this.paymentContent = paymentContent;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getChangeBid() {
        return changeBid;
    }

    public void setChangeBid(Long changeBid) {
        this.changeBid = changeBid;
    }

    public BigDecimal getPaymentRatio() {
        return paymentRatio;
    }

    public void setPaymentRatio(BigDecimal paymentRatio) {
        this.paymentRatio = paymentRatio;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPaymentRatioStr() {
        return paymentRatioStr;
    }

    public void setPaymentRatioStr(String paymentRatioStr) {
        this.paymentRatioStr = paymentRatioStr;
    }

}
