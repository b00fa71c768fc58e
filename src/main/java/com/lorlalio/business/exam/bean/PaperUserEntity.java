/*
 * Links one user to one paper and holds that user's exam state.
 */
package com.lorlalio.business.exam.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 试卷与参考人员关联
 */
@Data
@TableName("ejc_exam_paper_user")
public class PaperUserEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long userId;

    /**
     * 考试状态：未完成、已完成
     */
    private String examState;
}
