/*
 * Maps one row of the ejc_proequipment_maintenance_record_detail table to a MyBatis-Plus entity
 * made only of column-bound fields and their accessors. Every field of
 * MaintenanceApplyDetailEntity appears here with the same name, type and column name. This class
 * adds record_id, detail_cost and apply_detail_id. Changing a @TableField value changes which
 * column is read and written, so edits must stay in step with the table.
 */
package com.lorlalio.business.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_proequipment_maintenance_record_detail")
public class MaintenanceRecordDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 3642564725980869219L;
    /**
     * recordId links this detail to a record by id only. It is a nullable Long, and no relation or
     * cascade is declared at this level, so deleting or changing the record does nothing to this
     * row through the entity.
     */
    @TableField(value = "record_id")
    private Long recordId;

    @TableField(value = "maintenance_desc")
    private String maintenanceDesc;

    /**
     * Two costs sit side by side: detailEstimateCost, under the same column name as on the apply
     * detail, and detailCost in its own column. The class never computes one from the other, so
     * each must be set separately. Both are BigDecimal to keep decimal amounts exact; compare them
     * with compareTo rather than equals, since equals also weighs scale.
     */
    @TableField(value = "detail_estimate_cost")
    private BigDecimal detailEstimateCost;

    @TableField(value = "detail_cost")
    private BigDecimal detailCost;

    @TableField(value = "detail_memo")
    private String detailMemo;

    @TableField(value = "asset_id")
    private Long assetId;

    @TableField(value = "accept_id")
    private Long acceptId;

    /**
     * equipmentId and the code, name, asset code, spec, unit and manufacturer fields after it are
     * independent columns. Setting the id does not fill the text fields, so a caller copying
     * equipment data must set each one.
     */
    @TableField(value = "equipment_id")
    private Long equipmentId;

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

    /**
     * applyId and applyDetailId are plain nullable Long columns. Nothing in this entity checks
     * that the detail id belongs under the given apply id, so callers must keep the pair
     * consistent when they set it.
     */
    @TableField(value = "apply_id")
    private Long applyId;

    @TableField(value = "apply_detail_id")
    private Long applyDetailId;

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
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

    public BigDecimal getDetailCost() {
        return detailCost;
    }

    public void setDetailCost(BigDecimal detailCost) {
        this.detailCost = detailCost;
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

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public Long getApplyDetailId() {
        return applyDetailId;
    }

    public void setApplyDetailId(Long applyDetailId) {
        this.applyDetailId = applyDetailId;
    }
}
