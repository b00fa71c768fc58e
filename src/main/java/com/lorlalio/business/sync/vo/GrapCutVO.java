/*
 * Data holder that extends BaseVO with a parent sumGrapId, the creator's name, a fee id/code/name
 * triple, a date, an amount and a memo. It has no logic beyond its accessors.
 */
package com.lorlalio.business.sync.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class GrapCutVO extends BaseVO {

    /**
     * Fixed serial version, which keeps Java serialization compatible.
     */
    private static final long serialVersionUID = 1L;

    private Long sumGrapId;

    private String createUserName;

    /**
     * The fee id, code and name are kept separately, and nothing here keeps them consistent with
     * each other.
     */
    private String feeId;

    private String feeCode;

    private String feeName;

    /**
     * Jackson writes and reads this date as yyyy-MM-dd in GMT+8 and drops the time. For example,
     * an instant at 23:30 UTC is written as the next calendar day, because it is 07:30 in GMT+8.
     */
    @JsonFormat(pattern="yyyy-MM-dd", timezone = "GMT+8")
    private Date cutDate;

    private BigDecimal cutMny;

    private String memo;

    public Long getSumGrapId() {
        return sumGrapId;
    }

    public void setSumGrapId(Long sumGrapId) {
        this.sumGrapId = sumGrapId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getFeeId() {
        return feeId;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public Date getCutDate() {
        return cutDate;
    }

    public void setCutDate(Date cutDate) {
        this.cutDate = cutDate;
    }

    public BigDecimal getCutMny() {
        return cutMny;
    }

    public void setCutMny(BigDecimal cutMny) {
        this.cutMny = cutMny;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }


}
