/*
 * Holds one gas and electricity usage bill as passed to SynchronizeDataApi.synchronizeGasData:
 * four numbered units, each with a gas and an electricity consumption, plus the bill code, owning
 * organization and bill state. Every accessor reads or writes its field directly with no
 * validation or defaults, so any field can be null and BigDecimal values keep whatever scale the
 * sender used.
 */
package com.lorlalio.business.openapi.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class GasAndElectricVO extends BaseVO {
    /**
     * Fixed at 1L; if instances are serialized, changing this makes previously serialized forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String billCode;//单据编号
    /**
     * Units 1 to 4 are separate fields rather than a collection, so a fifth unit needs its own
     * field and accessor pair.
     */
    private BigDecimal unit1GasUse;//1#气耗量M3
    private BigDecimal unit2GasUse;//2#气耗量M3
    private BigDecimal unit3GasUse;//3#气耗量M3
    private BigDecimal unit4GasUse;//4#气耗量M3

    private BigDecimal unit1ElectricUse;//1#电耗量KW･h

    private BigDecimal unit2ElectricUse;//2#电耗量KW･h

    private BigDecimal unit3ElectricUse;//3#电耗量KW･h

    private BigDecimal unit4ElectricUse;//4#电耗量KW･h

    private Long orgId; //保存单据的组织id
    private String orgName; //组织名称
    //单据状态
    private Integer billState;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public BigDecimal getUnit1GasUse() {
        return unit1GasUse;
    }

    public void setUnit1GasUse(BigDecimal unit1GasUse) {
        this.unit1GasUse = unit1GasUse;
    }

    public BigDecimal getUnit2GasUse() {
        return unit2GasUse;
    }

    public void setUnit2GasUse(BigDecimal unit2GasUse) {
        this.unit2GasUse = unit2GasUse;
    }

    public BigDecimal getUnit3GasUse() {
        return unit3GasUse;
    }

    public void setUnit3GasUse(BigDecimal unit3GasUse) {
        this.unit3GasUse = unit3GasUse;
    }

    public BigDecimal getUnit4GasUse() {
        return unit4GasUse;
    }

    public void setUnit4GasUse(BigDecimal unit4GasUse) {
        this.unit4GasUse = unit4GasUse;
    }

    /**
     * Electricity figures are independent of the gas figures; nothing here checks that a unit has
     * both.
     */
    public BigDecimal getUnit1ElectricUse() {
        return unit1ElectricUse;
    }

    public void setUnit1ElectricUse(BigDecimal unit1ElectricUse) {
        this.unit1ElectricUse = unit1ElectricUse;
    }

    public BigDecimal getUnit2ElectricUse() {
        return unit2ElectricUse;
    }

    public void setUnit2ElectricUse(BigDecimal unit2ElectricUse) {
        this.unit2ElectricUse = unit2ElectricUse;
    }

    public BigDecimal getUnit3ElectricUse() {
        return unit3ElectricUse;
    }

    public void setUnit3ElectricUse(BigDecimal unit3ElectricUse) {
        this.unit3ElectricUse = unit3ElectricUse;
    }

    public BigDecimal getUnit4ElectricUse() {
        return unit4ElectricUse;
    }

    public void setUnit4ElectricUse(BigDecimal unit4ElectricUse) {
        this.unit4ElectricUse = unit4ElectricUse;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
