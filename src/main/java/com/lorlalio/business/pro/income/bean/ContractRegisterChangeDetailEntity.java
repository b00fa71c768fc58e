/*
 * Maps one row of ejc_income_contract_register_change_detail through MyBatis-Plus, tied to a
 * contract by contract_id. The row holds a bill code and state, an item name, a tax rate and two
 * groups of amounts. Each group, detail_contract_* and detail_local_contract_*, has a
 * tax-inclusive amount, an amount and a tax. Field and column names match
 * ContractRegisterDetailEntity one for one, so the same accessor names read one entity and fill
 * the other.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Only this table name sets the class apart from the other register detail entities; pointing it
 * at another table would mix change rows into that table.
 */
@TableName("ejc_income_contract_register_change_detail")
public class ContractRegisterChangeDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    /**
     * A boxed Integer, so an unset state reads back as null, and comparing it with an int unboxes
     * it and throws NullPointerException.
     */
    @TableField("bill_state")
    private Integer billState ;

    /**
     * Local and non-local amounts are independent columns. No conversion between them happens in
     * this class, so any rate linking them must be applied by the caller.
     */
    @TableField("detail_local_contract_tax_mny")
    private BigDecimal detailLocalContractTaxMny;

    @TableField("detail_local_contract_mny")
    private BigDecimal detailLocalContractMny;

    @TableField("detail_local_contract_tax")
    private BigDecimal detailLocalContractTax;

    /**
     * Tax-inclusive amount, net amount and tax are three separate fields. The class does not check
     * that they add up, so a caller changing one must update the others itself.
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
     * Stored as given; setting a new rate does not recompute any tax or amount field, so the
     * amounts keep their old values until set.
     */
    @TableField("detail_tax_rate")
    private BigDecimal detailTaxRate ;

    /**
     * Id of the contract this line belongs to, held as a plain Long; lines for one contract are
     * found by querying on contract_id.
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
