/*
 * Maps one detail line of a contract register to ejc_income_contract_register_detail through
 * MyBatis-Plus, linked to its contract by contract_id. It holds a bill code and state, an item
 * name and a tax rate. It also holds the amount, tax-inclusive amount and tax twice, once in the
 * detail_contract_* columns and once in the detail_local_contract_* columns. The change, history
 * and review detail entities carry the same fields; the review one has review_id in place of
 * contract_id.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 *@Description 合同登记 表体
 */
@TableName("ejc_income_contract_register_detail")
public class ContractRegisterDetailEntity extends BaseEntity {
    /**
     * Fixed serialization id; changing it makes instances serialized under the old id unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Persisted as given; no uniqueness or format check is made here, so duplicate bill codes are
     * stopped only by whatever the table itself enforces.
     */
    @TableField("bill_code")
    private String billCode;

    /**
     * A boxed Integer that reads back as null when unset; guard before unboxing it into an int.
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
     * The three contract amount fields are independent. Nothing here checks that amount plus tax
     * equals the tax-inclusive figure, so each must be set by the caller.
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
     * Changing the rate does not touch any amount or tax field; there is no recomputation anywhere
     * in the class.
     */
    @TableField("detail_tax_rate")
    private BigDecimal detailTaxRate ;

    /**
     * Plain Long link to the owning contract, with no relation mapping; a detail line is found by
     * querying on contract_id.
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
