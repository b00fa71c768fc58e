/*
 * Maps one detail row of the ejc_proequipmentcorp_use_record_sub table through MyBatis-Plus: each
 * private field is bound to a column by its @TableField annotation and exposed through a plain
 * getter and setter pair with no checks, defaults or conversion. A row ties a piece of equipment
 * to a parent record through pid and to a contract and a source row through their id fields, and
 * carries workloads, unit prices, amounts and a tax rate as separate stored values. Nothing in the
 * class computes or cross-checks these values, so whoever fills a row decides how they relate.
 */
package com.lorlalio.business.proequipmentcorprent.userecord.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_proequipmentcorp_use_record_sub")
public class UseRecordSubEntity extends BaseEntity {

    /**
     * Fixed serialization version checked by Java serialization, so serialized instances stay
     * readable after compatible field changes as long as it stays 1L.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Bill state column with no documented values; as an Integer it stays null until set, and
     * nothing in this class checks its range.
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * 设备退场编号
     */
    @TableField("equipment_exit_code")
    private String equipmentExitCode;

    /**
     * 机械类别
     */
    @TableField("equipment_type")
    private String equipmentType;

    /**
     * 机械类别编码
     */
    @TableField("equipment_type_id")
    private Long equipmentTypeId;

    /**
     * 机械名称
     */
    @TableField("equipment_name")
    private String equipmentName;

    /**
     * 机械名称ID
     */
    @TableField("equipment_name_id")
    private Long equipmentNameId;

    /**
     * 机械规格
     */
    @TableField("spec")
    private String spec;

    /**
     * 计费单位
     */
    @TableField("billing_unit")
    private String billingUnit;

    /**
     * 单位
     */
    @TableField("unit")
    private String unit;

    /**
     * 租赁形式
     */
    @TableField("rent_type")
    private String rentType;

    /**
     * 合同工作量
     */
    @TableField("contract_workload")
    private BigDecimal contractWorkload;

    /**
     * 累计计费工作量
     */
    @TableField("cumulative_workload")
    private BigDecimal cumulativeWorkload;

    /**
     * 本期计费工作量
     */
    @TableField("billing_workload")
    private BigDecimal billingWorkload;

    /**
     * 备注
     */
    @TableField("detail_memo")
    private String detailMemo;

    /**
     * 合同id
     */
    @TableField("contract_id")
    private Long contractId;

    /**
     * 主表id
     */
    @TableField("pid")
    private Long pid;

    /**
     * 设备id
     */
    @TableField("equipment_id")
    private Long equipmentId;

    /**
     * 来源id
     */
    @TableField("source_id")
    private Long sourceId;

    /**
     * 合同不含税单价
     */
    @TableField("contract_price")
    private BigDecimal contractPrice;

    /**
     * 合同含税单价
     */
    @TableField("contract_tax_price")
    private BigDecimal contractTaxPrice;

    /**
     * 不含税金额
     */
    @TableField("mny")
    private BigDecimal mny;

    /**
     * 含税金额
     */
    @TableField("tax_mny")
    private BigDecimal taxMny;

    /**
     * 税额
     */
    @TableField("tax")
    private BigDecimal tax;

    /**
     * 税率
     */
    @TableField("contract_tax_rate")
    private BigDecimal contractTaxRate;

    /**
     * The tax rate is kept as the exact BigDecimal passed in, with no scale or rounding applied
     * here, so whether it is a percentage or a fraction is up to the caller.
     */
    public BigDecimal getContractTaxRate() {
        return contractTaxRate;
    }

    public void setContractTaxRate(BigDecimal contractTaxRate) {
        this.contractTaxRate = contractTaxRate;
    }

    /**
     * Untaxed and taxed unit prices are stored separately; nothing here derives one from the other
     * or from contractTaxRate, so callers must keep the pair consistent.
     */
    public BigDecimal getContractPrice() {
        return contractPrice;
    }

    public void setContractPrice(BigDecimal contractPrice) {
        this.contractPrice = contractPrice;
    }

    public BigDecimal getContractTaxPrice() {
        return contractTaxPrice;
    }

    public void setContractTaxPrice(BigDecimal contractTaxPrice) {
        this.contractTaxPrice = contractTaxPrice;
    }

    /**
     * The amounts mny, taxMny and tax are plain stored values; no getter recomputes them from the
     * workload or the prices.
     */
    public BigDecimal getMny() {
        return mny;
    }

    public void setMny(BigDecimal mny) {
        this.mny = mny;
    }

    /**
     * BigDecimal keeps its scale as given, so 1.0 and 1.00 stored here are not equal by equals()
     * even though compareTo() returns 0.
     */
    public BigDecimal getTaxMny() {
        return taxMny;
    }

    public void setTaxMny(BigDecimal taxMny) {
        this.taxMny = taxMny;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getEquipmentExitCode() {
        return equipmentExitCode;
    }

    public void setEquipmentExitCode(String equipmentExitCode) {
        this.equipmentExitCode = equipmentExitCode;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    /**
     * Category and name are each held twice, as text and as id, and the setters do not keep the
     * text and the id in step.
     */
    public Long getEquipmentTypeId() {
        return equipmentTypeId;
    }

    public void setEquipmentTypeId(Long equipmentTypeId) {
        this.equipmentTypeId = equipmentTypeId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public Long getEquipmentNameId() {
        return equipmentNameId;
    }

    public void setEquipmentNameId(Long equipmentNameId) {
        this.equipmentNameId = equipmentNameId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getBillingUnit() {
        return billingUnit;
    }

    public void setBillingUnit(String billingUnit) {
        this.billingUnit = billingUnit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    /**
     * The three workload fields are independent values; this class neither adds billingWorkload
     * into cumulativeWorkload nor checks either against contractWorkload.
     */
    public BigDecimal getContractWorkload() {
        return contractWorkload;
    }

    public void setContractWorkload(BigDecimal contractWorkload) {
        this.contractWorkload = contractWorkload;
    }

    public BigDecimal getCumulativeWorkload() {
        return cumulativeWorkload;
    }

    public void setCumulativeWorkload(BigDecimal cumulativeWorkload) {
        this.cumulativeWorkload = cumulativeWorkload;
    }

    public BigDecimal getBillingWorkload() {
        return billingWorkload;
    }

    public void setBillingWorkload(BigDecimal billingWorkload) {
        this.billingWorkload = billingWorkload;
    }

    public String getDetailMemo() {
        return detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    /**
     * pid holds the parent record's id; no link check happens in this class, so a null or stale
     * value is stored as given.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }
}
