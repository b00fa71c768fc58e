/*
 * Maps code, name and subject_chart_id of ejc_accplat_accbook by explicit column names;
 * subjectChartId holds the same kind of chart id as SubjectEntity.
 */
package com.lorlalio.business.accplat.config.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 账簿
 */
@Data
@TableName("ejc_accplat_accbook")
public class AccbookEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "code")
    private String code;

    @TableField(value = "name")
    private String name;

    @TableField(value = "subject_chart_id")
    private Long subjectChartId;
}
