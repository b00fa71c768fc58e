/*
 * MyBatis-Plus entity for equipment entries of a person diary, mapped to
 * ejc_probuilddiary_person_equipment and linked through person_id, with its own project_id. It
 * holds only columns and plain accessors, with no validation or defaults, so every field stays
 * null until set.
 */
package com.lorlalio.business.probuilddiary.person.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_probuilddiary_person_equipment")
public class PersonEquipmentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField(value = "person_id")
    private Long personId;
    /**
     * The project this row is gathered into when its diary names none.
     */
    @TableField(value = "project_id")
    private Long projectId;
    /**
     * Lease and purchase counts are separate BigDecimal columns, exact rather than floating point,
     * and neither is derived from the other.
     */
    @TableField(value = "lease_num")
    private BigDecimal leaseNum;
    @TableField(value = "purchase_num")
    private BigDecimal purchaseNum;
    @TableField(value = "equipment_memo")
    private String equipmentMemo;
    /**
     * fileType and logNumber are free strings; the same two columns appear on the material, other
     * and safety entities.
     */
    @TableField(value = "file_type")
    private String fileType;
    @TableField(value = "log_number")
    private String logNumber;
    /**
     * The name, model and state of the equipment are stored as plain text columns, not as ids of
     * another record.
     */
    @TableField(value = "equipment_name")
    private String equipmentName;
    @TableField(value = "equipment_model")
    private String equipmentModel;
    @TableField(value = "equipment_state")
    private String equipmentState;


    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentModel() {
        return equipmentModel;
    }

    public void setEquipmentModel(String equipmentModel) {
        this.equipmentModel = equipmentModel;
    }

    public String getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(String equipmentState) {
        this.equipmentState = equipmentState;
    }

    public String getLogNumber() {
        return logNumber;
    }

    public void setLogNumber(String logNumber) {
        this.logNumber = logNumber;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public BigDecimal getLeaseNum() {
        return leaseNum;
    }

    public void setLeaseNum(BigDecimal leaseNum) {
        this.leaseNum = leaseNum;
    }

    public BigDecimal getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(BigDecimal purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public String getEquipmentMemo() {
        return equipmentMemo;
    }

    public void setEquipmentMemo(String equipmentMemo) {
        this.equipmentMemo = equipmentMemo;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
