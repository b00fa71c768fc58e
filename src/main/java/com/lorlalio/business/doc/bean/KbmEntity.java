/*
 * MyBatis-Plus entity bound by @TableName to table ejc_doc_kbm and extending BaseEntity. Each
 * private field maps through @TableField to the named column and is exposed by a matching getter
 * and setter with no logic. Categories, file types and the creating user are each stored as an id
 * together with a name, and the category also carries an inner code. Those names are this row's
 * own columns, so they hold whatever a caller set before saving.
 */
package com.lorlalio.business.doc.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 知识管理
 */
@TableName("ejc_doc_kbm")
public class KbmEntity extends BaseEntity {

	/**
	 * Fixed serialization version. Changing it breaks deserialization of instances written under
	 * the old value.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "org_id")
	private Long orgId;

	@TableField(value = "org_name")
	private String orgName;

	@TableField(value = "category_id")
	private Long categoryId;

	@TableField(value = "category_name")
	private String categoryName;

	@TableField(value = "title")
	private String title;

	@TableField(value = "kbm_describe")
	private String kbmDescribe;

	@TableField(value = "source_type")
	private String sourceType;

	/**
	 * Numeric counters use BigDecimal, so compare them with compareTo. Under equals, 2 and 2.00
	 * differ because their scales are 0 and 2.
	 */
	@TableField(value = "scan_num")
	private BigDecimal scanNum;

	@TableField(value = "collect_num")
	private BigDecimal collectNum;

	/**
	 * billState is the one Integer field; sourceType and embeddingState are kept as free Strings.
	 * Nothing in this class limits any of them to a fixed set of values.
	 */
	@TableField(value = "bill_state")
	private Integer billState;

	/**
	 * Stored beside categoryId and categoryName as a separate column. Setting one of the three
	 * does not update the others.
	 */
	@TableField(value = "category_inner_code")
	private String categoryInnerCode;

	@TableField(value = "file_num")
	private BigDecimal fileNum;

	/**
	 * The creator's name and id are independent fields, and the setters do not keep them
	 * consistent with each other.
	 */
	@TableField(value = "create_user_name")
	private String createUserName;

	@TableField(value = "create_user_id")
	private Long createUserId;

	/**
	 * The file type is another id-plus-name pair. Both must be set by the caller, because neither
	 * is derived from the other here.
	 */
	@TableField(value = "file_type_name")
	private String fileTypeName;

	@TableField(value = "file_type_id")
	private Long fileTypeId;

	/**
	 * Stored as a String with no default in this class, so a new instance has null until set.
	 */
	@TableField(value = "embedding_state")
	private String embeddingState;

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getKbmDescribe() {
		return kbmDescribe;
	}

	public void setKbmDescribe(String kbmDescribe) {
		this.kbmDescribe = kbmDescribe;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public BigDecimal getScanNum() {
		return scanNum;
	}

	public void setScanNum(BigDecimal scanNum) {
		this.scanNum = scanNum;
	}

	public BigDecimal getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(BigDecimal collectNum) {
		this.collectNum = collectNum;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public String getCategoryInnerCode() {
		return categoryInnerCode;
	}

	public void setCategoryInnerCode(String categoryInnerCode) {
		this.categoryInnerCode = categoryInnerCode;
	}

	public BigDecimal getFileNum() {
		return fileNum;
	}

	public void setFileNum(BigDecimal fileNum) {
		this.fileNum = fileNum;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	public Long getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(Long createUserId) {
		this.createUserId = createUserId;
	}

	public String getFileTypeName() {
		return fileTypeName;
	}

	public void setFileTypeName(String fileTypeName) {
		this.fileTypeName = fileTypeName;
	}

	public Long getFileTypeId() {
		return fileTypeId;
	}

	public void setFileTypeId(Long fileTypeId) {
		this.fileTypeId = fileTypeId;
	}

	public String getEmbeddingState() {
		return embeddingState;
	}

	public void setEmbeddingState(String embeddingState) {
		this.embeddingState = embeddingState;
	}
}
