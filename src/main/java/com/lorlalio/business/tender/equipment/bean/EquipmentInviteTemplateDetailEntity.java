/*
 * Maps one row of ejc_tender_equipment_invite_template_detail, a scoring-template line for an
 * equipment purchase invite. Lines form a tree through parentId, and scoringType separates scoring
 * items, explanations and text or image areas. tid and tpid are marked exist = false, so they map
 * to no column and live only on in-memory objects. Their comments describe them as a temporary id
 * and an upper-level id for linking a line to its parent. The accessors do plain field reads and
 * writes.
 */
package com.lorlalio.business.tender.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @ClassName: EquipmentInviteTemplateDetailEntity
 * @Description: 设备采购-招标信息-评分模板明细
 */
@TableName("ejc_tender_equipment_invite_template_detail")
public class EquipmentInviteTemplateDetailEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;

	//招标id
	@TableField(value = "invite_id")
	private Long inviteId;
	//评分项目
	@TableField(value = "scoring_rubrics")
	private String scoringRubrics;
	//评分标准
	@TableField(value = "scoring_standards")
	private String scoringStandards;
	//评分值
	@TableField(value = "score_values")
	private Integer scoreValues;
	//备注
	@TableField(value = "memo")
	private String memo;
	//权重占比
	@TableField(value = "weight")
	private BigDecimal weight;
	//上级
	@TableField(value = "parent_id")
	private Long parentId;
	//行号
	@TableField(value = "row_index")
	private String rowIndex;
	//评分类型 0评分项 1评分说明 2文本域/图片域
	@TableField(value = "scoring_type")
	private Integer scoringType;
	//来源id(字典)
	@TableField(value = "source_id")
	private Long sourceId;
	//来源单据id
	@TableField(value = "source_bill_id")
	private Long sourceBillId;
	//临时id 用于关联上层id
	@TableField(exist = false)
	private String tid;
	//上层id
	@TableField(exist = false)
	private String tpid;

	//临时id 用于关联上层id
	public String getTid() {
		// Because tid is not persisted, this getter returns null on any entity loaded from the
		// table unless the caller sets it first.
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}
	//上层id
	public String getTpid() {
		// Like tid, tpid is never stored, so it is null after a read from the table.
		return tpid;
	}

	public void setTpid(String tpid) {
		this.tpid = tpid;
	}
	//招标id
	public Long getInviteId() {
		return inviteId;
	}

	public void setInviteId(Long inviteId) {
		this.inviteId = inviteId;
	}
	//评分项目
	public String getScoringRubrics() {
		return scoringRubrics;
	}

	public void setScoringRubrics(String scoringRubrics) {
		this.scoringRubrics = scoringRubrics;
	}
	//评分标准
	public String getScoringStandards() {
		return scoringStandards;
	}

	public void setScoringStandards(String scoringStandards) {
		this.scoringStandards = scoringStandards;
	}
	//评分值
	public Integer getScoreValues() {
		return scoreValues;
	}

	public void setScoreValues(Integer scoreValues) {
		this.scoreValues = scoreValues;
	}
	//备注
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	//权重占比
	public BigDecimal getWeight() {
		return weight;
	}

	/**
	 * BigDecimal keeps the weight exact. Nothing here checks that the weights of sibling lines add
	 * up to any total.
	 */
	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}
	//上级
	public Long getParentId() {
		return parentId;
	}

	/**
	 * Holds the stored Long id of the parent row, unlike tpid, which is a String and is never
	 * saved.
	 */
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	//行号
	public String getRowIndex() {
		return rowIndex;
	}

	/**
	 * rowIndex is stored as text, so a plain string sort places "10" before "2".
	 */
	public void setRowIndex(String rowIndex) {
		this.rowIndex = rowIndex;
	}
	//评分类型 0评分项 1评分说明 2文本域/图片域
	public Integer getScoringType() {
		return scoringType;
	}

	/**
	 * No check limits this to 0, 1 or 2, so any Integer, including null, is kept as given.
	 */
	public void setScoringType(Integer scoringType) {
		this.scoringType = scoringType;
	}
	//来源id(字典)
	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}
	//来源单据id
	public Long getSourceBillId() {
		return sourceBillId;
	}

	/**
	 * sourceBillId is a separate column from sourceId, so the two can refer to different records.
	 */
	public void setSourceBillId(Long sourceBillId) {
		this.sourceBillId = sourceBillId;
	}

}
