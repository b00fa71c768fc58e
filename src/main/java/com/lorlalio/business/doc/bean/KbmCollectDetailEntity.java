/*
 * MyBatis-Plus entity for one row of table ejc_doc_kbm_collect_detail. It is a plain bean of
 * annotated fields with getters and setters, and it extends BaseEntity. Each field is bound by
 * @TableField to the column of the given name. Besides collectId and kbmId, it holds the same org,
 * category, title, description, source type and counter columns that KbmEntity declares.
 */
package com.lorlalio.business.doc.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_doc_kbm_collect_detail")
public class KbmCollectDetailEntity extends BaseEntity {

	/**
	 * Fixed at 1L. Changing it makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a Long wrapper rather than a primitive, so an unset link stays null instead of
	 * defaulting to 0.
	 */
	@TableField(value = "collect_id")
	private Long collectId;

	@TableField(value = "kbm_id")
	private Long kbmId;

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
	 * The counters are BigDecimal, so compare them with compareTo, not equals. For example, new
	 * BigDecimal("1") and new BigDecimal("1.0") are not equal under equals because their scales
	 * differ (0 and 1), yet compareTo returns 0.
	 */
	@TableField(value = "scan_num")
	private BigDecimal scanNum;

	@TableField(value = "collect_num")
	private BigDecimal collectNum;

	@TableField(value = "file_num")
	private BigDecimal fileNum;

	/**
	 * The column is declared last among the fields, but its getter and setter come first. Accessor
	 * order says nothing about column order.
	 */
	@TableField(value = "create_user_id")
	private Long createUserId;

	public Long getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(Long createUserId) {
		this.createUserId = createUserId;
	}

	public Long getCollectId() {
		return collectId;
	}

	public void setCollectId(Long collectId) {
		this.collectId = collectId;
	}

	public Long getKbmId() {
		return kbmId;
	}

	public void setKbmId(Long kbmId) {
		this.kbmId = kbmId;
	}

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

	public BigDecimal getFileNum() {
		return fileNum;
	}

	public void setFileNum(BigDecimal fileNum) {
		this.fileNum = fileNum;
	}
}
