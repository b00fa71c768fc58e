/*
 * Holds one technology platform record as a MyBatis-Plus entity mapped to table
 * ejc_keyan_platform, plus whatever BaseEntity declares. Fields are bound to columns by
 * @TableField and exposed through get/set pairs that only copy values. Unlike the other records
 * here, the owning unit is held in establish_unit_id and establish_unit_name, not unit_id and
 * unit_name, so queries filtering by unit must use those columns.
 */
package com.lorlalio.business.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 技术平台
 */
@TableName("ejc_keyan_platform")
public class KeyanPlatformEntity extends BaseEntity {

    /**
     * Declared serialization version id; changing it breaks loading of earlier serialized copies,
     * adding fields does not.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Accepts any Long or null; no state values are checked here.
     */
    @TableField(value = "bill_state")
    private Long billState;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Id and name of the establishing unit are set separately, so nothing keeps them consistent.
     */
    @TableField(value = "establish_unit_id")
    private Long establishUnitId;

    @TableField(value = "establish_unit_name")
    private String establishUnitName;

    /**
     * 等级
     */
    @TableField(value = "level")
    private String level;
    /**
     * 平台类型
     */
    @TableField(value = "platform_type")
    private String platformType;
    /**
     * 技术平台名称
     */
    @TableField(value = "technology_platform_name")
    private String technologyPlatformName;
    /**
     * 成立时间
     */
    @TableField(value = "establish_time")
    private Date establishTime;
    /**
     * 核准/审批单位
     */
    @TableField(value = "approval_unit")
    private String approvalUnit;
    /**
     * 文件号
     */
    @TableField(value = "file_number")
    private String fileNumber;
    /**
     * 研究领域
     */
    @TableField(value = "research_field")
    private String researchField;
    /**
     * 备注
     */
    @TableField(value = "remarks")
    private String remarks;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getBillState() {
        return billState;
    }

    public void setBillState(Long billState) {
        this.billState = billState;
    }

    public Long getEstablishUnitId() {
        return establishUnitId;
    }

    public void setEstablishUnitId(Long establishUnitId) {
        this.establishUnitId = establishUnitId;
    }

    public String getEstablishUnitName() {
        return establishUnitName;
    }

    public void setEstablishUnitName(String establishUnitName) {
        this.establishUnitName = establishUnitName;
    }

    /**
     * The level is free text, so no fixed set of levels is enforced by this class.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getTechnologyPlatformName() {
        return technologyPlatformName;
    }

    public void setTechnologyPlatformName(String technologyPlatformName) {
        this.technologyPlatformName = technologyPlatformName;
    }

    /**
     * Returns the held Date object, not a copy, so mutating it alters this record.
     */
    public Date getEstablishTime() {
        return establishTime;
    }

    /**
     * Keeps the caller's reference; null clears establish_time.
     */
    public void setEstablishTime(Date establishTime) {
        this.establishTime = establishTime;
    }

    public String getApprovalUnit() {
        return approvalUnit;
    }

    public void setApprovalUnit(String approvalUnit) {
        this.approvalUnit = approvalUnit;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    public String getResearchField() {
        return researchField;
    }

    public void setResearchField(String researchField) {
        this.researchField = researchField;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
