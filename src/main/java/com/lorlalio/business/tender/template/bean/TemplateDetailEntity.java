/*
 * Maps one scoring-template detail row of the ejc_tender_scoring_template_detail table. It adds
 * rubric, standard, score, memo and parent template id columns to the fields BaseEntity supplies.
 * The getters and setters pass each value through with no checks.
 */
package com.lorlalio.business.tender.template.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_tender_scoring_template_detail")
public class TemplateDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField("scoring_rubrics")
    private String scoringRubrics;
    @TableField("scoring_standards")
    private String scoringStandards;
    /**
     * A boxed Integer, so an unset score stays null rather than 0.
     */
    @TableField("score_values")
    private Integer scoreValues;
    @TableField("memo")
    private String memo;
    /**
     * Links the row to its parent template; TemplateDetailMapper.selectTemplateList finds detail
     * rows by this column.
     */
    @TableField("template_id")
    private Long templateId;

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

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }
}
