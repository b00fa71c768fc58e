/*
 * Maps a row of ejc_suppliercn15_assess_scope: an org placed in the assessment scope, with its
 * name and an enabled flag.
 */
package com.lorlalio.business.evaluation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 考核范围设置
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_suppliercn15_assess_scope")
public class AssessScopeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    /**
     * loadHqSummaryData treats a scope as a unit only when this is 1.
     */
    @TableField(value = "enabled")
    private Integer enabled;
}
