/*
 * Maps one row of table ejc_tender_expert_review_detail through MyBatis-Plus. Besides the review
 * name, type name, content, evaluation id, parent id and leaf flag, it has nine fixed numbered
 * slots, each pairing a review flag with a supplier name. tid and tpid are held only in memory and
 * are not table columns. Every accessor reads or stores its field directly with no checks, so
 * nulls and any flag values pass through unchanged.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 评审结果明细
 */
@TableName("ejc_tender_expert_review_detail")
public class ExpertReviewDetailEntity extends BaseEntity {

	/**
	 * Fixed for Java serialization; changing it breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "review_name")
	private String reviewName;
	@TableField(value = "review_type_name")
	private String reviewTypeName;
	/**
	 * evaluationId and parentId are bare Long ids; nothing in this class checks that they refer to
	 * existing rows.
	 */
	@TableField(value = "evaluation_id")
	private Long evaluationId;
	@TableField(value = "parent_id")
	private Long parentId;
	@TableField(value = "review_content")
	private String reviewContent;
	/**
	 * leafFlag is a boxed Integer, so it may be null, and unboxing it into an int then throws
	 * NullPointerException.
	 */
	@TableField(value = "leaf_flag")
	private Integer leafFlag;
	/**
	 * The slots are numbered from 1 to 9 and each number ties a flag to a supplier name of the
	 * same number: the supplier in slot 3 uses reviewFlag3 and supplierName3. So one row records
	 * at most nine suppliers, and a tenth slot would need a new column, field and accessor pair.
	 */
	@TableField(value = "review_flag1")
	private Integer reviewFlag1;
	@TableField(value = "supplier_name1")
	private String supplierName1;
	@TableField(value = "review_flag2")
	private Integer reviewFlag2;
	@TableField(value = "supplier_name2")
	private String supplierName2;
	@TableField(value = "review_flag3")
	private Integer reviewFlag3;
	@TableField(value = "supplier_name3")
	private String supplierName3;
	@TableField(value = "review_flag4")
	private Integer reviewFlag4;
	@TableField(value = "supplier_name4")
	private String supplierName4;
	@TableField(value = "review_flag5")
	private Integer reviewFlag5;
	@TableField(value = "supplier_name5")
	private String supplierName5;
	@TableField(value = "review_flag6")
	private Integer reviewFlag6;
	@TableField(value = "supplier_name6")
	private String supplierName6;
	@TableField(value = "review_flag7")
	private Integer reviewFlag7;
	@TableField(value = "supplier_name7")
	private String supplierName7;
	@TableField(value = "review_flag8")
	private Integer reviewFlag8;
	@TableField(value = "supplier_name8")
	private String supplierName8;
	@TableField(value = "review_flag9")
	private Integer reviewFlag9;
	@TableField(value = "supplier_name9")
	private String supplierName9;

	/**
	 * exist = false keeps tid out of the SQL that MyBatis-Plus builds, so it is null on a loaded
	 * row and is not saved when the row is written; tpid below is handled the same way.
	 */
	@TableField(exist = false)
	private String tid;
	@TableField(exist = false)
	private String tpid;

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTpid() {
		return tpid;
	}

	public void setTpid(String tpid) {
		this.tpid = tpid;
	}

	/**
	 * Each numbered accessor touches only its own slot; setting reviewFlag1 does not change
	 * supplierName1 or any other slot.
	 */
	public Integer getReviewFlag1() {
		return reviewFlag1;
	}

	public void setReviewFlag1(Integer reviewFlag1) {
		this.reviewFlag1 = reviewFlag1;
	}

	public String getSupplierName1() {
		return supplierName1;
	}

	public void setSupplierName1(String supplierName1) {
		this.supplierName1 = supplierName1;
	}

	public Integer getReviewFlag2() {
		return reviewFlag2;
	}

	public void setReviewFlag2(Integer reviewFlag2) {
		this.reviewFlag2 = reviewFlag2;
	}

	public String getSupplierName2() {
		return supplierName2;
	}

	public void setSupplierName2(String supplierName2) {
		this.supplierName2 = supplierName2;
	}

	public Integer getReviewFlag3() {
		return reviewFlag3;
	}

	public void setReviewFlag3(Integer reviewFlag3) {
		this.reviewFlag3 = reviewFlag3;
	}

	public String getSupplierName3() {
		return supplierName3;
	}

	public void setSupplierName3(String supplierName3) {
		this.supplierName3 = supplierName3;
	}

	public Integer getReviewFlag4() {
		return reviewFlag4;
	}

	public void setReviewFlag4(Integer reviewFlag4) {
		this.reviewFlag4 = reviewFlag4;
	}

	public String getSupplierName4() {
		return supplierName4;
	}

	public void setSupplierName4(String supplierName4) {
		this.supplierName4 = supplierName4;
	}

	public Integer getReviewFlag5() {
		return reviewFlag5;
	}

	public void setReviewFlag5(Integer reviewFlag5) {
		this.reviewFlag5 = reviewFlag5;
	}

	public String getSupplierName5() {
		return supplierName5;
	}

	public void setSupplierName5(String supplierName5) {
		this.supplierName5 = supplierName5;
	}

	public Integer getReviewFlag6() {
		return reviewFlag6;
	}

	public void setReviewFlag6(Integer reviewFlag6) {
		this.reviewFlag6 = reviewFlag6;
	}

	public String getSupplierName6() {
		return supplierName6;
	}

	public void setSupplierName6(String supplierName6) {
		this.supplierName6 = supplierName6;
	}

	public Integer getReviewFlag7() {
		return reviewFlag7;
	}

	public void setReviewFlag7(Integer reviewFlag7) {
		this.reviewFlag7 = reviewFlag7;
	}

	public String getSupplierName7() {
		return supplierName7;
	}

	public void setSupplierName7(String supplierName7) {
		this.supplierName7 = supplierName7;
	}

	public Integer getReviewFlag8() {
		return reviewFlag8;
	}

	public void setReviewFlag8(Integer reviewFlag8) {
		this.reviewFlag8 = reviewFlag8;
	}

	public String getSupplierName8() {
		return supplierName8;
	}

	public void setSupplierName8(String supplierName8) {
		this.supplierName8 = supplierName8;
	}

	public Integer getReviewFlag9() {
		return reviewFlag9;
	}

	/**
	 * Slot 9 is the last one; there is no field for any higher number.
	 */
	public void setReviewFlag9(Integer reviewFlag9) {
		this.reviewFlag9 = reviewFlag9;
	}

	public String getSupplierName9() {
		return supplierName9;
	}

	public void setSupplierName9(String supplierName9) {
		this.supplierName9 = supplierName9;
	}

	/**
	 * reviewName and reviewTypeName are free text and are stored without trimming or validation.
	 */
	public String getReviewName() {
		return reviewName;
	}

	public void setReviewName(String reviewName) {
		this.reviewName = reviewName;
	}

	public String getReviewTypeName() {
		return reviewTypeName;
	}

	public void setReviewTypeName(String reviewTypeName) {
		this.reviewTypeName = reviewTypeName;
	}

	public Long getEvaluationId() {
		return evaluationId;
	}

	public void setEvaluationId(Long evaluationId) {
		this.evaluationId = evaluationId;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getReviewContent() {
		return reviewContent;
	}

	/**
	 * reviewContent is stored as given, so null and empty strings both stay as they are.
	 */
	public void setReviewContent(String reviewContent) {
		this.reviewContent = reviewContent;
	}

	public Integer getLeafFlag() {
		return leafFlag;
	}

	public void setLeafFlag(Integer leafFlag) {
		this.leafFlag = leafFlag;
	}
}
