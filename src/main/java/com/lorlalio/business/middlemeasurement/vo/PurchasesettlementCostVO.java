/*
 * Holds one extra cost line of a purchase settlement as a mutable bean: name, unit, quantity, unit
 * prices and amounts with and without tax, and remarks. Every method only reads or writes one
 * field, and all fields start null.
 */
package com.lorlalio.business.middlemeasurement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class PurchasesettlementCostVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long mid;

    /**
     * 业务状态。此项用于存储单据所处状态，如：制单、审批中、审批通过等
     */
    private Integer billState;
    /**
     * 费用名称
     */
    private String costName;
    /**
     * 单位
     */
    private String unit;
    /**
     * 数量
     */
    private BigDecimal costNum;
    /**
     * 含税单价
     */
    private BigDecimal costTaxPrice;
    /**
     * 不含税单价
     */
    private BigDecimal costPrice;
    /**
     * 含税金额
     */
    private BigDecimal costTaxMny;
    /**
     * 不含税金额
     */
    private BigDecimal costMny;
    /**
     * 备注
     */
    private String  remarks;

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * An Integer, so null means no state has been set, which is distinct from any numeric state.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getCostNum() {
        return costNum;
    }

    public void setCostNum(BigDecimal costNum) {
        this.costNum = costNum;
    }

    public BigDecimal getCostTaxPrice() {
        return costTaxPrice;
    }

    public void setCostTaxPrice(BigDecimal costTaxPrice) {
        this.costTaxPrice = costTaxPrice;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * Stored as given, not computed: with costNum 3 and costTaxPrice 10.00, this stays whatever
     * was set rather than becoming 30.00, and costMny is not derived from it by any tax rate.
     */
    public BigDecimal getCostTaxMny() {
        return costTaxMny;
    }

    public void setCostTaxMny(BigDecimal costTaxMny) {
        this.costTaxMny = costTaxMny;
    }

    public BigDecimal getCostMny() {
        return costMny;
    }

    public void setCostMny(BigDecimal costMny) {
        this.costMny = costMny;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
