/*
 * Holds one claim record as a mutable bean with the same fields as ProductionClaimVO, declared in
 * a different order. The two share no type beyond BaseVO, so a field added to one does not appear
 * in the other. Getters and setters only read and replace fields, and each field is null until
 * set. The Date fields reach JSON through Jackson as day-only strings in the GMT+8 zone.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * None of the amounts is derived from another; claimTaxMny, claimMny and claimTax are stored
 * exactly as set, with no rounding or scale change.
 */
public class QuoteClaimVO extends BaseVO {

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

    /**
     * Nothing here checks that this value is consistent with claimMny or claimTaxMny.
     */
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

    //签证发生日期
    @JsonFormat(pattern="yyyy-MM-dd" , timezone="GMT+8")
    private Date happenDate;

    /**
     * Set independently of replyTaxMny and replyTax, and never checked against them.
     */
    private BigDecimal replyMny;


    //经办人
    private Long employeeId;

    /**
     * Kept apart from employeeId, so updating the id does not refresh the name.
     */
    private String employeeName;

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
     * Returns the stored Date object itself, not a copy, so changing it through setTime also
     * changes this bean.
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

    /**
     * Jackson writes this Date as its calendar day in GMT+8, so an instant at 20:00 UTC is written
     * as the following day. A parsed "yyyy-MM-dd" string becomes midnight GMT+8, which is 16:00
     * UTC on the previous day.
     */
    public Date getHappenDate() {
        return happenDate;
    }

    public void setHappenDate(Date happenDate) {
        this.happenDate = happenDate;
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
}
