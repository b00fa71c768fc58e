/*
 * Maps one row of table ejc_prjexecute_assessment_item_detail through MyBatis-Plus, with each
 * @TableField naming a field's column. A row carries two separate references, assessment_id and
 * pid. It also holds a text serial number, content, problem level, score and remarks, all passed
 * unchecked through plain accessors.
 */
package com.lorlalio.business.prjdocs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 评定检查项目明细
 */
@TableName("ejc_prjexecute_assessment_item_detail")
public class PrjexecuteAssessmentItemDetailEntity extends BaseEntity {
    /**
     * Serialization version id; changing it makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

	//父ID
	@TableField(value = "assessment_id")
	private Long assessmentId;
	//上级ID
	@TableField(value = "pid")
	private Long pid;
	//序号
	@TableField(value = "serial_number")
	private String serialNumber;
	//检查内容
	@TableField(value = "item_content")
	private String itemContent;
	//问题等级
	@TableField(value = "problem_level")
	private String problemLevel;
	//分值
	@TableField(value = "score_value")
	private BigDecimal scoreValue;
	//备注
	@TableField(value = "remarks")
	private String remarks;

	public Long getAssessmentId() {
		return assessmentId;
	}

	public void setAssessmentId(Long assessmentId) {
		this.assessmentId = assessmentId;
	}
	public Long getPid() {
		return pid;
	}

	/**
	 * pid is held apart from assessment_id; setting one leaves the other untouched, and neither
	 * setter checks that the referenced row exists.
	 */
	public void setPid(Long pid) {
		this.pid = pid;
	}
	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * The serial number is a String, so Java string order puts "10" before "2".
	 */
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public String getItemContent() {
		return itemContent;
	}

	public void setItemContent(String itemContent) {
		this.itemContent = itemContent;
	}
	public String getProblemLevel() {
		return problemLevel;
	}

	public void setProblemLevel(String problemLevel) {
		this.problemLevel = problemLevel;
	}
	public BigDecimal getScoreValue() {
		return scoreValue;
	}

	/**
	 * Stores the BigDecimal exactly as given, with no rounding, scale change or range check.
	 */
	public void setScoreValue(BigDecimal scoreValue) {
		this.scoreValue = scoreValue;
	}
	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
