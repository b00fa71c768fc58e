/*
 * Carries one bill's gas and electricity use for four units, together with a bill code,
 * organisation and bill state. Each value is a separate field with a plain getter and setter, and
 * no totals, conversions or checks are computed. The orgId accessors carry the idm-org
 * reference-transfer annotations, as in DatatotalVO.
 */
package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class GasAndElectricVO extends BaseVO {

    /**
     * Fixed serialization version; added fields load as null from older serialized forms.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 编码
     */
    private String billCode;

    /**
     * 单元1燃气用量
     */
    private BigDecimal unit1GasUse;

    /**
     * 单元2燃气用量
     */
    private BigDecimal unit2GasUse;

    /**
     * 单元3燃气用量
     */
    private BigDecimal unit3GasUse;

    /**
     * 单元4燃气用量
     */
    private BigDecimal unit4GasUse;

    /**
     * 单元1用电量
     */
    private BigDecimal unit1ElectricUse;

    /**
     * 单元2用电量
     */
    private BigDecimal unit2ElectricUse;

    /**
     * 单元3用电量
     */
    private BigDecimal unit3ElectricUse;

    /**
     * 单元4用电量
     */
    private BigDecimal unit4ElectricUse;

    /**
     * 所属组织
     */
    private Long orgId;

    /**
     * Held apart from orgId, and never filled from it by this class.
     */
    private String orgName;

    /**
     * Stored as an Integer without range checks, so null or any value is kept.
     */
    private Integer billState;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Each unit has its own gas and electricity field rather than an array, so a fifth unit would
     * need new fields and accessors. Values pass through unchanged, and nulls stay null.
     */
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
     * Electricity values are plain BigDecimals with no unit conversion, and their total across
     * units is not computed here.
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

    /**
     * Any reference handling for orgId is carried by this annotation; the getter itself returns
     * the stored id.
     */
    @ReferSerialTransfer(referCode = "idm-org")
    public Long getOrgId() {
        return orgId;
    }

    /**
     * This is the setter-side counterpart of the serial annotation; the method only stores the
     * given id.
     */
    @ReferDeserialTransfer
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
