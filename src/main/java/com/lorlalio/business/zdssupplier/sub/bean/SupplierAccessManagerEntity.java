/*
 * Holds one project-manager record of a second-tier supplier access application. MyBatis-Plus maps
 * the class onto table ejc_supplier_sub_access_project_manager, and binds each field to the column
 * named in its @TableField annotation. accessId ties the row to its access main record. The
 * certificate and social-security fields describe one qualification with its attachments, and the
 * status fields store numeric codes. Every accessor reads or writes its field directly with no
 * checks, so any value, null included, reaches the column exactly as given.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 二级供应商项目经理档案信息
 */
@TableName("ejc_supplier_sub_access_project_manager")
public class SupplierAccessManagerEntity extends BaseEntity {

	/**
	 * Fixes the version id that Java serialization compares when an instance is read back;
	 * changing it makes copies serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 对应二级准入主表id
	 */
	@TableField(value = "access_id")
	private Long accessId;
	/**
	 * 身份证件类型
	 */
	@TableField(value = "id_card_type")
	private Integer idCardType;

	/**
	 * 身份证件
	 */
	@TableField(value = "id_card_id")
	private String idCardId;
	/**
	 * 项目经理姓名
	 */
	@TableField(value = "project_manager_name")
	private String projectManagerName;
	/**
	 * 项目经理状态：0—未开通，1—已开通
	 */
	@TableField(value = "project_manager_status")
	private Integer projectManagerStatus;
	/**
	 * 手机号
	 */
	@TableField(value = "mobile_link_phone")
	private String mobileLinkPhone;

	/**
	 * 联系电话
	 */
	@TableField(value = "link_phone")
	private String linkPhone;
	/**
	 * 电子邮箱
	 */
	@TableField(value = "electronic_mail")
	private String electronicMail;
	/**
	 * 通讯地址
	 */
	@TableField(value = "address")
	private String address;
	/**
	 * 协筑账号状态：0—未开通，1—已开通
	 */
	@TableField(value = "synergy_account_status")
	private Integer synergyAccountStatus;
	/**
	 * 启用状态，0|停用，1|启用，2|草稿
	 */
	@TableField(value = "enable_status")
	private Integer enableStatus;
	/**
	 * 对应erp来源主id
	 */
	@TableField(value = "source_id")
	private Long sourceId;
	/**
	 * 对应erp来源子表项id
	 */
	@TableField(value = "source_detail_id")
	private Long sourceDetailId;

	/**
	 * 所属用户组
	 */
	@TableField(value = "user_group")
	private String userGroup;
	/**
	 * 用户类型-基本账户
	 */
	@TableField(value = "user_status")
	private String userStatus;

	/**
	 * 证书名称
	 */
	@TableField(value = "user_certificate_name")
	private String userCertificateName;

	/**
	 * 证书附件id
	 */
	@TableField(value = "user_certificate_file_id")
	private String userCertificateFileId;
	/**
	 * 证书附件名称
	 */
	@TableField(value = "user_certificate_file_name")
	private String userCertificateFileName;
	/**
	 * 证书附件路径
	 */
	@TableField(value = "user_certificate_file_path")
	private String userCertificateFilePath;
	/**
	 * 证书级别
	 */
	@TableField(value = "user_certificate_level_id")
	private Long userCertificateLevelId;
	/**
	 * 证书级别名称
	 */
	@TableField(value = "user_certificate_level_name")
	private String userCertificateLevelName;
	/**
	 * 证书编号
	 */
	@TableField(value = "user_certificate_number")
	private String userCertificateNumber;
	/**
	 * 发证区域id
	 */
	@TableField(value = "user_certificate_region_id")
	private Long userCertificateRegionId;
	/**
	 * 发证区域
	 */
	@TableField(value = "user_certificate_region")
	private String userCertificateRegion;
	/**
	 * 证书专业sid
	 */
	@TableField(value = "user_certificate_major_s_id")
	private String userCertificateMajorSId;
	/**
	 * 证书专业id
	 */
	@TableField(value = "user_certificate_major_id")
	private String userCertificateMajorId;
	/**
	 * 证书专业名称
	 */
	@TableField(value = "user_certificate_major_name")
	private String userCertificateMajorName;
	/**
	 * 社保证明附件id
	 */
	@TableField(value = "social_security_certificate_file_id")
	private String socialSecurityCertificateFileId;
	/**
	 * 社保证明附件名称
	 */
	@TableField(value = "social_security_certificate_file_name")
	private String socialSecurityCertificateFileName;

	/**
	 * userGroup is free text, so matching a group means comparing Strings exactly, case included;
	 * nothing here looks the value up against a list of groups.
	 */
	public String getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(String userGroup) {
		this.userGroup = userGroup;
	}

	/**
	 * userStatus is a String column while every other status field in this class is an Integer
	 * code, so comparisons against it need string literals rather than numbers.
	 */
	public String getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	/**
	 * Each certificate field is a single scalar, so one row can describe only one certificate's
	 * name, file, level, number, region and major.
	 */
	public String getUserCertificateName() {
		return userCertificateName;
	}

	public void setUserCertificateName(String userCertificateName) {
		this.userCertificateName = userCertificateName;
	}

	/**
	 * The attachment id, name and path are three independent fields that nothing here keeps
	 * consistent, so replacing the attachment means setting all three together.
	 */
	public String getUserCertificateFileId() {
		return userCertificateFileId;
	}

