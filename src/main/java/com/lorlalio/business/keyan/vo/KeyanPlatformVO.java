/*
 * Carries one research platform record as plain mutable properties, from bill state and code
 * through the approval details to remarks. Each getter returns its field as held, and each setter
 * stores its argument without checks, so any property may be null. Only the establishment time has
 * a JSON text format of its own.
 */
package com.lorlalio.business.keyan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class KeyanPlatformVO extends BaseVO{

    /**
     * Fixed version id, so Java serialization still matches this class after its fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Held as a Long, so an unset state is null rather than zero.
     */
    private Long billState;//单据状态
    //编码
    private String billCode;
    //建立单位
    private Long establishUnitId;
    /**
     * Set apart from establishUnitId, and nothing here keeps the name in step with the id.
     */
    private String establishUnitName;
    //级别
    private String level;
    //平台类型
    private String platformType;
    //技术平台名称
    private String technologyPlatformName;
    //建立时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss",
            timezone = "GMT+8")
    private Date establishTime;
    //批准单位
    private String approvalUnit;
    //批文号
    private String fileNumber;
    //研究领域
    private String researchField;
    //备注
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
     * Returns the raw Date. The pattern and GMT+8 zone on the field shape only its JSON text, so
     * an instant at 16:00:00 UTC is written as 00:00:00 of the next calendar day.
     */
    public Date getEstablishTime() {
        return establishTime;
    }

    /**
     * Stores the caller's Date object itself with no copy, so later changes to that object show
     * through the getter. Null is accepted.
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
