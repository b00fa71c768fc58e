/*
 * Maps one expert's row of an evaluation to ejc_proexpert_expert_evaluation_item, linked back by
 * evaluationId. It carries the expert's identity, twelve monthly scores and stored totals.
 */
package com.lorlalio.business.proexpert.expertEvaluation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A scored item of an evaluation (evaluationId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proexpert_expert_evaluation_item")
public class ExpertEvaluationItemEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField("evaluation_id")
    private Long evaluationId;

    /**
     * treeIndex is a String, so sorting by it orders values as text, not as numbers.
     */
    @TableField("tree_index")
    private String treeIndex;

    @TableField("expert_id")
    private Long expertId;

    @TableField("expert_name")
    private String expertName;

    @TableField("id_card")
    private String idCard;

    @TableField("expert_source")
    private String expertSource;

    /**
     * isInLibrary is a String, the same type as ExpertEntity's inLibrary.
     */
    @TableField("is_in_library")
    private String isInLibrary;

    /**
     * month1 to month12 map one to one onto columns month_1 to month_12. They are separate fields,
     * not an array, so code that handles every month must name all twelve.
     */
    @TableField("month_1")
    private BigDecimal month1;

    @TableField("month_2")
    private BigDecimal month2;

    @TableField("month_3")
    private BigDecimal month3;

    @TableField("month_4")
    private BigDecimal month4;

    @TableField("month_5")
    private BigDecimal month5;

    @TableField("month_6")
    private BigDecimal month6;

    @TableField("month_7")
    private BigDecimal month7;

    @TableField("month_8")
    private BigDecimal month8;

    @TableField("month_9")
    private BigDecimal month9;

    @TableField("month_10")
    private BigDecimal month10;

    @TableField("month_11")
    private BigDecimal month11;

    @TableField("month_12")
    private BigDecimal month12;

    /**
     * Both totals are stored columns: totalEvaluationCount is an Integer and totalDeductionScore a
     * BigDecimal. Nothing here derives them from the monthly values or keeps them in step.
     */
    @TableField("total_evaluation_count")
    private Integer totalEvaluationCount;

    @TableField("total_deduction_score")
    private BigDecimal totalDeductionScore;

    @TableField("evaluation_conclusion")
    private String evaluationConclusion;

}
