/*
 * Represents one certificate attached to an access record, which MyBatis-Plus maps to its own
 * table with one field per column. It carries the certificate type as an ID plus a name and a
 * code, the certificate number and expiry date, and a file reference held as an ID, a name and a
 * URL. Setters store values unchecked, and getters return them as stored.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_supplier_sub_access_certificate")
public class SupplierAccessCertificateEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Ties the certificate to its access record by that record's ID.
	 */
	@TableField(value = "access_id")
	private Long accessId;

	/**
	 * Type ID, name and code are three separate columns. Nothing here keeps them in step when one
	 * of them changes.
	 */
	@TableField(value = "certificate_type_id")
	private Long certificateTypeId;

	@TableField(value = "certificate_type_name")
	private String certificateTypeName;

	@TableField(value = "certificate_type_code")
	private String certificateTypeCode;

	@TableField(value = "certificate_number")
	private String certificateNumber;

	/**
	 * A java.util.Date, which is mutable. See the accessors below.
	 */
	@TableField(value = "period_of_validity")
	private Date periodOfValidity;

	/**
	 * An Integer code whose meaning is not defined in this class. Any value or null is accepted.
	 */
	@TableField(value = "source_type")
	private Integer sourceType;
    /**
     * 证件文件ID
     */
	@TableField(value = "certificate_file_id")
	private Long certificateFileId;
	/**
	 * The file name and URL sit beside certificateFileId, so a row can show and link the file
	 * without another lookup. The three fields are set separately.
	 */
	@TableField(value = "certificate_file_name")
	private String certificateFileName;
	@TableField(value = "certificate_file_url")
	private String certificateFileUrl;
	/**
	 * 进入表的ID
	 */
	@TableField(value = "source_id")
	private Long sourceId;
	/**
	 * 进入明细的id
	 */
	@TableField(value = "source_detail_id")
	private Long sourceDetailId;

	public Long getAccessId() {
		return accessId;
	}

	public void setAccessId(Long accessId) {
		this.accessId = accessId;
	}

	public Long getCertificateTypeId() {
		return certificateTypeId;
	}

	public void setCertificateTypeId(Long certificateTypeId) {
		this.certificateTypeId = certificateTypeId;
	}

	public String getCertificateTypeName() {
		return certificateTypeName;
	}

	public void setCertificateTypeName(String certificateTypeName) {
		this.certificateTypeName = certificateTypeName;
	}

	public String getCertificateTypeCode() {
		return certificateTypeCode;
	}

	public void setCertificateTypeCode(String certificateTypeCode) {
		this.certificateTypeCode = certificateTypeCode;
	}

	public String getCertificateNumber() {
		return certificateNumber;
	}

	public void setCertificateNumber(String certificateNumber) {
		this.certificateNumber = certificateNumber;
	}

	/**
	 * Returns the stored Date object itself, so a caller that changes it also changes this entity.
	 */
	public Date getPeriodOfValidity() {
		return periodOfValidity;
	}

	/**
	 * Keeps the caller's Date reference rather than a copy, so later changes to that object show
	 * up here.
	 */
	public void setPeriodOfValidity(Date periodOfValidity) {
		this.periodOfValidity = periodOfValidity;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public Long getCertificateFileId() {
		return certificateFileId;
	}

	public void setCertificateFileId(Long certificateFileId) {
		this.certificateFileId = certificateFileId;
	}

	public String getCertificateFileName() {
		return certificateFileName;
	}

	public void setCertificateFileName(String certificateFileName) {
		this.certificateFileName = certificateFileName;
	}

	public String getCertificateFileUrl() {
		return certificateFileUrl;
	}

	public void setCertificateFileUrl(String certificateFileUrl) {
		this.certificateFileUrl = certificateFileUrl;
	}

	public Long getSourceId() {
		return sourceId;
	}

	/**
	 * sourceId and sourceDetailId are independent setters. A caller that changes one must keep the
	 * other consistent.
	 */
	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public Long getSourceDetailId() {
		return sourceDetailId;
	}

	public void setSourceDetailId(Long sourceDetailId) {
		this.sourceDetailId = sourceDetailId;
	}
}
