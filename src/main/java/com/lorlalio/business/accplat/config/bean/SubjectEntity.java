/*
 * Account subject inside a chart, tied to it by subject_chart_id, with code and name columns.
 */
package com.lorlalio.business.accplat.config.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 会计科目
 */
@Data
@TableName("ejc_accplat_subject")
public class SubjectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "subject_chart_id")
    private Long subjectChartId;

    @TableField(value = "subject_code")
    private String subjectCode;

    @TableField(value = "subject_name")
    private String subjectName;

    /**
     * Auxiliary ids kept as one string column, like influence_ids on SubjectContrastEntity; this
     * class does not parse it.
     */
    @TableField(value = "auxiliary_ids")
    private String auxiliaryIds;
}
