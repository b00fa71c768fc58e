/*
 * Maps one row of table ejc_proequipment_temporary_use_apply_sub through MyBatis-Plus, where each
 * @TableField names the column that a property reads from and writes to. The getters and setters
 * are plain pass-throughs with no checks or conversion, so null and any value are stored as given.
 * TemporaryUseApplySubMapper and TemporaryUseApplySubServiceImpl below are typed on this class, so
 * it is the row type for their inherited operations.
 */
package com.lorlalio.business.temporary.useapply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Binds the class to its table, so generic mapper calls on this type target this table.
 */
@TableName(value = "ejc_proequipment_temporary_use_apply_sub")
public class TemporaryUseApplySubEntity extends BaseEntity {

    /**
     * Fixed so that serialized instances stay compatible while the field set keeps the same shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so an unset state reads as null rather than 0.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "equipment_exit_code")
    private String equipmentExitCode;

    @TableField(value = "equipment_type")
    private String equipmentType;

    /**
     * Both the id and the display text of the type are stored, and nothing here keeps them in
     * step.
     */
    @TableField(value = "equipment_type_id")
    private Long equipmentTypeId;

    @TableField(value = "equipment_name")
    private String equipmentName;

    /**
     * Name text and its id are held in separate columns and set independently.
     */
    @TableField(value = "equipment_name_id")
    private Long equipmentNameId;

    @TableField(value = "spec")
    private String spec;

    @TableField(value = "billing_unit")
    private String billingUnit;

    /**
     * Works with rentTypeId below; changing one setter does not update the other.
     */
    @TableField(value = "rent_type")
    private String rentType;

    /**
     * BigDecimal keeps the price exact, with none of the rounding error a double would bring.
     */
    @TableField(value = "purchase_price")
    private BigDecimal purchasePrice;

    /**
     * Kept as BigDecimal like the price, so workload and price stay exact.
     */
    @TableField(value = "billing_workload")
    private BigDecimal billingWorkload;

    /**
     * The quantity is a BigDecimal too, so fractional counts are kept exactly.
     */
    @TableField(value = "apply_num")
    private BigDecimal applyNum;

    @TableField(value = "detail_memo")
    private String detailMemo;

    @TableField(value = "contract_id")
    private Long contractId;

    /**
     * Long column pid, stored and returned unchanged.
     */
    @TableField(value = "pid")
    private Long pid;

    @TableField(value="equipment_id")
    private Long equipmentId;
    /**
     * The amount is held as an independent column, and no method here derives it from price,
     * workload or quantity.
     */
    @TableField(value="apply_mny")
    private BigDecimal applyMny;

    /**
     * Integer code paired with sourceId; the two are set separately.
     */
    @TableField(value = "source_type")
    private Integer sourceType;
    @TableField(value = "source_id")
    private Long sourceId;
    @TableField(value = "rent_type_id")
    private Long rentTypeId;


    /**
     * The code and its name are stored side by side, and setting one leaves the other unchanged.
     */
    @TableField(value = "meter_rent_type")
    private String meterRentType;
    @TableField(value = "meter_rent_type_name")
    private String meterRentTypeName;

    public String getMeterRentType() {
        return meterRentType;
    }

    public void setMeterRentType(String meterRentType) {
        this.meterRentType = meterRentType;
    }

    public String getMeterRentTypeName() {
        return meterRentTypeName;
    }

    public void setMeterRentTypeName(String meterRentTypeName) {
        this.meterRentTypeName = meterRentTypeName;
    }

    public BigDecimal getApplyMny() {
        return applyMny;
    }

    public void setApplyMny(BigDecimal applyMny) {
        this.applyMny = applyMny;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getRentTypeId() {
        return rentTypeId;
    }

    public void setRentTypeId(Long rentTypeId) {
        this.rentTypeId = rentTypeId;
    }

    public Long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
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

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public BigDecimal getBillingWorkload() {
        return billingWorkload;
    }

    public void setBillingWorkload(BigDecimal billingWorkload) {
        this.billingWorkload = billingWorkload;
    }

    public BigDecimal getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(BigDecimal applyNum) {
        this.applyNum = applyNum;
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

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
