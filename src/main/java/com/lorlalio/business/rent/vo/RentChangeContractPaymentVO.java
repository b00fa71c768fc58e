/*
 * Carries one payment clause of a contract change as plain data on top of BaseVO. Besides the
 * clause's own code, name, state, content, ratio and memo, and its contract, change and source
 * ids, it holds four bc-prefixed fields of the same types as name, paymentContent, paymentRatio
 * and memo, so one object can carry both sets of values. contrastFlag and changeType sit alongside
 * them. It only stores values; nothing here fills or compares the two sets.
 */
package com.lorlalio.business.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class RentChangeContractPaymentVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String code;
    private String name;
    private Integer billState;
    private String paymentContent;
    private Long contractId;
    /**
     * Wrapper Longs, so each is null until set rather than defaulting to zero.
     */
    private Long changeId;
    private Long changeBid;
    private Long srcTblId;
    /**
     * BigDecimal equals also compares scale, so ratios of 0.5 and 0.50 are unequal by equals while
     * compareTo gives 0; use compareTo when matching this against bcPaymentRatio.
     */
    private BigDecimal paymentRatio;
    private String memo;

    /**
     * A Boolean that starts null; using it directly in a condition throws NullPointerException on
     * unboxing, so check for null or use Boolean.TRUE.equals.
     */
    private Boolean contrastFlag;
    /**
     * Free text, not an enum, so any string is accepted.
     */
    private String changeType;
    private String bcName;
    private String bcPaymentContent;
    private BigDecimal bcPaymentRatio;
    private String bcMemo;

    public String getBcName() {
        return bcName;
    }

    public void setBcName(String bcName) {
        this.bcName = bcName;
    }

    public String getBcPaymentContent() {
        return bcPaymentContent;
    }

    public void setBcPaymentContent(String bcPaymentContent) {
        this.bcPaymentContent = bcPaymentContent;
    }

    public BigDecimal getBcPaymentRatio() {
        return bcPaymentRatio;
    }

    public void setBcPaymentRatio(BigDecimal bcPaymentRatio) {
        this.bcPaymentRatio = bcPaymentRatio;
    }

    public String getBcMemo() {
        return bcMemo;
    }

    public void setBcMemo(String bcMemo) {
        this.bcMemo = bcMemo;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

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

    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public Long getChangeBid() {
        return changeBid;
    }

    public void setChangeBid(Long changeBid) {
        this.changeBid = changeBid;
    }

    public Long getSrcTblId() {
        return srcTblId;
    }

    public void setSrcTblId(Long srcTblId) {
        this.srcTblId = srcTblId;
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

    public Boolean getContrastFlag() {
        return contrastFlag;
    }

    public void setContrastFlag(Boolean contrastFlag) {
        this.contrastFlag = contrastFlag;
    }
}
