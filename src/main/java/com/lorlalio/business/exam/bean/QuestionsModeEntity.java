/*
 * Maps a question mode in ejc_exam_questions_mode, with its code, name, tag and state.
 */
package com.lorlalio.business.exam.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 题目板块：innerCode 含上级板块的id
 */
@Data
@TableName("ejc_exam_questions_mode")
public class QuestionsModeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String code;

    private String modeName;

    private String innerCode;

    /**
     * Tag held as a String, the same type as QuestionsEntity's questionService.
     */
    private String questionService;

    private Integer billState;
}
