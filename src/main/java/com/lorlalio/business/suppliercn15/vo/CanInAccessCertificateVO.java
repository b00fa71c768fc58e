/*
 * Carries one certificate row tied to a parent record by accessId and to a source record by
 * sourceType, sourceId and sourceDetailId, along with its attachment id, name and URL. Every
 * accessor reads or writes its field directly with no checks, so any field may be null. Only the
 * certificate type id carries the framework's refer marks, and only the validity date has a
 * Jackson date format.
 */
package com.lorlalio.business.suppliercn15.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class CanInAccessCertificateVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	//主表id业务字段
	private Long accessId;
	//证件类型业务字段
	private String certificateTypeId;
	/**
	 * Name and code are set apart from certificateTypeId; nothing here keeps the three in step.
	 */
	private String certificateTypeName;
	private String certificateTypeCode;
	//证件编号业务字段
	private String certificateNumber;
	//有效期业务字段
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	private Date periodOfValidity;
	//来源主表类型业务字段
	private Integer sourceType;
	//附件id业务字段
	private Long certificateFileId;
	//附件名称业务字段
	private String certificateFileName;
	//证件附件地址
	private String certificateFileUrl;
	//来源主表id业务字段
	private Long sourceId;
	//来源子表id业务字段
	private Long sourceDetailId;

	//签发单位名称
	private String issuingUnitName;
	/**
	 * Kept on one line and ahead of the other accessors, but it is an ordinary pair with no
	 * annotations.
	 */
	public String getIssuingUnitName() {return issuingUnitName;}
	public void setIssuingUnitName(String issuingUnitName) {this.issuingUnitName = issuingUnitName;}


	public Long getAccessId(){
		return this.accessId;
	}

	public void setAccessId(Long accessId){
		this.accessId = accessId;
	}


	/**
	 * The getter's support-defdoc serial mark and the setter's deserial mark work as a pair on a
	 * String id; change both if the id's type or refer code changes.
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public String getCertificateTypeId(){
		return this.certificateTypeId;
	}

	@ReferDeserialTransfer
	public void setCertificateTypeId(String certificateTypeId){
		this.certificateTypeId = certificateTypeId;
	}

	public String getCertificateTypeName(){
		return this.certificateTypeName;
	}

	public void setCertificateTypeName(String certificateTypeName){
		this.certificateTypeName = certificateTypeName;
	}

	public String getCertificateTypeCode(){
		return this.certificateTypeCode;
	}

	public void setCertificateTypeCode(String certificateTypeCode){
		this.certificateTypeCode = certificateTypeCode;
	}
	public String getCertificateNumber(){
		return this.certificateNumber;
	}

	public void setCertificateNumber(String certificateNumber){
		this.certificateNumber = certificateNumber;
	}

	/**
	 * Hands back the stored Date itself, so a caller that mutates it changes this object; Jackson
	 * writes it as yyyy-MM-dd in GMT+8, so an instant at 17:00 UTC shows as the next calendar day.
	 */
	public Date getPeriodOfValidity() {
		return periodOfValidity;
	}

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
