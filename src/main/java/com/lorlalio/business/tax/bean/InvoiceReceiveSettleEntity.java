/*
 * Maps one row of the ejc_tax_invoice_receive_settle table for MyBatis-Plus, with each private
 * field bound to its column by @TableField and reached only through plain getters and setters. A
 * row links a receive id to a settle record (id, code, date, type, amounts) and carries verify
 * amounts in three groups, this, sum and already, plus a tax rate and a memo. No method computes
 * or checks anything, so any relation among these amounts is kept by the code that fills them.
 */
package com.lorlalio.business.tax.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_tax_invoice_receive_settle")
public class InvoiceReceiveSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "receive_id")
    private Long receiveId;

    @TableField(value = "settle_id")
    private Long settleId;

    @TableField(value = "settle_code")
    private String settleCode;

    /**
     * Jackson reads and writes this as a yyyy-MM-dd string in GMT+8, so the time of day is lost in
     * JSON: a Date at 23:30 UTC is written as the next day's date, and a date parsed from JSON
     * lands on midnight GMT+8. The database mapping is not affected by this pattern.
     */
    @TableField(value = "settle_date")
    @JsonFormat(pattern="yyyy-MM-dd",timezone = "GMT+8")
    private Date settleDate;

    @TableField(value = "settle_mny")
    private BigDecimal settleMny;
    /**
     * No code here ties settleTaxMny to settleMny or taxRate; each BigDecimal keeps whatever value
     * and scale it was given, and may be null.
     */
    @TableField(value = "settle_tax_mny")
    private BigDecimal settleTaxMny;

    @TableField(value = "create_user_name")
    private String createUserName;

    @TableField(value = "this_verify_mny")
    private BigDecimal thisVerifyMny;

    @TableField(value = "this_verify_tax_mny")
    private BigDecimal thisVerifyTaxMny;

    /**
     * thisVerifyTax is stored independently of thisVerifyMny and thisVerifyTaxMny, and nothing in
     * this class checks that the tax equals their difference.
     */
    @TableField(value = "this_verify_tax")
    private BigDecimal thisVerifyTax;

    @TableField(value = "memo")
    private String memo;


    // 累计核销金额
    @TableField(value = "sum_verify_mny")
    private BigDecimal sumVerifyMny;

    // 累计核销含税金额
    @TableField(value = "sum_verify_tax_mny")
    private BigDecimal sumVerifyTaxMny;

    // 已核销金额
    @TableField(value = "already_verify_mny")
    private BigDecimal alreadyVerifyMny;

    // 已核销含税金额
    @TableField(value = "already_verify_tax_mny")
    private BigDecimal alreadyVerifyTaxMny;
    // 合同类型
    @TableField(value = "settle_type")
    private Integer settleType;

    /**
     * No range or scale check is applied; the value is stored exactly as set.
     */
    @TableField(value = "tax_rate")
    private BigDecimal taxRate;

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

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

    /**
     * Returns the stored Date object itself, and the setter keeps the caller's object, so changing
     * that Date later also changes this entity's settleDate.
     */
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
}
