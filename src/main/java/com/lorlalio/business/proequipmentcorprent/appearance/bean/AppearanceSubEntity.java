/*
 * Maps one row of the ejc_proequipmentcorp_appearance_sub table to a plain bean. Each private
 * field is bound to its column by @TableField and read or written through a matching getter and
 * setter with no checks or conversion, while common columns such as the id come from BaseEntity.
 * Every field has a wrapper or reference type, so any of them can be null.
 */
package com.lorlalio.business.proequipmentcorprent.appearance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * MyBatis-Plus takes the table name from here for each query on this entity, so it must match the
 * database exactly.
 */
@TableName("ejc_proequipmentcorp_appearance_sub")
public class AppearanceSubEntity extends BaseEntity {
    /**
     * Fixed serial version id for Java serialization; changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Integer wrapper, so a null bill_state stays null; unboxing it into an int would throw
     * NullPointerException.
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * Held as text, so leading zeros or letters in the code are kept.
     */
    @TableField("equipment_exit_code")
    private String equipmentExitCode;
    /**
     * The type name and type id are separate columns, as are the equipment name and its id below,
     * and nothing here keeps each pair consistent, so callers must set both.
     */
    @TableField("equipment_type")
    private String equipmentType;

    @TableField("equipment_type_id")
    private Long equipmentTypeId;

    @TableField("equipment_name")
    private String equipmentName;

    @TableField("equipment_name_id")
    private Long equipmentNameId;

    @TableField("spec")
    private String spec;

    @TableField("billing_unit")
    private String billingUnit;
    @TableField("rent_type")
    private String rentType;
    /**
     * The Date getters return the stored object itself, so changing a Date obtained from one
     * alters this entity's value.
     */
    @TableField("approach_date")
    private Date approachDate;
    @TableField("appearance_date")
    private Date appearanceDate;

    @TableField("rent_end_date")
    private Date rentEndDate;

    @TableField("detail_memo")
    private String detailMemo;

    /**
     * These id columns are stored exactly as given, with no lookup or validation in this class.
     */
    @TableField("contract_id")
    private Long contractId;

    @TableField("pid")
    private Long pid;

    @TableField("source_id")
    private Long sourceId;
    /**
     * A column separate from bill_state above; the two are stored and set independently.
     */
    @TableField("state")
    private Integer state;

    @TableField("install_location")
    private String installLocation;

    /**
     * Accessors for state and sourceId come first, out of field order, which does not affect
     * mapping because that follows the annotated fields.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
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

    public Date getApproachDate() {
        return approachDate;
    }

    public void setApproachDate(Date approachDate) {
        this.approachDate = approachDate;
    }

    public Date getAppearanceDate() {
        return appearanceDate;
    }

    public void setAppearanceDate(Date appearanceDate) {
        this.appearanceDate = appearanceDate;
    }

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

    public String getInstallLocation() {
        return installLocation;
    }

    public void setInstallLocation(String installLocation) {
        this.installLocation = installLocation;
    }
}
