/*
 * Maps one row of the production gas and electric table to a Java object for MyBatis-Plus, binding
 * each field to a column by its @TableField name. Gas and electric use are held per unit as
 * nullable BigDecimal values, four of each, next to the bill code, organisation and bill state.
 * Every method only reads or replaces one field, so there is no shared state and no required call
 * order.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_production_gas_and_electric")
public class GasAndElectricEntity extends BaseEntity {
    /**
     * Fixed serialization version; changing it breaks deserialization of data written with the old
     * value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 编码
     */
    @TableField(value = "bill_code")
    private String billCode;
    /**
     * 机组1耗气量
     */
    @TableField(value = "unit1_gas_use")
    private BigDecimal unit1GasUse;
    /**
     * 机组2耗气量
     */
    @TableField(value = "unit2_gas_use")
    private BigDecimal unit2GasUse;
    /**
     * 机组3耗气量
     */
    @TableField(value = "unit3_gas_use")
    private BigDecimal unit3GasUse;
    /**
     * 机组4耗气量
     */
    @TableField(value = "unit4_gas_use")
    private BigDecimal unit4GasUse;
    /**
     * 机组1耗电量
     */
    @TableField(value = "unit1_electric_use")
    private BigDecimal unit1ElectricUse;
    /**
     * 机组2耗电量
     */
    @TableField(value = "unit2_electric_use")
    private BigDecimal unit2ElectricUse;
    /**
     * 机组3耗电量
     */
    @TableField(value = "unit3_electric_use")
    private BigDecimal unit3ElectricUse;
    /**
     * 机组4耗电量
     */
    @TableField(value = "unit4_electric_use")
    private BigDecimal unit4ElectricUse;
    /**
     * 组织ID
     */
    @TableField(value = "org_id")
    private Long orgId;
    /**
     * 组织名称
     */
    @TableField(value = "org_name")
    private String orgName;
    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;


    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }


    /**
     * The unit count is fixed at four for gas and four for electric, so another unit would need
     * its own field, column mapping and accessor pair.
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
     * Electric readings mirror the gas ones column for column; each is nullable and nothing here
     * totals them or checks them against gas use.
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
     * Organisation id and name are stored separately with no link between them here.
     */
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


    /**
     * Integer state, null when unset rather than 0; no code meaning is defined in this class.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

}
