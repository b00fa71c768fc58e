/*
 * Maps one scored line of ejc_tender_expert_record_score: its record, its scoring-template entry
 * and that entry's parent, rubric and standard text, scoreValues, the given score, a weight and a
 * state. ExpertRecordScoreHistoryEntity maps the same nine columns to another table but types
 * scoreValues as Long instead of Integer, so copying between the two needs a widening conversion
 * one way and a range check the other way.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_tender_expert_record_score")
public class ExpertRecordScoreEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "record_id")
	private Long recordId;
	@TableField(value = "scoring_template_detail_id")
	private Long scoringTemplateDetailId;
	@TableField(value = "scoring_rubrics")
	private String scoringRubrics;
	@TableField(value = "scoring_standards")
	private String scoringStandards;
	/**
	 * Integer here; a value copied from the history table's Long column must fit in 32 bits, or
	 * Math.toIntExact throws, while a plain cast wraps silently, for example 4294967297L becomes
	 * 1.
	 */
	@TableField(value = "score_values")
	private Integer scoreValues;
	/**
	 * score and weight are BigDecimal, so a product such as 8.5 times 0.30 gives exactly 2.550
	 * with no binary rounding; the result's scale is the sum of both scales.
	 */
	@TableField(value = "score")
	private BigDecimal score;
	//状态
	@TableField(value = "bill_state")
	private Integer billState;
	//父级评分模板id
	@TableField(value = "scoring_template_detail_parent_id")
	private Long scoringTemplateDetailParentId;
	//权重
	@TableField(value = "weight")
	private BigDecimal weight;

	public Long getScoringTemplateDetailParentId() {
		return scoringTemplateDetailParentId;
	}

	public void setScoringTemplateDetailParentId(Long scoringTemplateDetailParentId) {
		this.scoringTemplateDetailParentId = scoringTemplateDetailParentId;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public Long getRecordId() {
		return recordId;
	}

	public void setRecordId(Long recordId) {
		this.recordId = recordId;
	}
	public Long getScoringTemplateDetailId() {
		return scoringTemplateDetailId;
	}

	public void setScoringTemplateDetailId(Long scoringTemplateDetailId) {
		this.scoringTemplateDetailId = scoringTemplateDetailId;
	}
	public String getScoringRubrics() {
		return scoringRubrics;
	}

	public void setScoringRubrics(String scoringRubrics) {
		this.scoringRubrics = scoringRubrics;
	}
	public String getScoringStandards() {
		return scoringStandards;
	}

	public void setScoringStandards(String scoringStandards) {
		this.scoringStandards = scoringStandards;
	}
	public Integer getScoreValues() {
		return scoreValues;
	}

	public void setScoreValues(Integer scoreValues) {
		this.scoreValues = scoreValues;
	}
	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}
}
