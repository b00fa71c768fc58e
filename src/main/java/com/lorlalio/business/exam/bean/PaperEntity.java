/*
 * Maps a paper header in ejc_exam_paper; its questions and examinees are rows of two child tables,
 * held here in lists that the table mapping skips.
 */
package com.lorlalio.business.exam.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷：试题与参考人员在子表中
 */
@Data
@TableName("ejc_exam_paper")
public class PaperEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String paperName;

    private String paperTypeName;

    private Long orgId;

    @TableField(exist = false)
    @SubEntity(serviceName = "paperQuestionsService", pidName = "pid")
    private List<PaperQuestionsEntity> paperQuestionsList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "paperUserService", pidName = "pid")
    private List<PaperUserEntity> paperUserList = new ArrayList<>();
}