	public void setUserCertificateFileId(String userCertificateFileId) {
		this.userCertificateFileId = userCertificateFileId;
	}

	public String getUserCertificateFileName() {
		return userCertificateFileName;
	}

	public void setUserCertificateFileName(String userCertificateFileName) {
		this.userCertificateFileName = userCertificateFileName;
	}

	public String getUserCertificateFilePath() {
		return userCertificateFilePath;
	}

	public void setUserCertificateFilePath(String userCertificateFilePath) {
		this.userCertificateFilePath = userCertificateFilePath;
	}

	/**
	 * Level and region each come as a Long id plus a String name, and each setter changes only one
	 * half; replacing the level therefore takes both setUserCertificateLevelId and
	 * setUserCertificateLevelName.
	 */
	public Long getUserCertificateLevelId() {
		return userCertificateLevelId;
	}

	public void setUserCertificateLevelId(Long userCertificateLevelId) {
		this.userCertificateLevelId = userCertificateLevelId;
	}

	public String getUserCertificateLevelName() {
		return userCertificateLevelName;
	}

	public void setUserCertificateLevelName(String userCertificateLevelName) {
		this.userCertificateLevelName = userCertificateLevelName;
	}

	public String getUserCertificateNumber() {
		return userCertificateNumber;
	}

	public void setUserCertificateNumber(String userCertificateNumber) {
		this.userCertificateNumber = userCertificateNumber;
	}

	public Long getUserCertificateRegionId() {
		return userCertificateRegionId;
	}

	public void setUserCertificateRegionId(Long userCertificateRegionId) {
		this.userCertificateRegionId = userCertificateRegionId;
	}

	public String getUserCertificateRegion() {
		return userCertificateRegion;
	}

	public void setUserCertificateRegion(String userCertificateRegion) {
		this.userCertificateRegion = userCertificateRegion;
	}

	/**
	 * MajorSId and MajorId are both Strings mapped to the distinct columns
	 * user_certificate_major_s_id and user_certificate_major_id; swapping the two setters would
	 * store each value in the wrong column with no error.
	 */
	public String getUserCertificateMajorSId() {
		return userCertificateMajorSId;
	}

	public void setUserCertificateMajorSId(String userCertificateMajorSId) {
		this.userCertificateMajorSId = userCertificateMajorSId;
	}

	public String getUserCertificateMajorId() {
		return userCertificateMajorId;
	}

	public void setUserCertificateMajorId(String userCertificateMajorId) {
		this.userCertificateMajorId = userCertificateMajorId;
	}

	public String getUserCertificateMajorName() {
		return userCertificateMajorName;
	}

	public void setUserCertificateMajorName(String userCertificateMajorName) {
		this.userCertificateMajorName = userCertificateMajorName;
	}

	/**
	 * The social-security proof keeps only an attachment id and name, with no path field like the
	 * certificate attachment has.
	 */
	public String getSocialSecurityCertificateFileId() {
		return socialSecurityCertificateFileId;
	}

	public void setSocialSecurityCertificateFileId(String socialSecurityCertificateFileId) {
		this.socialSecurityCertificateFileId = socialSecurityCertificateFileId;
	}

	public String getSocialSecurityCertificateFileName() {
		return socialSecurityCertificateFileName;
	}

	public void setSocialSecurityCertificateFileName(String socialSecurityCertificateFileName) {
		this.socialSecurityCertificateFileName = socialSecurityCertificateFileName;
	}

	/**
	 * accessId is the link to the second-tier access main record; a row saved while it is null
	 * belongs to no application.
	 */
	public Long getAccessId() {
		return accessId;
	}

	public void setAccessId(Long accessId) {
		this.accessId = accessId;
	}

	/**
	 * idCardType is an Integer code stored beside the free-text idCardId; this class gives its
	 * values no meaning, and null leaves the document type unknown.
	 */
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

	/**
	 * The field comment gives 0 as not opened and 1 as opened, but the boxed Integer can also be
	 * null. getProjectManagerStatus() == 1 unboxes and throws NullPointerException on null,
	 * whereas Integer.valueOf(1).equals(getProjectManagerStatus()) just returns false.
	 */
	public Integer getProjectManagerStatus() {
		return projectManagerStatus;
	}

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

	/**
	 * synergyAccountStatus uses the same 0/1 coding as projectManagerStatus but is a separate
	 * column, so setting one leaves the other unchanged.
	 */
	public Integer getSynergyAccountStatus() {
		return synergyAccountStatus;
	}

	public void setSynergyAccountStatus(Integer synergyAccountStatus) {
		this.synergyAccountStatus = synergyAccountStatus;
	}

	/**
	 * The field comment documents three states: 0 disabled, 1 enabled and 2 draft. The setter
	 * accepts any Integer, so a value such as 3 is stored unchanged.
	 */
	public Integer getEnableStatus() {
		return enableStatus;
	}

	public void setEnableStatus(Integer enableStatus) {
		this.enableStatus = enableStatus;
	}

	/**
	 * sourceId is a Long here, while the risk entity classes in this package hold source_id as a
	 * String, so copying between them needs an explicit conversion.
	 */
	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * sourceDetailId names a line within the ERP source record identified by sourceId, so the two
	 * values are meaningful only as a pair.
	 */
	public Long getSourceDetailId() {
		return sourceDetailId;
	}

	public void setSourceDetailId(Long sourceDetailId) {
		this.sourceDetailId = sourceDetailId;
	}
}
