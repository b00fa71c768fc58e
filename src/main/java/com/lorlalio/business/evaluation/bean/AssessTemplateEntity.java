/*
 * Maps a row of ejc_suppliercn15_assess_template: a template's name, business type and enabled
 * flag, plus its detail items held in memory.
 */
package com.lorlalio.business.evaluation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 考核模板
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_suppliercn15_assess_template")
public class AssessTemplateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Not a column (exist = false); it starts as an empty list rather than null, so reads need no
     * null check.
     */
    @TableField(exist = false)
    private List<AssessTemplateDetailEntity> assessTemplateDetailList = new ArrayList<>();

    @TableField(value = "template_name")
    private String templateName;

    @TableField(value = "business_type")
    private Integer businessType;

    @TableField(value = "enabled")
    private Integer enabled;
}
