/*
 * Holds one line of a contract: the machine type, category, specification and quantities, how the
 * line is settled, its enter_at and exit_at times, its price figures, and descriptive machine
 * fields. ContractDatalist.detail holds a list of these. Every field is a plain mutable property
 * with a get/set pair, and nothing is checked on set. Money figures use BigDecimal, so decimal
 * amounts keep their exact value.
 */
package com.lorlalio.business.equipment.zhgcloud.bean.contractBean;

import java.math.BigDecimal;

public class ContractDetail {
    /**
     * Shares its name with contract_detail_code in TaibanRoot, so a TaibanRoot record can be
     * matched to this contract line by comparing the two strings.
     */
    private String contract_detail_code;
    /**
     * machine_type is an Integer code while machine_category is free text; nothing here checks
     * that the two agree.
     */
    private Integer machine_type;
    private String machine_category;
    private String specification;
    /**
     * machine_quantity, driver_quantity and estimated_quantity are boxed, so each is null when
     * absent, and unboxing a null one throws a NullPointerException.
     */
    private Integer machine_quantity;
    private Integer driver_quantity;
    private String settlement;
    private String settlement_unit;
    /**
     * enter_at and exit_at are plain strings, so no time format is enforced, and ordering them
     * compares text rather than times.
     */
    private String enter_at;
    private String exit_at;
    private Integer estimated_quantity;
    /**
     * BigDecimal equals also compares scale, so 1.0 and 1.00 are not equal under equals, but
     * compareTo returns 0 for them; use compareTo to compare these amounts.
     */
    private BigDecimal settlement_unit_price;
    private BigDecimal settlement_amount;
    private BigDecimal contractor_costs_amount;
    private String remark;
    /**
     * machine_other, machine_code, machine_name, machine_model and machine_unit are free-text
     * descriptions with no link to machine_type.
     */
    private String machine_other;
    private String machine_code;
    private String machine_name;
    private String machine_model;

    private String machine_unit;
    /**
     * An Integer, unlike the BigDecimal settlement prices above, so it holds whole numbers only.
     */
    private Integer machine_price;

    public String getContract_detail_code() {
        return contract_detail_code;
    }

    public void setContract_detail_code(String contract_detail_code) {
        this.contract_detail_code = contract_detail_code;
    }

    public Integer getMachine_type() {
        return machine_type;
    }

    public void setMachine_type(Integer machine_type) {
        this.machine_type = machine_type;
    }

    public String getMachine_category() {
        return machine_category;
    }

    public void setMachine_category(String machine_category) {
        this.machine_category = machine_category;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public Integer getMachine_quantity() {
        return machine_quantity;
    }

    public void setMachine_quantity(Integer machine_quantity) {
        this.machine_quantity = machine_quantity;
    }

    public Integer getDriver_quantity() {
        return driver_quantity;
    }

    public void setDriver_quantity(Integer driver_quantity) {
        this.driver_quantity = driver_quantity;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getSettlement_unit() {
        return settlement_unit;
    }

    public void setSettlement_unit(String settlement_unit) {
        this.settlement_unit = settlement_unit;
    }

    public String getEnter_at() {
        return enter_at;
    }

    public void setEnter_at(String enter_at) {
        this.enter_at = enter_at;
    }

    public String getExit_at() {
        return exit_at;
    }

    public void setExit_at(String exit_at) {
        this.exit_at = exit_at;
    }

    public Integer getEstimated_quantity() {
        return estimated_quantity;
    }

    public void setEstimated_quantity(Integer estimated_quantity) {
        this.estimated_quantity = estimated_quantity;
    }

    public BigDecimal getSettlement_unit_price() {
        return settlement_unit_price;
    }

    public void setSettlement_unit_price(BigDecimal settlement_unit_price) {
        this.settlement_unit_price = settlement_unit_price;
    }

    public BigDecimal getSettlement_amount() {
        return settlement_amount;
    }

    public void setSettlement_amount(BigDecimal settlement_amount) {
        this.settlement_amount = settlement_amount;
    }

    public BigDecimal getContractor_costs_amount() {
        return contractor_costs_amount;
    }

    public void setContractor_costs_amount(BigDecimal contractor_costs_amount) {
        this.contractor_costs_amount = contractor_costs_amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMachine_other() {
        return machine_other;
    }

    public void setMachine_other(String machine_other) {
        this.machine_other = machine_other;
    }

    public String getMachine_code() {
        return machine_code;
    }

    public void setMachine_code(String machine_code) {
        this.machine_code = machine_code;
    }

    public String getMachine_name() {
        return machine_name;
    }

    public void setMachine_name(String machine_name) {
        this.machine_name = machine_name;
    }

    public String getMachine_model() {
        return machine_model;
    }

    public void setMachine_model(String machine_model) {
        this.machine_model = machine_model;
    }

    public String getMachine_unit() {
        return machine_unit;
    }

    public void setMachine_unit(String machine_unit) {
        this.machine_unit = machine_unit;
    }

    public Integer getMachine_price() {
        return machine_price;
    }

    public void setMachine_price(Integer machine_price) {
        this.machine_price = machine_price;
    }
}
