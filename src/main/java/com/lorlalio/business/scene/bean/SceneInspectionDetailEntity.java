/*
 * Maps one scoring line of an inspection to table ejc_scene_inspection_datail through
 * MyBatis-Plus. The line is linked to its parent by inspectionId and to the scored category by
 * scoreTypeId. The class only holds values: scale, score and mixedScore are separate BigDecimal
 * columns, and nothing in this class computes one from the others.
 */
package com.lorlalio.business.scene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_scene_inspection_datail")
public class SceneInspectionDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 主表ID
     */
    @TableField("inspection_id")
    private Long inspectionId;
    /**
     * 检查分项ID
     */
    @TableField("score_type_id")
    private Long scoreTypeId;
    /**
     * 扣分项
     */
    @TableField("score_type_name")
    private String scoreTypeName;
    /**
     * 权重值
     */
    @TableField("scale")
    private BigDecimal scale;
    /**
     * 原始得分
     */
    @TableField("score")
    private BigDecimal score;
    /**
     * 权重得分
     */
    @TableField("mixed_score")
    private BigDecimal mixedScore;
    /**
     * 备注
     */
    @TableField("remarks")
    private String remarks;


    public Long getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    public Long getScoreTypeId() {
        return scoreTypeId;
    }

    public void setScoreTypeId(Long scoreTypeId) {
        this.scoreTypeId = scoreTypeId;
    }

    /**
     * The name is stored as separate text next to scoreTypeId; nothing here keeps the two in step.
     */
    public String getScoreTypeName() {
        return scoreTypeName;
    }

    public void setScoreTypeName(String scoreTypeName) {
        this.scoreTypeName = scoreTypeName;
    }

    /**
     * Stored as given, with no range check on the weight.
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

    /**
     * Set directly by the caller; changing score or scale afterwards does not update this value.
     */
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
