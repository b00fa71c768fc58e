/*
 * Maps one option of a question in ejc_exam_questions_option.
 */
package com.lorlalio.business.exam.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 试题选项
 */
@Data
@TableName("ejc_exam_questions_option")
public class QuestionsOptionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String optionNum;

    private String optionName;

    private String optionType;

    private Integer isAnswer;
}
