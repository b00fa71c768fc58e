/*
 * Carries one claim record as a mutable bean whose getters and setters only read and replace
 * fields, with no checks and no derived values, so every field is null until set. The BigDecimal
 * amounts pass through as given. The two Date fields reach JSON through Jackson as day-only
 * strings in the GMT+8 zone.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No amount here is computed from another: claimTaxMny, claimMny and claimTax are set one by one,
 * and a caller that changes one has to set the others itself if they are meant to agree.
 */
public class ProductionClaimVO extends BaseVO {

    /**
     * Java serialization compares this value when reading a stream, so changing it makes earlier
     * streams of this class unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String claimCode;

    private Long pid;

    private String claimTitle;

    private Long claimId;

    /**
     * 记录类型
     */
    private String typeName;

    /**
     * 签证金额
     */
    private BigDecimal claimMny;
    /**
     * 签证含税金额
     */
    private BigDecimal claimTaxMny;

    private BigDecimal claimTax;

    /**
     * 回复日期(联系单)
     */
    @JsonFormat(pattern="yyyy-MM-dd" , timezone="GMT+8")
    private Date replyDate;

    /**
     * 回复含税金额
     */
    private BigDecimal replyTaxMny;

    /**
     * 回复税金
     */
    private BigDecimal replyTax;

    /**
     * Like replyTaxMny and replyTax, this is a separate value that the class never checks against
     * the other reply amounts.
     */
    private BigDecimal replyMny;
    //经办人
    private Long employeeId;

    /**
     * Stored apart from employeeId, so setting one leaves the other unchanged and the two can
     * disagree.
     */
    private String employeeName;

    //索赔发生日期
    @JsonFormat(pattern="yyyy-MM-dd" , timezone="GMT+8")
    private Date happenDate;


    public String getClaimCode() {
        return claimCode;
    }

    public void setClaimCode(String claimCode) {
        this.claimCode = claimCode;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getClaimTitle() {
        return claimTitle;
    }

    public void setClaimTitle(String claimTitle) {
        this.claimTitle = claimTitle;
    }

    public Long getClaimId() {
        return claimId;
    }

    public void setClaimId(Long claimId) {
        this.claimId = claimId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public BigDecimal getClaimMny() {
        return claimMny;
    }

    public void setClaimMny(BigDecimal claimMny) {
        this.claimMny = claimMny;
    }

    public BigDecimal getClaimTaxMny() {
        return claimTaxMny;
    }

    public void setClaimTaxMny(BigDecimal claimTaxMny) {
        this.claimTaxMny = claimTaxMny;
    }

    public BigDecimal getClaimTax() {
        return claimTax;
    }

    public void setClaimTax(BigDecimal claimTax) {
        this.claimTax = claimTax;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on the result also changes this
     * bean; the setter likewise keeps the caller's object rather than a copy.
     */
    public Date getReplyDate() {
        return replyDate;
    }

    public void setReplyDate(Date replyDate) {
        this.replyDate = replyDate;
    }

    public BigDecimal getReplyTaxMny() {
        return replyTaxMny;
    }

    public void setReplyTaxMny(BigDecimal replyTaxMny) {
        this.replyTaxMny = replyTaxMny;
    }

    public BigDecimal getReplyTax() {
        return replyTax;
    }

    public void setReplyTax(BigDecimal replyTax) {
        this.replyTax = replyTax;
    }

    public BigDecimal getReplyMny() {
        return replyMny;
    }

    public void setReplyMny(BigDecimal replyMny) {
        this.replyMny = replyMny;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * The getter returns the raw Date, and only Jackson applies the day format in GMT+8. An
     * instant at 20:00 UTC is therefore written as the following calendar day. A parsed
     * "yyyy-MM-dd" string becomes midnight GMT+8, which is 16:00 UTC on the previous day.
     */
    public Date getHappenDate() {
        return happenDate;
    }

    public void setHappenDate(Date happenDate) {
        this.happenDate = happenDate;
    }

}
