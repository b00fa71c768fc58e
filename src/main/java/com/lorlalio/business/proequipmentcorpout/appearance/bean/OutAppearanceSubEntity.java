/*
 * Carries one row of the ejc_outequipmentcorp_appearance_sub table for MyBatis-Plus, with each
 * field bound to its column through @TableField and further inherited columns coming from
 * BaseEntity. The class has no logic of its own. Values go in and out through plain getters and
 * setters, so whatever a caller stores is exactly what gets written.
 */
package com.lorlalio.business.proequipmentcorpout.appearance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_outequipmentcorp_appearance_sub")
public class OutAppearanceSubEntity extends BaseEntity {

    /**
     * A fixed serial version stops Java serialization from computing one from the class shape,
     * which would change whenever a field is added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is Integer rather than int, so an unset column reads back as null and callers must
     * check before unboxing.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "equipment_exit_code")
    private String equipmentExitCode;

    @TableField(value = "equipment_type")
    private String equipmentType;

    /**
     * Each id column sits beside its text column, as with type and name. Nothing here keeps the
     * two consistent, so a caller that changes one must also set the other.
     */
    @TableField(value = "equipment_type_id")
    private Long equipmentTypeId;

    @TableField(value = "equipment_name")
    private String equipmentName;

    @TableField(value = "equipment_name_id")
    private Long equipmentNameId;

    @TableField(value = "spec")
    private String spec;

    @TableField(value = "billing_unit")
    private String billingUnit;

    @TableField(value = "rent_type")
    private String rentType;

    /**
     * The three date fields are mutable java.util.Date objects. The setters store the caller's
     * reference as is, so changing that Date object afterwards changes this entity too.
     */
    @TableField(value = "approach_date")
    private Date approachDate;

    @TableField(value = "appearance_date")
    private Date appearanceDate;

    @TableField(value = "rent_end_date")
    private Date rentEndDate;

    @TableField(value = "detail_memo")
    private String detailMemo;

    /**
     * The linking ids are Long wrappers, so null means the column was never set. No setter checks
     * or resolves them.
     */
    @TableField(value = "contract_id")
    private Long contractId;

    @TableField(value = "pid")
    private Long pid;

    @TableField(value = "source_id")
    private Long sourceId;

    /**
     * state is a column separate from billState, and neither setter touches the other.
     */
    @TableField(value = "state")
    private Integer state;

    @TableField(value = "install_location")
    private String installLocation;
    
    /**
     * The accessors do no validation or copying, and any value, including null, is stored as
     * given.
     */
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

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getInstallLocation() {
        return installLocation;
    }

    public void setInstallLocation(String installLocation) {
        this.installLocation = installLocation;
    }
}
