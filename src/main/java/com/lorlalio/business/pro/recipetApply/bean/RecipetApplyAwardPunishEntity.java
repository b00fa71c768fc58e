/*
 * Holds one row of the ejc_receipt_apply_award_punish table for MyBatis-Plus. It has the same
 * applyId, memo, sourceId and apply-amount columns as the settlement row, plus its own bill code,
 * amount, bill date and award/punish type. As in the other rows, setters store whatever they
 * receive, including null, and getters return the stored value. No amount is derived from or
 * checked against another.
 */
package com.lorlalio.business.pro.recipetApply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 收款申请-奖惩单
 */
@TableName("ejc_receipt_apply_award_punish")
public class RecipetApplyAwardPunishEntity extends BaseEntity {

    /**
     * Java serialization checks this value when reading a serialized instance back, and altering
     * it breaks reading copies written before the change.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "apply_id")
    private Long applyId;

    @TableField(value = "awp_bill_code")
    private String awpBillCode;

    @TableField(value = "the_can_apply_mny")
    private BigDecimal theCanApplyMny;

    @TableField(value = "the_can_apply_tax_mny")
    private BigDecimal theCanApplyTaxMny;

    @TableField(value = "memo")
    private String memo;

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
     * mny is stored beside the apply amounts with no link to them; a BigDecimal keeps the scale it
     * was given, so 10 and 10.00 are unequal under equals though compareTo treats them as the
     * same.
     */
    @TableField(value = "mny")
    private BigDecimal mny;

    /**
     * billDate keeps the caller's mutable Date object, so later changes to that object show
     * through getBillDate.
     */
    @TableField(value = "bill_date")
    private Date billDate;

    /**
     * awardPunishType is a free String, and this class puts no check on the values it may take.
     */
    @TableField(value = "award_punish_type")
    private String awardPunishType;

    /**
     * sourceId is a Long wrapper, so null means unset; with MyBatis-Plus default update settings a
     * null field is skipped rather than written.
     */
    @TableField(value = "source_id")
    private Long sourceId;

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public String getAwpBillCode() {
        return awpBillCode;
    }

    public void setAwpBillCode(String awpBillCode) {
        this.awpBillCode = awpBillCode;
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

    public BigDecimal getMny() {
        return mny;
    }

    public void setMny(BigDecimal mny) {
        this.mny = mny;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getAwardPunishType() {
        return awardPunishType;
    }

    /**
     * Accepts any string, including null or an empty one, without validation.
     */
    public void setAwardPunishType(String awardPunishType) {
        this.awardPunishType = awardPunishType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }
}
