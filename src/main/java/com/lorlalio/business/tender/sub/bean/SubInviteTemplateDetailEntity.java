/*
 * Holds one row of ejc_tender_sub_invite_template_detail, a scoring line under an invite, for
 * MyBatis-Plus. Rows nest through parentId and are ordered by rowIndex, while tid and tpid live
 * only in memory for callers that build a tree from the rows.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_tender_sub_invite_template_detail")
public class SubInviteTemplateDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	/* 当前评标主文件id*/
	@TableField(value = "invite_id")
	private Long inviteId;
	/* 评分标准模板主文件id*/
	@TableField(value = "scoring_rubrics")
	private String scoringRubrics;
	/* 评分标准模板从文件id*/
	@TableField(value = "scoring_standards")
	private String scoringStandards;
	/* 分值*/
	@TableField(value = "score_values")
	private Integer scoreValues;
	/* 评分标准*/
	@TableField(value = "memo")
	private String memo;
	/* 权重*/
	@TableField(value = "weight")
	private BigDecimal weight;
	/* 上级主键*/
	@TableField(value = "parent_id")
	private Long parentId;
	/* 排序*/
	@TableField(value = "row_index")
	private String rowIndex;
	/* 评审类型*/
	@TableField(value = "scoring_type")
	private Integer scoringType;
	/* 数据id*/
	@TableField(value = "source_id")
	private Long sourceId;
	/* 来源id*/
	@TableField(value = "source_bill_id")
	private Long sourceBillId;
	/* 树形图标签值*/
	@TableField(exist = false)
	private String tid;
	/* 树形图标签值*/
	@TableField(exist = false)
	private String tpid;

	/**
	 * tid and tpid are marked exist = false, so MyBatis-Plus leaves them out of its generated SQL;
	 * after a load they are null until a caller sets them, and setting them never reaches the
	 * database.
	 */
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

	public Long getInviteId() {
		return inviteId;
	}

	public void setInviteId(Long inviteId) {
		this.inviteId = inviteId;
	}

	/**
	 * Both template references are stored as text rather than numbers, so callers must compare
	 * them as strings.
	 */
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

	/**
	 * Holds whole points only, so a fractional score cannot be stored; weight, by contrast, is a
	 * BigDecimal and keeps exact decimals such as 0.15.
	 */
	public Integer getScoreValues() {
		return scoreValues;
	}

	public void setScoreValues(Integer scoreValues) {
		this.scoreValues = scoreValues;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * rowIndex is a String, so ordering by it is lexical: "10" sorts before "2" unless the values
	 * are padded to equal width.
	 */
	public String getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(String rowIndex) {
		this.rowIndex = rowIndex;
	}

	public Integer getScoringType() {
		return scoringType;
	}

	public void setScoringType(Integer scoringType) {
		this.scoringType = scoringType;
	}

	/**
	 * sourceId and sourceBillId are independent Long columns, and no link between them is enforced
	 * in this class.
	 */
	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public Long getSourceBillId() {
		return sourceBillId;
	}

	public void setSourceBillId(Long sourceBillId) {
		this.sourceBillId = sourceBillId;
	}

}
