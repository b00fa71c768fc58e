/*
 * Maps one row of table ejc_prosub_settle_change_visa_claim through MyBatis-Plus @TableField
 * bindings. It links an entry to a settlement by settleId and holds the entry's title, amount, tax
 * rate and amountExcuteTax. Fields are plain get/set pairs with no validation. Money values are
 * BigDecimal, which avoids binary floating-point rounding.
 */
package com.lorlalio.business.settle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * <p>
 * 实体类
 * </p>
 *
 */
@TableName("ejc_prosub_settle_change_visa_claim")
public class SettleChangeVisaClaimEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Bound to column amount_excute_tax; nothing in this entity derives it from amount and
     * taxRate, so whatever writes the entity sets it.
     */
    @TableField("amount_excute_tax")
    private BigDecimal amountExcuteTax;

    /** 分包结算 */
    @TableField("settle_id")
    private Long settleId;

    /** 签证号 */
    @TableField("visa_No")
    private String visaNo;

    /** 条目名称 */
    @TableField("title")
    private String title;

    /** 金额 */
    @TableField("amount")
    private BigDecimal amount;

    /** 税率 */
    @TableField("tax_rate")
    private BigDecimal taxRate;

    public BigDecimal getAmountExcuteTax() {
        return amountExcuteTax;
    }

    public void setAmountExcuteTax(BigDecimal amountExcuteTax) {
        this.amountExcuteTax = amountExcuteTax;
    }

    public Long getSettleId() {
        return settleId;
    }

    public void setSettleId(Long settleId) {
        this.settleId = settleId;
    }

    public String getVisaNo() {
        return visaNo;
    }

    public void setVisaNo(String visaNo) {
        this.visaNo = visaNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }
}
