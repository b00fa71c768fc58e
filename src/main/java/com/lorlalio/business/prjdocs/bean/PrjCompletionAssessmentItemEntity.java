/*
 * Maps one row of table ejc_prjcompletion_assessment_item to an object through MyBatis-Plus.
 * @TableName binds the class to the table, and each @TableField binds a field to the named column,
 * so a Java field can be renamed freely while the column string decides the mapping. Fields are
 * nullable wrappers or Strings behind plain accessors that neither check nor convert values. The
 * row points at its parent only through assessment_id.
 */
package com.lorlalio.business.prjdocs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 竣工验收评估检查明细
 */
@TableName("ejc_prjcompletion_assessment_item")
public class PrjCompletionAssessmentItemEntity extends BaseEntity {
    /**
     * Java serialization compares this number with the one stored in serialized copies, so
     * changing it makes earlier copies unreadable.
     */
    private static final long serialVersionUID = 1L;

	//父id
	@TableField(value = "assessment_id")
	private Long assessmentId;
	//分项ID
	@TableField(value = "item_id")
	private Long itemId;
	//分项名称
	@TableField(value = "item_name")
	private String itemName;
	//分项编码
	@TableField(value = "item_code")
	private String itemCode;
	//分项分值
	@TableField(value = "item_score_value")
	private BigDecimal itemScoreValue;
	//评估标准
	@TableField(value = "assessment_standard")
	private String assessmentStandard;
	//要求达成目标
	@TableField(value = "request_achieve_goal")
	private String requestAchieveGoal;
	//加分
	@TableField(value = "score_bonus")
	private BigDecimal scoreBonus;
	//问题描述
	@TableField(value = "problem_description")
	private String problemDescription;

	public Long getAssessmentId() {
		return assessmentId;
	}

	/**
	 * Accepts any Long, null included; nothing here checks that the parent row exists.
	 */
	public void setAssessmentId(Long assessmentId) {
		this.assessmentId = assessmentId;
	}
	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}
	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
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
		this.itemScoreValue = itemScoreValue;
	}
	public String getAssessmentStandard() {
		return assessmentStandard;
	}

	public void setAssessmentStandard(String assessmentStandard) {
		this.assessmentStandard = assessmentStandard;
	}
	public String getRequestAchieveGoal() {
		return requestAchieveGoal;
	}

	public void setRequestAchieveGoal(String requestAchieveGoal) {
		this.requestAchieveGoal = requestAchieveGoal;
	}
	public BigDecimal getScoreBonus() {
		return scoreBonus;
	}

	/**
	 * Stores the BigDecimal as given, so 2.0 and 2.00 keep different scales: equals calls them
	 * unequal while compareTo returns 0.
	 */
	public void setScoreBonus(BigDecimal scoreBonus) {
		this.scoreBonus = scoreBonus;
	}
	public String getProblemDescription() {
		return problemDescription;
	}

	public void setProblemDescription(String problemDescription) {
		this.problemDescription = problemDescription;
	}
}
