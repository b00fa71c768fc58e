/*
 * Maps a row of ejc_tender_expert_record_score_history, with the same nine columns as
 * ExpertRecordScoreEntity under the same field names, so a score row's values can be set onto it
 * one accessor at a time. Nothing in this class links the two tables or decides when a history row
 * is written.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_tender_expert_record_score_history")
public class ExpertRecordScoreHistoryEntity extends BaseEntity {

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
	 * Long here but Integer in ExpertRecordScoreEntity; passing that Integer getter's result to
	 * this setter needs an explicit longValue() or Long.valueOf, because Java will not widen a
	 * boxed Integer to Long. A null Integer has to be checked first, since calling longValue() on
	 * null throws NullPointerException.
	 */
	@TableField(value = "score_values")
	private Long scoreValues;
	@TableField(value = "score")
	private BigDecimal score;
	/**
	 * Boxed like the other numeric fields, so a missing column value stays null instead of
	 * defaulting to zero.
	 */
	@TableField(value = "bill_state")
	private Integer billState;
	@TableField(value = "scoring_template_detail_parent_id")
	private Long scoringTemplateDetailParentId;
	/**
	 * Copied as-is with its scale; BigDecimal.equals treats 0.3 and 0.30 as different, so compare
	 * weights with compareTo.
	 */
	@TableField(value = "weight")
	private BigDecimal weight;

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
	public Long getScoreValues() {
		return scoreValues;
	}

	public void setScoreValues(Long scoreValues) {
		this.scoreValues = scoreValues;
	}
	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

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
}
