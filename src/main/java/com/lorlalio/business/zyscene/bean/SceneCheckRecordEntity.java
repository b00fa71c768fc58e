/*
 * Persisted check-item rectification record, mapped by MyBatis-Plus to table
 * ejc_scene_check_record, with each field bound to a named column. It links to a check item
 * through checkId and to a parent through pid. It stores who checked, rectified and reviewed,
 * their descriptions, a review result and two image fields. The accessors only read and write
 * fields; no validation or derivation happens here.
 */
package com.lorlalio.business.zyscene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @Description 检查项整改记录信息实体
 */
@TableName("ejc_scene_check_record")
public class SceneCheckRecordEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 检查项id
	 */
    @TableField(value = "check_id")
	private Long checkId;
	/**
	 * pid
	 */
    @TableField(value = "pid")
	private Long pid;
	/**
	 * 操作类型
	 */
	@TableField(value = "operation_type")
	private Integer operationType;

	/**
	 * 操作人
	 */
	@TableField(value = "check_person")
	private String checkPerson;
	/**
	 * 检查项目
	 */
	@TableField(value = "check_item")
	private String checkItem;
	/**
	 * 整改人
	 */
	@TableField(value = "rectification_person")
	private String rectificationPerson;
	/**
	 * 整改描述
	 */
	@TableField(value = "rectification_describe")
	private String rectificationDescribe;
	/**
	 * 审核人
	 */
	@TableField(value = "review_person")
	private String reviewPerson;
	/**
	 * 审核描述
	 */
	@TableField(value = "review_describe")
	private String reviewDescribe;
	/**
	 * 审核结果
	 */
	@TableField(value = "review_result")
	private Integer reviewResult;

	/**
	 * 检查图片
	 */
	@TableField(value = "img_ids")
	private String imgIds;

	/**
	 * 整改图片
	 */
	@TableField(value = "img_url")
	private String imgUrl;

	public Long getCheckId() {
		return checkId;
	}

	public void setCheckId(Long checkId) {
		this.checkId = checkId;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	/**
	 * operationType is an Integer code whose values are not defined in this class; it can be null
	 * because the type is boxed.
	 */
	public Integer getOperationType() {
		return operationType;
	}

	public void setOperationType(Integer operationType) {
		this.operationType = operationType;
	}

	/**
	 * Person fields are stored as strings rather than ids, so this record makes no id link to
	 * another row.
	 */
	public String getCheckPerson() {
		return checkPerson;
	}

	public void setCheckPerson(String checkPerson) {
		this.checkPerson = checkPerson;
	}

	public String getCheckItem() {
		return checkItem;
	}

	public void setCheckItem(String checkItem) {
		this.checkItem = checkItem;
	}

	public String getRectificationPerson() {
		return rectificationPerson;
	}

	public void setRectificationPerson(String rectificationPerson) {
		this.rectificationPerson = rectificationPerson;
	}

	public String getRectificationDescribe() {
		return rectificationDescribe;
	}

	public void setRectificationDescribe(String rectificationDescribe) {
		this.rectificationDescribe = rectificationDescribe;
	}

	public String getReviewPerson() {
		return reviewPerson;
	}

	public void setReviewPerson(String reviewPerson) {
		this.reviewPerson = reviewPerson;
	}

	public String getReviewDescribe() {
		return reviewDescribe;
	}

	public void setReviewDescribe(String reviewDescribe) {
		this.reviewDescribe = reviewDescribe;
	}

	/**
	 * reviewResult is also a boxed Integer code, so callers must handle null before unboxing.
	 */
	public Integer getReviewResult() {
		return reviewResult;
	}

	public void setReviewResult(Integer reviewResult) {
		this.reviewResult = reviewResult;
	}

	/**
	 * Both image fields are plain strings: column img_ids holds check images and img_url holds
	 * rectification images. This class does not parse or check their contents.
	 */
	public String getImgIds() {
		return imgIds;
	}

	public void setImgIds(String imgIds) {
		this.imgIds = imgIds;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
