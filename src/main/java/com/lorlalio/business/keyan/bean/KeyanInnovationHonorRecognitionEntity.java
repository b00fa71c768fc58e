/*
 * Holds one innovation honor record as a MyBatis-Plus entity mapped to table
 * ejc_keyan_innovation_honor_recognition, on top of whatever BaseEntity declares. Fields are bound
 * to columns by @TableField and exposed through get/set pairs that only copy values. The issue
 * date is the only date-typed field; the validity period is plain text.
 */
package com.lorlalio.business.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 创新荣誉认定
 */
@TableName("ejc_keyan_innovation_honor_recognition")
public class KeyanInnovationHonorRecognitionEntity extends BaseEntity {

    /**
     * Declared version id; it stays the same when fields change, so only editing this number
     * breaks old serialized copies.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Any Long or null is accepted; the meaning of each state value is decided outside this class.
     */
    @TableField(value = "bill_state")
    private Long billState;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Unit id and unit name are independent columns; updating one leaves the other as it was.
     */
    @TableField(value = "unit_id")
    private Long unitId;

    @TableField(value = "unit_name")
    private String unitName;

    /**
     * 荣誉名称
     */
    @TableField(value = "honorary_name")
    private String honoraryName;
    /**
     * 证明文件类型
     */
    @TableField(value = "proof_document_type")
    private String proofDocumentType;
    /**
     * 证书编号
     */
    @TableField(value = "certificate_no")
    private String certificateNo;
    /**
     * 发证单位
     */
    @TableField(value = "issue_unit")
    private String issueUnit;
    /**
     * 发证日期
     */
    @TableField(value = "issue_date")
    private Date issueDate;
    /**
     * 有效期
     */
    @TableField(value = "period_validity")
    private String periodValidity;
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

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getHonoraryName() {
        return honoraryName;
    }

    public void setHonoraryName(String honoraryName) {
        this.honoraryName = honoraryName;
    }

    public String getProofDocumentType() {
        return proofDocumentType;
    }

    public void setProofDocumentType(String proofDocumentType) {
        this.proofDocumentType = proofDocumentType;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getIssueUnit() {
        return issueUnit;
    }

    public void setIssueUnit(String issueUnit) {
        this.issueUnit = issueUnit;
    }

    /**
     * Hands back the same mutable Date held in the field, so changes made by the caller alter this
     * record.
     */
    public Date getIssueDate() {
        return issueDate;
    }

    /**
     * Stores the given reference without copying; null leaves the issue_date column empty.
     */
    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    /**
     * Text rather than a date or duration, so nothing here can compute expiry or compare it with
     * the issue date.
     */
    public String getPeriodValidity() {
        return periodValidity;
    }

    public void setPeriodValidity(String periodValidity) {
        this.periodValidity = periodValidity;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
