/*
 * Maps one row of ejc_income_contract_register_history_detail through MyBatis-Plus, linked to a
 * contract by contract_id. Its fields match the register detail entity column for column: bill
 * code, state, item name, tax rate, and contract and local contract amounts each split into
 * tax-inclusive amount, amount and tax. The class only stores what it is given and never derives
 * one amount from another.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name is the only difference from ContractRegisterDetailEntity, so a copy made with
 * matching accessors lands in this separate table.
 */
@TableName("ejc_income_contract_register_history_detail")
public class ContractRegisterHistoryDetailEntity extends BaseEntity {
    /**
     * Fixed serialization id; changing it makes instances serialized under the old id unreadable.
     */
    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    /**
     * A boxed Integer, so an unset state is null and must be checked before any numeric
     * comparison.
     */
    @TableField("bill_state")
    private Integer billState ;

    /**
     * Local and non-local amount groups are independent columns, and no conversion between them is
     * applied here.
     */
    @TableField("detail_local_contract_tax_mny")
    private BigDecimal detailLocalContractTaxMny;

    @TableField("detail_local_contract_mny")
    private BigDecimal detailLocalContractMny;

    @TableField("detail_local_contract_tax")
    private BigDecimal detailLocalContractTax;

    @TableField("detail_contract_tax_mny")
    private BigDecimal detailContractTaxMny ;

    @TableField("detail_contract_mny")
    private BigDecimal detailContractMny ;

    @TableField("detail_contract_tax")
    private BigDecimal detailContractTax ;

    @TableField("detail_item_name")
    private String detailItemName;

    /**
     * Setting the rate leaves every amount and tax field as it was; the class recomputes nothing.
     */
    @TableField("detail_tax_rate")
    private BigDecimal detailTaxRate ;

    /**
     * Plain Long link to a contract; history rows for one contract are found by querying on
     * contract_id.
     */
    @TableField("contract_id")
    private Long contractId;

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

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }
}
