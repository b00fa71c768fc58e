/*
 * Maps one row of table ejc_supplier_sub_history_project_manager onto a mutable MyBatis-Plus bean.
 * Each private field is bound to a column by @TableField and is read or written through a plain
 * getter and setter. No method derives, checks or converts anything, so a getter returns a value
 * exactly as a setter or the mapper put it in. Any rule on codes, formats or required columns must
 * be enforced by whoever fills the bean. Every id-like column (history, change, source, tenant,
 * user) is a Long, the certificate and attachment columns are mostly String, and the status
 * columns mix Integer with one String.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * The table name is fixed here instead of being derived from the class name, so renaming the class
 * keeps the mapping, while a renamed table needs this string changed.
 */
@TableName("ejc_supplier_sub_history_project_manager")
public class SupplierManagerHistoryEntity extends BaseEntity {

	/**
	 * Fixed serialization version: if it is changed, instances serialized under the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "history_id")
	private Long historyId;
	/**
	 * 履历表的person
	 */
	@TableField(value = "change_bid")
	private Long changeBid;
	/**
	 * 履历表的owner
	 */
	@TableField(value = "change_id")
	private Long changeId;

	/**
	 * 证件类型
	 */
	@TableField(value = "id_card_type")
	private Integer idCardType;
	/**
	 * 证件编号
	 */
	@TableField(value = "id_card_id")
	private String idCardId;
	/**
	 * 项目经理名称
	 */
	@TableField(value = "project_manager_name")
	private String projectManagerName;
	/**
	 * 是否项目经理
	 */
	@TableField(value = "project_manager_status")
	private Integer projectManagerStatus;
	/**
	 * 移动联系电话
	 */
	@TableField(value = "mobile_link_phone")
	private String mobileLinkPhone;
	/**
	 * 固定联系电话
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
	 * 是否协同账号
	 */
	@TableField(value = "synergy_account_status")
	private Integer synergyAccountStatus;
	/**
	 * 是否有效
	 */
	@TableField(value = "enable_status")
	private Integer enableStatus;
    /**
     * Source ids are Long in this entity, whereas the risk entities alongside it keep their
     * source_id as String, so values moved between them need converting.
     */
    @TableField(value="source_id")
    private Long sourceId;

    /**
     * source_detail_id sits beside source_id, but nothing in this class requires one to be set
     * when the other is.
     */
    @TableField(value="source_detail_id")
    private Long sourceDetailId;

    /**
     * tenant is held like any other column; this class applies no tenant filtering of its own.
     */
    @TableField(value = "tenant")
    private Long tenant;

	/**
	 * The column name is passed as the annotation's sole value, which has the same effect as
	 * writing value = "coordination".
	 */
	@TableField("coordination")
	private String coordination;
	/**
	 * 第三方id
	 */
	@TableField(value = "third_source_id")
	private String thirdSourceId;
	/**
	 * 用户id
	 */
	@TableField(value = "sup_user_id")
	private Long supUserId;

	/**
	 * These accessors, through setSocialSecurityCertificateFileName, serve fields declared below
	 * them; Java resolves fields regardless of declaration order, so moving either block changes
	 * nothing at runtime.
	 */
	public String getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(String userGroup) {
		this.userGroup = userGroup;
	}

	/**
	 * userStatus is a String, unlike the Integer status fields, so it cannot be compared with them
	 * directly, and null means no value was stored.
	 */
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

	/**
	 * Level and region ids are Long while their names are String; the class keeps each id and name
	 * side by side without checking that they agree.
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
	 * Both major ids are String, not Long like the level and region ids, so lookups keyed by
	 * numeric ids must convert them first.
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
	 * Only the social-security attachment's id and name are kept; unlike the certificate
	 * attachment, there is no path column for it.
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
	 * 用户组
	 */
	@TableField("user_group")
	private String userGroup;
	/**
	 * 用户状态
	 */
	@TableField("user_status")
	private String userStatus;
	/**
	 * 证书名称
	 */
	@TableField("user_certificate_name")
	private String userCertificateName;
	/**
	 * 附件id
	 */
	@TableField("user_certificate_file_id")
	private String userCertificateFileId;
	/**
	 * 附件名称
	 */
	@TableField("user_certificate_file_name")
	private String userCertificateFileName;
	/**
	 * 附件路径
	 */
	@TableField("user_certificate_file_path")
	private String userCertificateFilePath;
	/**
	 * 等级id
	 */
	@TableField("user_certificate_level_id")
	private Long userCertificateLevelId;
	/**
	 * 等级名称
	 */
	@TableField("user_certificate_level_name")
	private String userCertificateLevelName;
	/**
	 * 证书编号
	 */
	@TableField("user_certificate_number")
	private String userCertificateNumber;
	/**
	 * 区域id
	 */
	@TableField("user_certificate_region_id")
	private Long userCertificateRegionId;
	/**
	 * 区域名称
	 */
	@TableField("user_certificate_region")
	private String userCertificateRegion;
	/**
	 * 证书专业大类id
	 */
	@TableField("user_certificate_major_s_id")
	private String userCertificateMajorSId;
	/**
	 * 证书专业id
	 */
	@TableField("user_certificate_major_id")
	private String userCertificateMajorId;
	/**
	 * 证书专业名称
	 */
	@TableField("user_certificate_major_name")
	private String userCertificateMajorName;
	/**
	 * 社保证明
	 */
	@TableField("social_security_certificate_file_id")
	private String socialSecurityCertificateFileId;
	/**
	 * 社保证明名称
	 */
	@TableField("social_security_certificate_file_name")
	private String socialSecurityCertificateFileName;

	public Long getHistoryId() {
		return historyId;
	}

	public void setHistoryId(Long historyId) {
		this.historyId = historyId;
	}

	/**
	 * change_bid and change_id are two separate Long columns; the getters return them as stored,
	 * with null when unset.
	 */
	public Long getChangeBid() {
		return changeBid;
	}

	public void setChangeBid(Long changeBid) {
		this.changeBid = changeBid;
	}

	public Long getChangeId() {
		return changeId;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}

	/**
	 * Returns the coded type as an Integer, or null when unset; this class defines no mapping from
	 * code to meaning, so callers must not assume a range.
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
	 * Same Integer-coded pattern as the other flag columns; auto-unboxing a null result into an
	 * int throws NullPointerException.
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
	 * Integer flag returned as stored; compare with equals, or with intValue after a null check,
	 * because == on Integer values outside the cached range -128 to 127 compares references.
	 */
	public Integer getSynergyAccountStatus() {
		return synergyAccountStatus;
	}

	public void setSynergyAccountStatus(Integer synergyAccountStatus) {
		this.synergyAccountStatus = synergyAccountStatus;
	}

	/**
	 * Returned unchanged; the class never defaults it, so a new bean has enableStatus null until a
	 * setter or the mapper fills it.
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
	 * sup_user_id is a Long while third_source_id just above is a String, so the two cannot stand
	 * in for each other without conversion.
	 */
	public Long getSupUserId() {
		return supUserId;
	}

	public void setSupUserId(Long supUserId) {
		this.supUserId = supUserId;
	}
}
