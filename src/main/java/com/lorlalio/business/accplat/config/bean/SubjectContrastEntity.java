/*
 * Header for a subject category with a default subject stored as id, code and name; its detail
 * rows are SubjectContrastDetailEntity rows that carry its id.
 */
package com.lorlalio.business.accplat.config.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 科目对照
 */
@Data
@TableName("ejc_accplat_subject_contrast")
public class SubjectContrastEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "subject_category_code")
    private String subjectCategoryCode;

    @TableField(value = "subject_category_name")
    private String subjectCategoryName;

    /**
     * One string holding influence ids; its separator is not set here, so readers must match the
     * format its writers use.
     */
    @TableField(value = "influence_ids")
    private String influenceIds;

    @TableField(value = "default_subject_id")
    private Long defaultSubjectId;

    @TableField(value = "default_subject_code")
    private String defaultSubjectCode;

    @TableField(value = "default_subject_name")
    private String defaultSubjectName;
}
