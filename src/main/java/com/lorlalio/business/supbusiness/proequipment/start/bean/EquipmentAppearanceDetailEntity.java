/*
 * Maps one row of the ejc_proequipment_appearance_sub table to a MyBatis-Plus entity, with each
 * field bound to its column through @TableField and any further columns supplied by BaseEntity.
 * The accessors only read and write their fields and add no checks or conversions, so whatever a
 * caller or the persistence layer sets is exactly what gets stored and read back.
 */
package com.lorlalio.business.supbusiness.proequipment.start.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName EquipmentAppearanceDetailEntity
 * @Desc 设备退场明细 实体类
 */
@TableName(value = "ejc_proequipment_appearance_sub")
public class EquipmentAppearanceDetailEntity extends BaseEntity {

	   /**
	    * Fixed serialization version, so serialized instances stay readable across rebuilds as
	    * long as the field layout stays compatible.
	    */
	   private static final long serialVersionUID = 1L;

    /**
     *  单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     *  设备出场编码
     */
    @TableField(value = "equipment_exit_code")
    private String equipmentExitCode;

    /**
     *  设备类型
     */
    @TableField(value = "equipment_type")
    private String equipmentType;

    /**
     *  设备类型Id
     */
    @TableField(value = "equipment_type_id")
    private Long equipmentTypeId;

    /**
     *  设备名称
     */
    @TableField(value = "equipment_name")
    private String equipmentName;

    /**
     *  设备名称Id
     */
    @TableField(value = "equipment_name_id")
    private Long equipmentNameId;

    /**
     *  规格型号
     */
    @TableField(value = "spec")
    private String spec;

    /**
     *  计价单位
     */
    @TableField(value = "billing_unit")
    private String billingUnit;

    /**
     *  租赁类型
     */
    @TableField(value = "rent_type")
    private String rentType;

    /**
     *  进场日期
     */
    @TableField(value = "approach_date")
    private Date approachDate;

    /**
     *  退场日期
     */
    @TableField(value = "appearance_date")
    private Date appearanceDate;

    /**
     *  租赁到期日
     */
    @TableField(value = "rent_end_date")
    private Date rentEndDate;

    /**
     *  明细备注
     */
    @TableField(value = "detail_memo")
    private String detailMemo;

    /**
     *  合同Id
     */
    @TableField(value = "contract_id")
    private Long contractId;

    /**
     * Bound to column pid; nothing in this class gives it a rule, and its accessors pass the value
     * through unchanged.
     */
    @TableField(value = "pid")
    private Long pid;

    /**
     * Bound to column source_id and, like the other fields, carried as-is with no checks.
     */
    @TableField(value = "source_id")
    private Long sourceId;


    /**
     * Returns the boxed Integer, which is null when the column holds no value, so callers that
     * unbox it must handle that case.
     */
    public Integer getBillState() {
        return billState;
    }

    /**
     * Stores the state as given; no range or allowed-value check is made here, so any validation
     * has to happen before this call.
     */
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
     * Null when no type id was set; a caller comparing with == on Long rather than equals can get
     * false for equal ids above the small boxed-value cache.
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

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    /**
     * Returns the stored Date object itself rather than a copy, so changing it through the caller
     * changes this entity's approach date as well.
     */
    public Date getApproachDate() {
        return approachDate;
    }

    /**
     * Keeps a reference to the passed Date, so later changes the caller makes to that object show
     * up in this entity.
     */
    public void setApproachDate(Date approachDate) {
        this.approachDate = approachDate;
    }

    public Date getAppearanceDate() {
        return appearanceDate;
    }

    /**
     * Keeps the caller's Date reference, the same as the other date setters; pass a fresh Date if
     * the caller's object may change later.
     */
    public void setAppearanceDate(Date appearanceDate) {
        this.appearanceDate = appearanceDate;
    }

    /**
     * Returns the shared Date instance, like the other date getters, so it is not a snapshot.
     */
    public Date getRentEndDate() {
        return rentEndDate;
    }

    public void setRentEndDate(Date rentEndDate) {
        this.rentEndDate = rentEndDate;
    }

    public String getDetailMemo() {
        return detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }

    /**
     * Null when no contract is linked; the value is stored and returned with no lookup or check
     * against any contract.
     */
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

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }
}
