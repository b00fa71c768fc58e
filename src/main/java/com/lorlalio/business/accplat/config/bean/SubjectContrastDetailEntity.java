/*
 * Detail row under a subject contrast, found through contrast_id, naming one account subject by
 * id, code and name together.
 */
package com.lorlalio.business.accplat.config.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 科目对照-对照明细
 */
@Data
@TableName("ejc_accplat_subject_contrast_detail")
public class SubjectContrastDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "contrast_id")
    private Long contrastId;

    /**
     * Code and name repeat SubjectEntity columns and are not refreshed from it here.
     */
    @TableField(value = "account_subject_id")
    private Long accountSubjectId;

    @TableField(value = "account_subject_code")
    private String accountSubjectCode;

    @TableField(value = "account_subject_name")
    private String accountSubjectName;
}
