/*
 * Holds one row of the ejc_receipt_apply_account table for MyBatis-Plus, which reads and writes
 * each field through the column name in its @TableField annotation and through the public getters
 * and setters. The class has no logic of its own. Every setter stores its argument as given,
 * including null, and every getter returns the stored value. No amount here is computed from or
 * checked against another.
 */
package com.lorlalio.business.pro.recipetApply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 收款申请-结算单
 */
@TableName("ejc_receipt_apply_account")
public class RecipetApplyAccountEntity extends BaseEntity {

    /**
     * Java serialization checks this value when a serialized instance is read back, and changing
     * it makes copies written earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each field names its column explicitly, so renaming the Java field leaves the mapped column
     * unchanged, while editing the value string changes which column is read and written; applyId
     * is a Long wrapper so that an unset value stays null rather than becoming zero.
     */
    @TableField(value = "apply_id")
    private Long applyId;

    @TableField(value = "acc_bill_code")
    private String accBillCode;

    @TableField(value = "the_can_apply_mny")
    private BigDecimal theCanApplyMny;

    @TableField(value = "the_can_apply_tax_mny")
    private BigDecimal theCanApplyTaxMny;

    @TableField(value = "memo")
    private String memo;

    /**
     * java.util.Date is mutable and setAccountDate keeps the caller's object rather than a copy,
     * so changing that Date afterwards also changes this entity's accountDate.
     */
    @TableField(value = "account_date")
    private Date accountDate;

    @TableField(value = "settle_mny")
    private BigDecimal settleMny;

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
     * Under MyBatis-Plus default field settings, null wrapper fields such as this one are left out
     * of update statements, so setting null does not clear the stored column.
     */
    @TableField(value = "source_id")
    private Long sourceId;

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public String getAccBillCode() {
        return accBillCode;
    }

    public void setAccBillCode(String accBillCode) {
        this.accBillCode = accBillCode;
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

    public Date getAccountDate() {
        return accountDate;
    }

    /**
     * Stores the given Date object itself; see accountDate for what that means for later changes
     * by the caller.
     */
    public void setAccountDate(Date accountDate) {
        this.accountDate = accountDate;
    }

    public BigDecimal getSettleMny() {
        return settleMny;
    }

    public void setSettleMny(BigDecimal settleMny) {
        this.settleMny = settleMny;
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

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }
}
