package com.lorlalio.business.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 计算机软件著作权
 */
@TableName("ejc_keyan_software_copyright")
public class KeyanSoftwareCopyrightEntity extends BaseEntity {

    /**
     * Declared serialization version id; changing it makes earlier serialized copies fail to load,
     * adding fields does not.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Any Long or null is stored; what each state means is decided outside this class.
     */
    @TableField(value = "bill_state")
    private Long billState;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Unit id and name are independent columns, not kept in step by this class.
     */
    @TableField(value = "unit_id")
    private Long unitId;

    @TableField(value = "unit_name")
    private String unitName;

    /**
     * 著作权人
     */
    @TableField(value = "copyright_owner")
    private String copyrightOwner;
    /**
     * 软件名称
     */
    @TableField(value = "software_name")
    private String softwareName;
    /**
     * 登记号
     */
    @TableField(value = "registration_no")
    private String registrationNo;
    /**
     * 开发完成时间
     */
    @TableField(value = "development_completion_time")
    private Date developmentCompletionTime;
    /**
     * 首次发表日期
     */
    @TableField(value = "first_publication_date")
    private Date firstPublicationDate;
    /**
     * 权利范围
     */
    @TableField(value = "claims")
    private String claims;
    /**
     * 取得方式
     */
    @TableField(value = "acquisition_method")
    private String acquisitionMethod;
    /**
     * 证书编号
     */
    @TableField(value = "certificate_no")
    private String certificateNo;
    /**
     * 证书日期
     */
    @TableField(value = "certificate_date")
    private Date certificateDate;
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

    public String getCopyrightOwner() {
        return copyrightOwner;
    }

    public void setCopyrightOwner(String copyrightOwner) {
        this.copyrightOwner = copyrightOwner;
    }

    public String getSoftwareName() {
        return softwareName;
    }

    public void setSoftwareName(String softwareName) {
        this.softwareName = softwareName;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    /**
     * Returns the stored Date itself; mutating the result changes this record.
     */
    public Date getDevelopmentCompletionTime() {
        return developmentCompletionTime;
    }

    public void setDevelopmentCompletionTime(Date developmentCompletionTime) {
        this.developmentCompletionTime = developmentCompletionTime;
    }

    /**
     * No ordering rule is applied: this date may be earlier than the development completion time
     * and is still accepted.
     */
    public Date getFirstPublicationDate() {
        return firstPublicationDate;
    }

    public void setFirstPublicationDate(Date firstPublicationDate) {
        this.firstPublicationDate = firstPublicationDate;
    }

    public String getClaims() {
        return claims;
    }

    public void setClaims(String claims) {
        this.claims = claims;
    }

    public String getAcquisitionMethod() {
        return acquisitionMethod;
    }

    public void setAcquisitionMethod(String acquisitionMethod) {
        this.acquisitionMethod = acquisitionMethod;
    }

    /**
     * The certificate number is stored as given; no uniqueness or format check is done here.
     */
    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    /**
     * Like the other dates, the stored object is shared with callers rather than copied.
     */
    public Date getCertificateDate() {
        return certificateDate;
    }

    public void setCertificateDate(Date certificateDate) {
        this.certificateDate = certificateDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
