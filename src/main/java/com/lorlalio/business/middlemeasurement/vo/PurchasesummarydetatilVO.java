/*
 * Holds one row of a purchase summary as a mutable bean: contract name, material category,
 * supplier, settlement amounts and totals with and without tax, a payment proportion, cumulative
 * payable and paid amounts, contacts and remarks. Every method only reads or writes one field, no
 * amount is computed from another, and all fields start null.
 */
package com.lorlalio.business.middlemeasurement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class PurchasesummarydetatilVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 业务状态。此项用于存储单据所处状态，如：制单、审批中、审批通过等
     */
    private Integer billState;

    /**
     * Kept as a String, so any ordering by it is textual: "10" sorts before "9" unless a caller
     * pads or converts the value.
     */
    private String sotr;
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 物料类别编码
     */
    private String categoryCode;
    /**
     * 物料类别
     */
    private String materialCategory;
    /**
     * 供应商
     */
    private String supplierName;

    /**
     * Settlement amount and total each come as a plain and a tax-prefixed pair. Nothing here
     * checks that the total is at least the amount, or links the two values of a pair by any tax
     * rate.
     */
    private BigDecimal settlementAmount;
    private BigDecimal taxSettlementAmount;
    private BigDecimal settlementTotal;
    private BigDecimal taxSettlementTotal;
    /**
     * No scale or range is enforced, and cumulativePayable is not computed from settlementTotal
     * and this proportion: with a total of 1000 and a proportion of 0.3, cumulativePayable stays
     * whatever was stored, not 300.
     */
    private BigDecimal paymentProportion;
    private BigDecimal cumulativePayable;
    /**
     * Stored independently; the class does not compare it with cumulativePayable, so a payment
     * above the payable amount is kept as given.
     */
    private BigDecimal cumulativePayment;
    /**
     * 联系人
     */
    private String contacts;
    /**
     * 联系方式
     */
    private String contactsWay;
    /**
     * 备注
     */
    private String remarks;

    private Long mid;

    /**
     * Null until a caller sets a message; it is carried with the row, but no method here reads it.
     */
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getSotr() {
        return sotr;
    }

    public void setSotr(String sotr) {
        this.sotr = sotr;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getMaterialCategory() {
        return materialCategory;
    }

    public void setMaterialCategory(String materialCategory) {
        this.materialCategory = materialCategory;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public BigDecimal getTaxSettlementAmount() {
        return taxSettlementAmount;
    }

    public void setTaxSettlementAmount(BigDecimal taxSettlementAmount) {
        this.taxSettlementAmount = taxSettlementAmount;
    }

    public BigDecimal getSettlementTotal() {
        return settlementTotal;
    }

    public void setSettlementTotal(BigDecimal settlementTotal) {
        this.settlementTotal = settlementTotal;
    }

    public BigDecimal getTaxSettlementTotal() {
        return taxSettlementTotal;
    }

    public void setTaxSettlementTotal(BigDecimal taxSettlementTotal) {
        this.taxSettlementTotal = taxSettlementTotal;
    }

    public BigDecimal getPaymentProportion() {
        return paymentProportion;
    }

    public void setPaymentProportion(BigDecimal paymentProportion) {
        this.paymentProportion = paymentProportion;
    }

    public BigDecimal getCumulativePayable() {
        return cumulativePayable;
    }

    public void setCumulativePayable(BigDecimal cumulativePayable) {
        this.cumulativePayable = cumulativePayable;
    }

    public BigDecimal getCumulativePayment() {
        return cumulativePayment;
    }

    public void setCumulativePayment(BigDecimal cumulativePayment) {
        this.cumulativePayment = cumulativePayment;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsWay() {
        return contactsWay;
    }

    public void setContactsWay(String contactsWay) {
        this.contactsWay = contactsWay;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }
}
