/*
 * Maps one row of ejc_tender_stuff_invite_template_detail, a scoring item of an evaluation
 * template, through MyBatis-Plus. Items belong to a bill through inviteId and form a tree inside
 * the same table, with each row naming its parent's id in parentId. tid and tpid repeat that link
 * as strings but are marked exist = false, so MyBatis-Plus neither selects nor writes them and
 * they live only on the object in memory. The accessors only get and set the fields.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @ClassName： StuffInviteTemplateDetailEntity
 * @Description： 招投标梳理-施工招标-评标模板表体信息
 */
@TableName("ejc_tender_stuff_invite_template_detail")
public class StuffInviteTemplateDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField("invite_id")
    private Long inviteId;
    /**
     * 评分细则
     */
    @TableField("scoring_rubrics")
    private String scoringRubrics;
    /**
     * 评分标准
     */
    @TableField("scoring_standards")
    private String scoringStandards;
    /**
     * 分值
     */
    @TableField("score_values")
    private Integer scoreValues;
    /**
     * 备注
     */
    @TableField("memo")
    private String memo;
    /**
     * 权重
     */
    @TableField("weight")
    private BigDecimal weight;
    /**
     * 上级评分项id
     */
    @TableField("parent_id")
    private Long parentId;
    /**
     * 序号
     */
    @TableField("row_index")
    private String rowIndex;
    /**
     * 评分类型
     */
    @TableField("scoring_type")
    private Integer scoringType;
    /**
     * 来源ID
     */
    @TableField("source_id")
    private Long sourceId;
    /**
     * Maps source_bill_id and, unlike the fields above, has no description; it is stored beside
     * sourceId and neither value is checked here.
     */
    @TableField("source_bill_id")
    private Long sourceBillId;
    /**
     * 非持久化字段：树表上下级关系
     */
    @TableField(exist = false)
    private String tid;
    /**
     * 非持久化字段：树表上下级关系
     */
    @TableField(exist = false)
    private String tpid;

    /**
     * Only callers fill tid and tpid; a row loaded from the database leaves both null because no
     * column backs them.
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Weight uses BigDecimal so a fractional weight such as 0.35 is held exactly, while
     * scoreValues is a whole-number Integer.
     */
    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    /**
     * Holds the id of another row in this same table, and that self-reference is what builds the
     * item tree.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * rowIndex is a String, so any comparison of it is textual: "10" orders before "2".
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
