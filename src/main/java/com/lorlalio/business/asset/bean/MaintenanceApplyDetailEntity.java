/*
 * Maps one row of the ejc_proequipment_maintenance_apply_detail table to a MyBatis-Plus entity
 * that has only getters and setters and no logic of its own. Each field is bound to its column by
 * an explicit @TableField name. A Java field can therefore be renamed without touching the table,
 * but editing the value string changes which column is read and written. The class extends
 * BaseEntity.
 */
package com.lorlalio.business.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_proequipment_maintenance_apply_detail")
public class MaintenanceApplyDetailEntity extends BaseEntity {

    /**
     * The serial version is explicit, so Java serialization does not derive one from the class
     * shape, and small field changes do not break deserialization of existing streams.
     */
    private static final long serialVersionUID = -7011833988648457841L;

    /**
     * Every id is a boxed Long, so it stays null until its setter is called; the class enforces no
     * required field.
     */
    @TableField(value = "apply_id")
    private Long applyId;

    @TableField(value = "maintenance_desc")
    private String maintenanceDesc;

    /**
     * BigDecimal keeps the estimated cost exact for decimal amounts, where a double would round.
     * Compare values with compareTo, because equals also checks scale: 2.0 and 2.00 are not equal
     * under equals.
     */
    @TableField(value = "detail_estimate_cost")
    private BigDecimal detailEstimateCost;

    @TableField(value = "detail_memo")
    private String detailMemo;

    @TableField(value = "asset_id")
    private Long assetId;

    @TableField(value = "accept_id")
    private Long acceptId;

    @TableField(value = "equipment_id")
    private Long equipmentId;

    /**
     * Equipment code, name, asset code, spec, unit and manufacturer are stored in this row next to
     * equipmentId and unitId. The class does not derive them from the ids, so whoever sets the ids
     * must also set these text fields to match.
     */
    @TableField(value = "equipment_code")
    private String equipmentCode;

    @TableField(value = "equipment_name")
    private String equipmentName;

    @TableField(value = "equipment_asset_code")
    private String equipmentAssetCode;

    @TableField(value = "spec")
    private String spec;

    @TableField(value = "unit_id")
    private Long unitId;

    @TableField(value = "unit")
    private String unit;

    @TableField(value = "manufacturer")
    private String manufacturer;

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public String getMaintenanceDesc() {
        return maintenanceDesc;
    }

    public void setMaintenanceDesc(String maintenanceDesc) {
        this.maintenanceDesc = maintenanceDesc;
    }

    public BigDecimal getDetailEstimateCost() {
        return detailEstimateCost;
    }

    public void setDetailEstimateCost(BigDecimal detailEstimateCost) {
        this.detailEstimateCost = detailEstimateCost;
    }

    public String getDetailMemo() {
        return detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }

    public Long getAssetId() {
        return assetId;
    }

    public void setAssetId(Long assetId) {
        this.assetId = assetId;
    }

    public Long getAcceptId() {
        return acceptId;
    }

    public void setAcceptId(Long acceptId) {
        this.acceptId = acceptId;
    }

    public Long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentAssetCode() {
        return equipmentAssetCode;
    }

    public void setEquipmentAssetCode(String equipmentAssetCode) {
        this.equipmentAssetCode = equipmentAssetCode;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}
