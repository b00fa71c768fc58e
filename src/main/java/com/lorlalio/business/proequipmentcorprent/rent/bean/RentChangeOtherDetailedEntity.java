/*
 * Maps one row of ejc_proequipmentcorp_rent_change_other_detailed through MyBatis-Plus, with each
 * field bound to the column in its @TableField. Besides the current price, num, tax, taxAmount,
 * notTaxPrice and notTaxAmount, it keeps a before_ column for each of those six, so one row holds
 * both sets of figures side by side. It also holds taxMoney, which has no before_ partner. Every
 * accessor only stores or returns its value, so the class neither computes the figures nor keeps
 * the two sets in step.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 其他条款变更子表
 */
@TableName("ejc_proequipmentcorp_rent_change_other_detailed")

public class RentChangeOtherDetailedEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * Column names are given explicitly, so a renamed field keeps its column, while a renamed
     * column needs this value edited.
     */
    @TableField(value = "code")
    private String code;

    @TableField(value = "name")
    private String name;

    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "unit")
    private String unit;

    /**
     * Nothing here ties price, num and the amounts together. Setting num leaves taxAmount and
     * notTaxAmount as they were, and any product or sum is for the caller to compute and store.
     */
    @TableField(value = "price")
    private BigDecimal price;

    @TableField(value = "num")
    private BigDecimal num;

    @TableField(value = "tax_amount")
    private BigDecimal taxAmount;

    @TableField(value = "tax")
    private BigDecimal tax;

    @TableField(value = "not_tax_price")
    private BigDecimal notTaxPrice;

    @TableField(value = "not_tax_amount")
    private BigDecimal notTaxAmount;

    @TableField(value = "memo")
    private String memo;

    @TableField(value = "contract_id")
    private Long contractId;

    /**
     * changeId and contractId are bare ids. No relation between them, or to srcTblId, is enforced
     * here, and any of them may be null.
     */
    @TableField(value = "change_id")
    private Long changeId;

    @TableField(value = "src_tbl_id")
    private Long srcTblId;

    /**
     * This pairs with price, but the two are never compared or copied inside this class. When
     * comparing them, use compareTo, because equals also checks scale: new
     * BigDecimal("12.0").equals(new BigDecimal("12.00")) is false, while compareTo returns 0.
     */
    @TableField(value = "before_price")
    private BigDecimal beforePrice;

    @TableField(value = "before_num")
    private BigDecimal beforeNum;

    @TableField(value = "before_tax_amount")
    private BigDecimal beforeTaxAmount;

    @TableField(value = "before_tax")
    private BigDecimal beforeTax;

    @TableField(value = "before_not_tax_price")
    private BigDecimal beforeNotTaxPrice;

    @TableField(value = "before_not_tax_amount")
    private BigDecimal beforeNotTaxAmount;

    /**
     * This is a Boolean wrapper with no default, so it can be true, false or null, and unboxing a
     * null value throws NullPointerException.
     */
    @TableField(value = "contrast_flag")
    private Boolean contrastFlag;

    /**
     * This is a separate column from tax and taxAmount, with no before_ counterpart and no formula
     * linking it to them here.
     */
    @TableField(value = "tax_money")
    private BigDecimal taxMoney;

    /**
     * This is free text, checked against nothing in this class.
     */
    @TableField(value = "change_type")
    private String changeType;

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public BigDecimal getTaxMoney() {
        return taxMoney;
    }

    public void setTaxMoney(BigDecimal taxMoney) {
        this.taxMoney = taxMoney;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * BigDecimal is immutable, so returning the stored reference is enough to keep callers from
     * altering the field outside its setter.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public BigDecimal getNotTaxPrice() {
        return notTaxPrice;
    }

    public void setNotTaxPrice(BigDecimal notTaxPrice) {
        this.notTaxPrice = notTaxPrice;
    }

    public BigDecimal getNotTaxAmount() {
        return notTaxAmount;
    }

    public void setNotTaxAmount(BigDecimal notTaxAmount) {
        this.notTaxAmount = notTaxAmount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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

    public Long getSrcTblId() {
        return srcTblId;
    }

    public void setSrcTblId(Long srcTblId) {
        this.srcTblId = srcTblId;
    }

    public BigDecimal getBeforePrice() {
        return beforePrice;
    }

    public void setBeforePrice(BigDecimal beforePrice) {
        this.beforePrice = beforePrice;
    }

    public BigDecimal getBeforeNum() {
        return beforeNum;
    }

    public void setBeforeNum(BigDecimal beforeNum) {
        this.beforeNum = beforeNum;
    }

    public BigDecimal getBeforeTaxAmount() {
        return beforeTaxAmount;
    }

    public void setBeforeTaxAmount(BigDecimal beforeTaxAmount) {
        this.beforeTaxAmount = beforeTaxAmount;
    }

    public BigDecimal getBeforeTax() {
        return beforeTax;
    }

    public void setBeforeTax(BigDecimal beforeTax) {
        this.beforeTax = beforeTax;
    }

    public BigDecimal getBeforeNotTaxPrice() {
        return beforeNotTaxPrice;
    }

    public void setBeforeNotTaxPrice(BigDecimal beforeNotTaxPrice) {
        this.beforeNotTaxPrice = beforeNotTaxPrice;
    }

    public BigDecimal getBeforeNotTaxAmount() {
        return beforeNotTaxAmount;
    }

    public void setBeforeNotTaxAmount(BigDecimal beforeNotTaxAmount) {
        this.beforeNotTaxAmount = beforeNotTaxAmount;
    }

    public Boolean getContrastFlag() {
        return contrastFlag;
    }

    public void setContrastFlag(Boolean contrastFlag) {
        this.contrastFlag = contrastFlag;
    }
}
