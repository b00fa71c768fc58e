/*
 * MyBatis-Plus entity for one score line of an evaluation record, with one column of table
 * ejc_tender_stuff_record_score per field and everything else inherited from BaseEntity. The
 * controller links each row to its parent record through recordId. It links the row to the scoring
 * template detail it was seeded from through scoringTemplateDetailId.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_tender_stuff_record_score")
public class StuffRecordScoreEntity extends BaseEntity {

    private static final long serialVersionUID=1L;

    /**
     * The controller overwrites this with the parent record's id after saving that record, so any
     * value sent by the client is replaced.
     */
    @TableField(value = "record_id")
    private Long recordId;

    /**
     * Set from the id of the TemplateDetailEntity the line was built from, because the line's own
     * id is cleared when a blank form is prepared.
     */
    @TableField(value = "scoring_template_detail_id")
    private Long scoringTemplateDetailId;

    @TableField(value = "scoring_rubrics")
    private String scoringRubrics;

    @TableField(value = "scoring_standards")
    private String scoringStandards;

    /**
     * This and score are Integer wrappers, so a line with no value holds null rather than 0 and
     * callers must allow for that.
     */
    @TableField(value = "score_values")
    private Integer scoreValues;

    @TableField(value = "score")
    private Integer score;

    @TableField(value = "bill_state")
    private Integer billState;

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

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
