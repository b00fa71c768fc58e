/*
 * Maps a question in ejc_exam_questions with its score, answer, source paper, mode, tag and post.
 * Its options are kept in a child list that the table mapping skips.
 */
package com.lorlalio.business.exam.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 试题：选项在子表中
 */
@Data
@TableName("ejc_exam_questions")
public class QuestionsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long offerPaperId;

    private String offerPaperName;

    /**
     * 题目板块（QuestionsModeEntity）
     */
    private Long modeId;

    private String categoryName;

    private String questionName;

    private String questionType;

    /**
     * BigDecimal keeps the score exact, unlike a floating-point type.
     */
    private BigDecimal questionScore;

    private String answer;

    /**
     * 答案选项的id，逗号分隔；简答题为答案本身
     */
    private String answerOptionIds;

    private Integer questionState;

    /**
     * 题目标签
     */
    private String questionService;

    /**
     * 题目岗位
     */
    private Long questionPost;

    private Long orgId;

    private String orgName;

    /**
     * Options are read and saved through the questionsOptionService bean, and each option points
     * back here by pid; exist = false keeps this list out of the question's columns.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "questionsOptionService", pidName = "pid")
    private List<QuestionsOptionEntity> questionsOptionList = new ArrayList<>();
}
