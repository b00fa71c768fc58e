/*
 * Maps one post's mode setting in ejc_exam_questions_mode_post. Here modeId holds several mode ids
 * in one comma-separated String, unlike the single Long modeId of a question.
 */
package com.lorlalio.business.exam.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 岗位的题目板块设置
 */
@Data
@TableName("ejc_exam_questions_mode_post")
public class QuestionsModePostEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long postId;

    /**
     * 板块id，逗号分隔
     */
    private String modeId;

    private Integer billState;
}
