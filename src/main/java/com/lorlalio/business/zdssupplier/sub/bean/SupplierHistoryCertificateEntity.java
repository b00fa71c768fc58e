/*
 * Holds one certificate row of a change history, which MyBatis-Plus maps to its table with one
 * field per column. It carries three links, historyId, changeId and changeBid, plus the same
 * certificate, file and source columns as the change certificate entity. This lets one row be
 * traced to each of the records those IDs name. All accessors store and return values as given.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 变更历史证件
 */
@TableName("ejc_supplier_sub_history_certificate")
public class SupplierHistoryCertificateEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * historyId, changeId and changeBid are three separate Long columns. None is derived from
	 * another, so callers set each one.
	 */
	@TableField(value = "history_id")
	private Long historyId;
	/**
	 * 供应商申请变更ID
	 */
	@TableField(value = "change_id")
	private Long changeId;
	/**
	 * 变更证件子表id
	 */
	@TableField(value = "change_bid")
	private Long changeBid;

	/**
	 * Type ID, name and code are stored independently, and nothing here keeps them in step.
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
	 * A mutable java.util.Date, passed through by reference.
	 */
	@TableField(value = "period_of_validity")
	private Date periodOfValidity;
	/**
	 * 1-新增 2-修改
	 */
	@TableField(value = "source_type")
	private Integer sourceType;
	/**
	 * 证件文件ID
	 */
	@TableField(value = "certificate_file_id")
	private Long certificateFileId;
	/**
	 * The file name and URL accompany certificateFileId and are set separately.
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

	/**
	 * 第三方来源id
	 */
	@TableField(value = "third_source_id")
	private String thirdSourceId;

	/**
	 * The external ID is a String, unlike the Long sourceId.
	 */
	public String getThirdSourceId() {
		return thirdSourceId;
	}

	public void setThirdSourceId(String thirdSourceId) {
		this.thirdSourceId = thirdSourceId;
	}

	public Long getHistoryId() {
		return historyId;
	}

	public void setHistoryId(Long historyId) {
		this.historyId = historyId;
	}

	public Long getChangeId() {
		return changeId;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}

	/**
	 * Returns null until it is set. The value is not filled in from changeId.
	 */
	public Long getChangeBid() {
		return changeBid;
	}

	public void setChangeBid(Long changeBid) {
		this.changeBid = changeBid;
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

	/**
	 * Keeps the caller's Date object, so later changes to it appear on this entity.
	 */
	public void setPeriodOfValidity(Date periodOfValidity) {
		this.periodOfValidity = periodOfValidity;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	/**
	 * Accepts any Integer. The two codes listed on the field are not enforced.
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
	 * sourceId and sourceDetailId are set independently, and nothing here checks that they match.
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
