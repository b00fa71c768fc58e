/*
 * Maps one row of the ejc_supplier_sub_change_project_manager table to a plain object through
 * MyBatis-Plus: @TableName binds the class to that table and each @TableField binds a field to the
 * named column. Renaming a Java field therefore leaves the column untouched, while changing a
 * value attribute changes which column is read and written. The class holds no logic of its own,
 * and every method is a getter or setter that reads or stores one field as given, with no null
 * check, trimming or conversion. Its columns and Java types match those of SupplierManagerEntity
 * one for one, except that it carries change_id where that class carries supplier_id, and it has
 * no unmapped supplierSid field.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @ClassName: 项目经理
 * @Description: 项目经理
 */
@TableName("ejc_supplier_sub_change_project_manager")
public class SupplierManagerChangeEntity extends BaseEntity {

	/**
	 * Kept fixed so that serialized instances stay readable when fields are added; changing it
	 * makes deserializing older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Column change_id takes the place of the supplier_id column used in the other project-manager
	 * table, and nothing in this class checks that it is set.
	 */
	@TableField(value = "change_id")
	private Long changeId;

	/**
	 * Held as Integer, so a NULL column reads back as null rather than 0, and code that unboxes it
	 * into an int throws NullPointerException on such rows.
	 */
	@TableField(value = "id_card_type")
	private Integer idCardType;

	@TableField(value = "id_card_id")
	private String idCardId;

	@TableField(value = "project_manager_name")
	private String projectManagerName;

	/**
	 * project_manager_status is an Integer while user_status below is a String, so the two status
	 * columns cannot be compared or copied into each other without conversion.
	 */
	@TableField(value = "project_manager_status")
	private Integer projectManagerStatus;

	@TableField(value = "mobile_link_phone")
	private String mobileLinkPhone;

	@TableField(value = "link_phone")
	private String linkPhone;

	@TableField(value = "electronic_mail")
	private String electronicMail;

	@TableField(value = "address")
	private String address;

	/**
	 * synergy_account_status and enable_status are both Integer codes; which number means what is
	 * decided outside this class, which stores any value it is handed.
	 */
	@TableField(value = "synergy_account_status")
	private Integer synergyAccountStatus;

	@TableField(value = "enable_status")
	private Integer enableStatus;

	/**
	 * source_id and source_detail_id are Long while third_source_id is a String, so a value from
	 * the third column cannot be passed where the first two are expected without parsing.
	 */
	@TableField(value = "source_id")
	private Long sourceId;

	@TableField(value = "source_detail_id")
	private Long sourceDetailId;

	@TableField(value = "tenant")
	private Long tenant;

	@TableField(value = "coordination")
	private String coordination;

	@TableField(value = "third_source_id")
	private String thirdSourceId;

	@TableField(value = "sup_user_id")
	private Long supUserId;

	@TableField(value = "user_group")
	private String userGroup;

	@TableField(value = "user_status")
	private String userStatus;

	/**
	 * The user_certificate_* columns come in related groups: level, region and major each pair an
	 * id with a name, and the file has an id, name and path. Setting one member of a group does
	 * not update the others.
	 */
	@TableField(value = "user_certificate_name")
	private String userCertificateName;

	@TableField(value = "user_certificate_file_id")
	private String userCertificateFileId;

	@TableField(value = "user_certificate_file_name")
	private String userCertificateFileName;

	@TableField(value = "user_certificate_file_path")
	private String userCertificateFilePath;

	/**
	 * The level and region ids are Long while the file and major ids are String, so code that
	 * moves ids between these fields must convert types.
	 */
	@TableField(value = "user_certificate_level_id")
	private Long userCertificateLevelId;

	@TableField(value = "user_certificate_level_name")
	private String userCertificateLevelName;

	@TableField(value = "user_certificate_number")
	private String userCertificateNumber;

	@TableField(value = "user_certificate_region_id")
	private Long userCertificateRegionId;

	@TableField(value = "user_certificate_region")
	private String userCertificateRegion;

	/**
	 * user_certificate_major_s_id and user_certificate_major_id are two separate String columns,
	 * and each setter writes only its own field.
	 */
	@TableField(value = "user_certificate_major_s_id")
	private String userCertificateMajorSId;

	@TableField(value = "user_certificate_major_id")
	private String userCertificateMajorId;

	@TableField(value = "user_certificate_major_name")
	private String userCertificateMajorName;

	/**
	 * The social security certificate keeps only a file id and name, with no path column, unlike
	 * the user certificate above.
	 */
	@TableField(value = "social_security_certificate_file_id")
	private String socialSecurityCertificateFileId;

	@TableField(value = "social_security_certificate_file_name")
	private String socialSecurityCertificateFileName;

	public String getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(String userGroup) {
		this.userGroup = userGroup;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public String getUserCertificateName() {
		return userCertificateName;
	}

	public void setUserCertificateName(String userCertificateName) {
		this.userCertificateName = userCertificateName;
	}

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
	 * Returns null until setChangeId is called or the row is loaded with a change_id value.
	 */
	public Long getChangeId() {
		return changeId;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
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

	public void setSynergyAccountStatus(Integer synergyAccountStatus) {
		this.synergyAccountStatus = synergyAccountStatus;
	}

	/**
	 * Returns the boxed Integer, so callers must handle null before comparing it with a numeric
	 * code.
	 */
	public Integer getEnableStatus() {
		return enableStatus;
	}

	public void setEnableStatus(Integer enableStatus) {
		this.enableStatus = enableStatus;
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

	public Long getTenant() {
		return tenant;
	}

	public void setTenant(Long tenant) {
		this.tenant = tenant;
	}

	public String getCoordination() {
		return coordination;
	}

	public void setCoordination(String coordination) {
		this.coordination = coordination;
	}

	public String getThirdSourceId() {
		return thirdSourceId;
	}

	public void setThirdSourceId(String thirdSourceId) {
		this.thirdSourceId = thirdSourceId;
	}

	/**
	 * Returns the boxed sup_user_id value, which is null whenever the column was NULL or the
	 * setter was never called.
	 */
	public Long getSupUserId() {
		return supUserId;
	}

	public void setSupUserId(Long supUserId) {
		this.supUserId = supUserId;
	}
}
