/*
 * Maps ejc_exam_paper_user_answer with no fields and no @Data, so it exposes only what BaseEntity
 * declares.
 */
package com.lorlalio.business.exam.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 用户答题
 */
@TableName("ejc_exam_paper_user_answer")
public class PaperUserAnswerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
