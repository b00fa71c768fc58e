/*
 * Maps one row of ejc_income_contract_register_review_detail through MyBatis-Plus. It has the same
 * bill, state, item, tax rate and amount fields as the other register detail entities. It is
 * linked by review_id rather than contract_id, so a review's lines are loaded by that id. The
 * class stores values as given and derives nothing.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name carries both register and review, but the entity maps only this one table, and
 * the class name plays no part in the mapping.
 */
@TableName("ejc_income_contract_register_review_detail")
public class ContractReviewDetailEntity extends BaseEntity {
    /**
     * Fixed serialization id; changing it makes instances serialized under the old id unreadable.
     */
    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    /**
     * A boxed Integer that reads back as null when unset; unboxing it without a check throws
     * NullPointerException.
     */
    @TableField("bill_state")
    private Integer billState ;

    @TableField("detail_local_contract_tax_mny")
    private BigDecimal detailLocalContractTaxMny;

    @TableField("detail_local_contract_mny")
    private BigDecimal detailLocalContractMny;

    @TableField("detail_local_contract_tax")
    private BigDecimal detailLocalContractTax;

    /**
     * Tax-inclusive amount, amount and tax are kept as three separate values. No check ties them
     * together here, so a caller setting one must keep the others consistent.
     */
    @TableField("detail_contract_tax_mny")
    private BigDecimal detailContractTaxMny ;

    @TableField("detail_contract_mny")
    private BigDecimal detailContractMny ;

    @TableField("detail_contract_tax")
    private BigDecimal detailContractTax ;

    @TableField("detail_item_name")
    private String detailItemName;

    /**
     * The rate is stored alone; changing it does not recompute any amount.
     */
    @TableField("detail_tax_rate")
    private BigDecimal detailTaxRate ;

    /**
     * Plain Long link to the review this line belongs to, used in place of the contract_id that
     * the register detail entities carry.
     */
    @TableField("review_id")
    private Long reviewId;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public BigDecimal getDetailLocalContractTaxMny() {
        return detailLocalContractTaxMny;
    }

    public void setDetailLocalContractTaxMny(BigDecimal detailLocalContractTaxMny) {
        this.detailLocalContractTaxMny = detailLocalContractTaxMny;
    }

    public BigDecimal getDetailLocalContractMny() {
        return detailLocalContractMny;
    }

    public void setDetailLocalContractMny(BigDecimal detailLocalContractMny) {
        this.detailLocalContractMny = detailLocalContractMny;
    }

    public BigDecimal getDetailLocalContractTax() {
        return detailLocalContractTax;
    }

    public void setDetailLocalContractTax(BigDecimal detailLocalContractTax) {
        this.detailLocalContractTax = detailLocalContractTax;
    }

    public BigDecimal getDetailContractTaxMny() {
        return detailContractTaxMny;
    }

    public void setDetailContractTaxMny(BigDecimal detailContractTaxMny) {
        this.detailContractTaxMny = detailContractTaxMny;
    }

    public BigDecimal getDetailContractMny() {
        return detailContractMny;
    }

    public void setDetailContractMny(BigDecimal detailContractMny) {
        this.detailContractMny = detailContractMny;
    }

    public BigDecimal getDetailContractTax() {
        return detailContractTax;
    }

    public void setDetailContractTax(BigDecimal detailContractTax) {
        this.detailContractTax = detailContractTax;
    }

    public String getDetailItemName() {
        return detailItemName;
    }

    public void setDetailItemName(String detailItemName) {
        this.detailItemName = detailItemName;
    }

    public BigDecimal getDetailTaxRate() {
        return detailTaxRate;
    }

    public void setDetailTaxRate(BigDecimal detailTaxRate) {
        this.detailTaxRate = detailTaxRate;
    }

    public Long getReviewId() {
        return reviewId;
    }

    public void setReviewId(Long reviewId) {
        this.reviewId = reviewId;
    }
}
