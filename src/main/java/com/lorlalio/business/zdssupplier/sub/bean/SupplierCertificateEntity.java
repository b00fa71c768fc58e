/*
 * Holds one formal certificate of a supplier, which MyBatis-Plus maps to its table with one field
 * per column. Besides the type, number, expiry date and stored file, it records a source type
 * code, the entry record and detail line it came from, and an external source ID. supplierSid is
 * declared exist = false, so it is carried on the object only and is never persisted or loaded.
 * Values pass through the setters without checks.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_supplier_sub_certificate")
public class SupplierCertificateEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * 供应商ID
	 */
	@TableField(value = "supplier_id")
	private Long supplierId;

	/**
	 * certificateTypeId, name and code are stored independently. Changing the ID does not refresh
	 * the other two.
	 */
	@TableField(value = "certificate_type_id")
	private Long certificateTypeId;

	@TableField(value = "certificate_type_name")
	private String certificateTypeName;

	@TableField(value = "certificate_type_code")
	private String certificateTypeCode;

	/**
	 * Free text. This class enforces no format and no uniqueness.
	 */
	@TableField(value = "certificate_number")
	private String certificateNumber;

	/**
	 * The expiry is a java.util.Date. The getter and setter pass the same mutable object through
	 * without copying it.
	 */
	@TableField(value = "period_of_validity")
	private Date periodOfValidity;
    /**
     * 1-新增 2-修改 3-修改流程中进入证件就否自动到正式证件
     */
	@TableField(value = "source_type")
	private Integer sourceType;
    /**
     * 证件文件ID
     */
	@TableField(value = "certificate_file_id")
	private Long certificateFileId;
	/**
	 * The file name sits between the file ID and the URL. All three describe one stored file and
	 * are set one at a time.
	 */
	@TableField(value = "certificate_file_name")
	private String certificateFileName;
    /**
	 * 证件文件url
     */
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

	/**
	 * 第三方来源id
	 */
	@TableField(value = "third_source_id")
	private String thirdSourceId;

	/**
	 * 供应商SID
	 */
	@TableField(exist = false)
	private String supplierSid;

	/**
	 * Returns null for rows loaded from the table, because the field is not mapped. Callers must
	 * fill it before reading it.
	 */
	public String getSupplierSid() {
		return supplierSid;
	}

	public void setSupplierSid(String supplierSid) {
		this.supplierSid = supplierSid;
	}

	/**
	 * The external ID is a String, unlike the Long sourceId.
	 */
	public String getThirdSourceId() {
		return thirdSourceId;
	}

	public void setThirdSourceId(String thirdSourceId) {
		this.thirdSourceId = thirdSourceId;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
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

	public Date getPeriodOfValidity() {
		return periodOfValidity;
	}

	public void setPeriodOfValidity(Date periodOfValidity) {
		this.periodOfValidity = periodOfValidity;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	/**
	 * Any Integer is accepted. The three codes listed on the field are a convention that is not
	 * checked here.
	 */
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
	 * sourceId and sourceDetailId are set independently, so the caller keeps the pair consistent.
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
