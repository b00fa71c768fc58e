/*
 * Holds one project manager row linked to an access record, and MyBatis-Plus maps it onto the
 * table named in @TableName, with each field bound to the column given in its @TableField. Callers
 * fill the object through the setters, and the mapper reads and writes the fields. No method
 * checks or converts a value, so status codes, phone numbers and mail addresses are stored exactly
 * as given.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 项目经理表
 */
@TableName("ejc_supplier_sub_access_project_manager")
public class SupplierAccessManagerEntity extends BaseEntity {

	/**
	 * Pins the serialized form's version at 1, so that adding or removing fields does not by
	 * itself change the class's serialization identity.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Ties the manager to its parent access record by that record's ID. It is a wrapper Long, so a
	 * row with no parent carries null rather than 0.
	 */
	@TableField(value = "access_id")
	private Long accessId;

	/**
	 * A numeric code for the kind of ID document. The codes are not defined here, and the setter
	 * accepts any value, including null.
	 */
	@TableField(value = "id_card_type")
	private Integer idCardType;

	/**
	 * Kept as a String, so document numbers with letters or leading zeros are stored unchanged.
	 */
	@TableField(value = "id_card_id")
	private String idCardId;

	@TableField(value = "project_manager_name")
	private String projectManagerName;
    /**
     * 项目经理状态
     * 0-正常
     * 1-其他
     */
	@TableField(value = "project_manager_status")
	private Integer projectManagerStatus;

	/**
	 * Mobile and fixed-line numbers are separate columns. Both are free text with no format check.
	 */
	@TableField(value = "mobile_link_phone")
	private String mobileLinkPhone;

	@TableField(value = "link_phone")
	private String linkPhone;

	@TableField(value = "electronic_mail")
	private String electronicMail;

	@TableField(value = "address")
	private String address;
    /**
     * 协同开户账号状态
     * 0-不开户 1-开户
     */
	@TableField(value = "synergy_account_status")
	private Integer synergyAccountStatus;
    /**
     * 1-启用
     * 2-禁用
     */
	@TableField(value = "enable_status")
	private Integer enableStatus;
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

	public Integer getIdCardType() {
		return idCardType;
	}

	public void setIdCardType(Integer idCardType) {
		this.idCardType = idCardType;
	}

	public String getIdCardId() {
		return idCardId;
	}

	public void setIdCardId(String idCardId) {
		this.idCardId = idCardId;
	}

	public String getProjectManagerName() {
		return projectManagerName;
	}

	public void setProjectManagerName(String projectManagerName) {
		this.projectManagerName = projectManagerName;
	}

	public Integer getProjectManagerStatus() {
		return projectManagerStatus;
	}

	/**
	 * Accepts any Integer. Nothing here limits it to the two codes listed on the field, so other
	 * values reach the column unchanged.
	 */
	public void setProjectManagerStatus(Integer projectManagerStatus) {
		this.projectManagerStatus = projectManagerStatus;
	}

	public String getMobileLinkPhone() {
		return mobileLinkPhone;
	}

	public void setMobileLinkPhone(String mobileLinkPhone) {
		this.mobileLinkPhone = mobileLinkPhone;
	}

	public String getLinkPhone() {
		return linkPhone;
	}

	public void setLinkPhone(String linkPhone) {
		this.linkPhone = linkPhone;
	}

	public String getElectronicMail() {
		return electronicMail;
	}

	public void setElectronicMail(String electronicMail) {
		this.electronicMail = electronicMail;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Integer getSynergyAccountStatus() {
		return synergyAccountStatus;
	}

	/**
	 * Stores the code as given, like the other setters. A null leaves the flag unset rather than
	 * meaning 0.
	 */
	public void setSynergyAccountStatus(Integer synergyAccountStatus) {
		this.synergyAccountStatus = synergyAccountStatus;
	}

	public Integer getEnableStatus() {
		return enableStatus;
	}

	/**
	 * The codes 1 and 2 listed on the field are not enforced, so 0 or null would be stored as they
	 * are.
	 */
	public void setEnableStatus(Integer enableStatus) {
		this.enableStatus = enableStatus;
	}

	public Long getSourceId() {
		return sourceId;
	}

	/**
	 * sourceId and sourceDetailId are set independently. Keeping the pair pointing at the same
	 * entry and detail line is up to the caller.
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
