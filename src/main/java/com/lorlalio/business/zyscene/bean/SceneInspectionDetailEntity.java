/*
 * Persisted inspection detail row, mapped by MyBatis-Plus to table ejc_scene_inspection_datail. It
 * ties a parent inspection (inspectionId) to a scoring category with its scale, score and
 * mixedScore. The three amounts are BigDecimal and are only stored; nothing here computes
 * mixedScore from the others.
 */
package com.lorlalio.business.zyscene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 检查明细实体
 */
@TableName("ejc_scene_inspection_datail")
public class SceneInspectionDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * 主表id
	 */
    @TableField(value = "inspection_id")
	private Long inspectionId;
	/**
	 * 考评分类id
	 */
    @TableField(value = "score_type_id")
	private Long scoreTypeId;
	/**
	 * 考评分类名称
	 */
	@TableField(value = "score_type_name")
	private String scoreTypeName;
	/**
	 * 考评比例
	 */
	@TableField(value = "scale")
	private BigDecimal scale;
	/**
	 * 检查得分
	 */
	@TableField(value = "score")
	private BigDecimal score;
	/**
	 * 考评得分
	 */
	@TableField(value = "mixed_score")
	private BigDecimal mixedScore;

	/**
	 * 备注
	 */
	@TableField(value = "remarks")
	private String remarks;

	public Long getInspectionId() {
		return inspectionId;
	}

	public void setInspectionId(Long inspectionId) {
		this.inspectionId = inspectionId;
	}

	/**
	 * scoreTypeName is stored alongside scoreTypeId and is not looked up from it here, so the two
	 * can disagree if only one is set.
	 */
	public Long getScoreTypeId() {
		return scoreTypeId;
	}

	public void setScoreTypeId(Long scoreTypeId) {
		this.scoreTypeId = scoreTypeId;
	}

	public String getScoreTypeName() {
		return scoreTypeName;
	}

	public void setScoreTypeName(String scoreTypeName) {
		this.scoreTypeName = scoreTypeName;
	}

	/**
	 * BigDecimal keeps exact decimal values. Compare them with compareTo rather than equals,
	 * because equals also checks decimal places, so 1.0 and 1.00 are not equal.
	 */
	public BigDecimal getScale() {
		return scale;
	}

	public void setScale(BigDecimal scale) {
		this.scale = scale;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public BigDecimal getMixedScore() {
		return mixedScore;
	}

	public void setMixedScore(BigDecimal mixedScore) {
		this.mixedScore = mixedScore;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
