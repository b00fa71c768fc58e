/*
 * Holds one row of the ejc_receipt_apply_quote table for MyBatis-Plus, mapping each field to its
 * column through @TableField and exposing it through plain getters and setters. Besides the apply
 * amounts it shares with the settlement and award rows, it keeps the quote's own code, date,
 * quoted amounts and reply amounts. No method computes or checks anything, and every setter stores
 * its argument as given, null included. This class does not keep any relation between the quoted,
 * replied and applied amounts.
 */
package com.lorlalio.business.pro.recipetApply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 收款申请-报价单
 */
@TableName("ejc_receipt_apply_quote")
public class RecipetApplyQuoteEntity extends BaseEntity {

    /**
     * Java serialization checks this value when a serialized instance is read back, and changing
     * it makes copies written earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "apply_id")
    private Long applyId;

    @TableField(value = "quote_bill_code")
    private String quoteBillCode;

    @TableField(value = "the_can_apply_mny")
    private BigDecimal theCanApplyMny;

    @TableField(value = "the_can_apply_tax_mny")
    private BigDecimal theCanApplyTaxMny;

    @TableField(value = "memo")
    private String memo;

    /**
     * quoteDate holds the caller's own mutable Date, so changing that object later also changes
     * what getQuoteDate returns.
     */
    @TableField(value = "quote_date")
    private Date quoteDate;

    /**
     * Amounts come in plain and tax columns, for example quote_mny and quote_tax_mny; the two are
     * independent fields, so setting one never updates the other.
     */
    @TableField(value = "quote_mny")
    private BigDecimal quoteMny;

    @TableField(value = "quote_tax_mny")
    private BigDecimal quoteTaxMny;

    /**
     * Reply amounts sit next to the quote amounts with nothing tying them together here; a
     * BigDecimal keeps its given scale, so 5 and 5.00 differ under equals but not under compareTo.
     */
    @TableField(value = "reply_mny")
    private BigDecimal replyMny;

    @TableField(value = "reply_tax_mny")
    private BigDecimal replyTaxMny;

    @TableField(value = "applied_tax_mny")
    private BigDecimal appliedTaxMny;

    @TableField(value = "applied_mny")
    private BigDecimal appliedMny;

    @TableField(value = "the_apply_mny")
    private BigDecimal theApplyMny;

    @TableField(value = "the_apply_tax_mny")
    private BigDecimal theApplyTaxMny;

    @TableField(value = "total_apply_mny")
    private BigDecimal totalApplyMny;

    @TableField(value = "total_apply_tax_mny")
    private BigDecimal totalApplyTaxMny;

    /**
     * sourceId is a Long wrapper so that null can mean unset; under MyBatis-Plus default update
     * settings a null field is left out of the update instead of clearing the column.
     */
    @TableField(value = "source_id")
    private Long sourceId;

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public String getQuoteBillCode() {
        return quoteBillCode;
    }

    public void setQuoteBillCode(String quoteBillCode) {
        this.quoteBillCode = quoteBillCode;
    }

    public BigDecimal getTheCanApplyMny() {
        return theCanApplyMny;
    }

    public void setTheCanApplyMny(BigDecimal theCanApplyMny) {
        this.theCanApplyMny = theCanApplyMny;
    }

    public BigDecimal getTheCanApplyTaxMny() {
        return theCanApplyTaxMny;
    }

    public void setTheCanApplyTaxMny(BigDecimal theCanApplyTaxMny) {
        this.theCanApplyTaxMny = theCanApplyTaxMny;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Date getQuoteDate() {
        return quoteDate;
    }

    public void setQuoteDate(Date quoteDate) {
        this.quoteDate = quoteDate;
    }

    public BigDecimal getQuoteMny() {
        return quoteMny;
    }

    public void setQuoteMny(BigDecimal quoteMny) {
        this.quoteMny = quoteMny;
    }

    public BigDecimal getQuoteTaxMny() {
        return quoteTaxMny;
    }

    public void setQuoteTaxMny(BigDecimal quoteTaxMny) {
        this.quoteTaxMny = quoteTaxMny;
    }

    public BigDecimal getReplyMny() {
        return replyMny;
    }

    public void setReplyMny(BigDecimal replyMny) {
        this.replyMny = replyMny;
    }

    public BigDecimal getReplyTaxMny() {
        return replyTaxMny;
    }

    public void setReplyTaxMny(BigDecimal replyTaxMny) {
        this.replyTaxMny = replyTaxMny;
    }

    public BigDecimal getAppliedTaxMny() {
        return appliedTaxMny;
    }

    public void setAppliedTaxMny(BigDecimal appliedTaxMny) {
        this.appliedTaxMny = appliedTaxMny;
    }

    public BigDecimal getAppliedMny() {
        return appliedMny;
    }

    public void setAppliedMny(BigDecimal appliedMny) {
        this.appliedMny = appliedMny;
    }

    public BigDecimal getTheApplyMny() {
        return theApplyMny;
    }

    public void setTheApplyMny(BigDecimal theApplyMny) {
        this.theApplyMny = theApplyMny;
    }

    public BigDecimal getTheApplyTaxMny() {
        return theApplyTaxMny;
    }

    public void setTheApplyTaxMny(BigDecimal theApplyTaxMny) {
        this.theApplyTaxMny = theApplyTaxMny;
    }

    public BigDecimal getTotalApplyMny() {
        return totalApplyMny;
    }

    public void setTotalApplyMny(BigDecimal totalApplyMny) {
        this.totalApplyMny = totalApplyMny;
    }

    public BigDecimal getTotalApplyTaxMny() {
        return totalApplyTaxMny;
    }

    public void setTotalApplyTaxMny(BigDecimal totalApplyTaxMny) {
        this.totalApplyTaxMny = totalApplyTaxMny;
    }

    public Long getSourceId() {
        return sourceId;
    }

    /**
     * Accepts null; see sourceId for how a null value behaves on update.
     */
    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }
}
