/*
 * Maps one row of table ejc_prjexecute_quality_inspection_item through MyBatis-Plus, with each
 * @TableField naming a field's column. A row links to its parent through inspection_id and to a
 * subitem through item_id, and keeps its own name, code and score columns for that subitem. It
 * adds inspected content, a problem level, deducted points and a problem description. Every
 * accessor stores or returns the field as is, with no validation.
 */
package com.lorlalio.business.prjdocs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 质量检查明细
 */
@TableName("ejc_prjexecute_quality_inspection_item")
public class PrjexecuteQualityInspectionItemEntity extends BaseEntity {
    /**
     * Serialization version id; changing it makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

	//父id
	@TableField(value = "inspection_id")
	private Long inspectionId;
	//检查分项ID
	@TableField(value = "item_id")
	private Long itemId;
	//检查分项
	@TableField(value = "item_name")
	private String itemName;
	//分项编码
	@TableField(value = "item_code")
	private String itemCode;

	//分项分数
	@TableField(value = "item_score_value")
	private BigDecimal itemScoreValue;
	//检查内容
	@TableField(value = "assessment_content")
	private String assessmentContent;
	//问题等级
	@TableField(value = "problem_level")
	private String problemLevel;
	//扣分
	@TableField(value = "deduct_point")
	private BigDecimal deductPoint;
	//问题描述
	@TableField(value = "problem_description")
	private String problemDescription;

	public Long getInspectionId() {
		return inspectionId;
	}

	public void setInspectionId(Long inspectionId) {
		this.inspectionId = inspectionId;
	}
	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}
	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
	public BigDecimal getItemScoreValue() {
		return itemScoreValue;
	}

	public void setItemScoreValue(BigDecimal itemScoreValue) {
		// Stored exactly as given; nothing here ties it to deductPoint or limits its range.
		this.itemScoreValue = itemScoreValue;
	}
	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getAssessmentContent() {
		return assessmentContent;
	}

	public void setAssessmentContent(String assessmentContent) {
		this.assessmentContent = assessmentContent;
	}
	public String getProblemLevel() {
		return problemLevel;
	}

	public void setProblemLevel(String problemLevel) {
		// Problem level is free text; no set of allowed values is enforced here.
		this.problemLevel = problemLevel;
	}
	public BigDecimal getDeductPoint() {
		return deductPoint;
	}

	/**
	 * A null deduction is accepted, and calling a BigDecimal method on the returned null throws
	 * NullPointerException.
	 */
	public void setDeductPoint(BigDecimal deductPoint) {
		this.deductPoint = deductPoint;
	}
	public String getProblemDescription() {
		return problemDescription;
	}

	public void setProblemDescription(String problemDescription) {
		this.problemDescription = problemDescription;
	}
}
