/*
 * Holds one contract record as a plain mutable bean: contract identity and dates, the contractor
 * and lessor parties with their contacts and bank details, settlement and invoicing terms, tax
 * rate and amounts, and a list of detail lines. Every field starts as null and each setter stores
 * its argument unchanged, with no validation or conversion. Accessor names keep the underscores of
 * the fields, so the bean property names are the snake_case field names themselves, e.g.
 * long_contract_code.
 */
package com.lorlalio.business.equipment.zhgcloud.bean.contractBean;

import java.util.List;

public class ContractDatalist {
    /**
     * The identifying fields long_contract_code and number are independent strings; nothing here
     * enforces that either is set or unique.
     */
    private String long_contract_code;
    private String number;
    /**
     * Dates are kept as raw strings, so their format is whatever the caller supplied and nothing
     * here parses or compares them; the same holds for start_date and end_date.
     */
    private String sign_date;
    private String sign_location;
    private String start_date;
    private String end_date;
    private String project_key;
    private String project_address;
    private String contractor_name;

    private String contractor_contact;
    private String contractor_phone;
    private String lessor_name;
    private String lessor_contact;
    private String lessor_phone;
    private String lessor_bank_type;
    /**
     * Held as text, so leading zeros and digit runs longer than any numeric type are kept exactly
     * as given.
     */
    private String lessor_card_number;
    private String settlement;
    private String account_period;
    private String payment;
    private String invoice;
    private String tax_type;
    /**
     * tariff is a Double while amount and amount_non_tax are Integers, so amounts hold whole
     * numbers only and nothing here checks that they agree with the tariff.
     */
    private Double tariff;
    private Integer amount;
    private Integer amount_non_tax;
    private String remark;
    /**
     * Detail lines of the contract; null until set, not an empty list.
     */
    private List<ContractDetail> detail;

    public String getLong_contract_code() {
        return long_contract_code;
    }

    public void setLong_contract_code(String long_contract_code) {
        this.long_contract_code = long_contract_code;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public String getSign_location() {
        return sign_location;
    }

    public void setSign_location(String sign_location) {
        this.sign_location = sign_location;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getProject_key() {
        return project_key;
    }

    public void setProject_key(String project_key) {
        this.project_key = project_key;
    }

    public String getProject_address() {
        return project_address;
    }

    public void setProject_address(String project_address) {
        this.project_address = project_address;
    }

    public String getContractor_name() {
        return contractor_name;
    }

    public void setContractor_name(String contractor_name) {
        this.contractor_name = contractor_name;
    }

    public String getContractor_contact() {
        return contractor_contact;
    }

    public void setContractor_contact(String contractor_contact) {
        this.contractor_contact = contractor_contact;
    }

    public String getContractor_phone() {
        return contractor_phone;
    }

    public void setContractor_phone(String contractor_phone) {
        this.contractor_phone = contractor_phone;
    }

    public String getLessor_name() {
        return lessor_name;
    }

    public void setLessor_name(String lessor_name) {
        this.lessor_name = lessor_name;
    }

    public String getLessor_contact() {
        return lessor_contact;
    }

    public void setLessor_contact(String lessor_contact) {
        this.lessor_contact = lessor_contact;
    }

    public String getLessor_phone() {
        return lessor_phone;
    }

    public void setLessor_phone(String lessor_phone) {
        this.lessor_phone = lessor_phone;
    }

    public String getLessor_bank_type() {
        return lessor_bank_type;
    }

    public void setLessor_bank_type(String lessor_bank_type) {
        this.lessor_bank_type = lessor_bank_type;
    }

    public String getLessor_card_number() {
        return lessor_card_number;
    }

    public void setLessor_card_number(String lessor_card_number) {
        this.lessor_card_number = lessor_card_number;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getAccount_period() {
        return account_period;
    }

    public void setAccount_period(String account_period) {
        this.account_period = account_period;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getTax_type() {
        return tax_type;
    }

    public void setTax_type(String tax_type) {
        this.tax_type = tax_type;
    }

    /**
     * Returns the boxed value, which is null when never set, so unboxing it into a double throws
     * NullPointerException.
     */
    public Double getTariff() {
        return tariff;
    }

    public void setTariff(Double tariff) {
        this.tariff = tariff;
    }

    /**
     * Same null rule as getTariff: callers doing arithmetic must check for null first.
     */
    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getAmount_non_tax() {
        return amount_non_tax;
    }

    public void setAmount_non_tax(Integer amount_non_tax) {
        this.amount_non_tax = amount_non_tax;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the same list object that setDetail stored, not a copy, so edits made through it
     * change this contract's details.
     */
    public List<ContractDetail> getDetail() {
        return detail;
    }

    /**
     * Stores the caller's list by reference; later changes the caller makes to that list show
     * through getDetail.
     */
    public void setDetail(List<ContractDetail> detail) {
        this.detail = detail;
    }
}
