/*
 * Maps one row of ejc_tender_rent_invite_template_detail through MyBatis-Plus, binding each
 * persisted field to its column with @TableField. It adds two string fields, tid and tpid, that
 * have no column. Values such as parentId and rowIndex are stored exactly as set. Nothing in the
 * class links rows together, orders them or validates them.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_tender_rent_invite_template_detail")
public class RentInviteTemplateDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "scoring_rubrics")
    private String scoringRubrics;

    @TableField(value = "scoring_standards")
    private String scoringStandards;

    @TableField(value = "score_values")
    private Integer scoreValues;

    @TableField(value = "memo")
    private String memo;

    /**
     * BigDecimal keeps the weight exact in decimal, with no binary floating-point rounding. Use
     * compareTo for comparisons, because equals also compares scale: 2.5 and 2.50 are not equal.
     */
    @TableField(value = "weight")
    private BigDecimal weight;

    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * A String column, so any ordering on it is textual: "10" comes before "9" unless the values
     * are zero-padded.
     */
    @TableField(value = "row_index")
    private String rowIndex;

    @TableField(value = "scoring_type")
    private Integer scoringType;

    @TableField(value = "source_id")
    private Long sourceId;

    @TableField(value = "source_bill_id")
    private Long sourceBillId;
    /**
     * exist = false tells MyBatis-Plus this field has no column, so it is left out of generated
     * insert, update and select SQL. The value lives only on the object and is never filled on an
     * entity loaded by generated queries.
     */
    @TableField(exist = false)
    private String tid;

    /**
     * Likewise excluded from generated SQL by exist = false, so it must be set by hand after
     * loading and is never saved.
     */
    @TableField(exist = false)
    private String tpid;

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
