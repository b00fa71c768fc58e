package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 周计划变更: a change bill of a week plan (weekId); its nodes
 * (ejc_zjkjprogress_week_plan_change_detail, progress_id) replace the plan's on approval.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_week_plan_change")
public class WeekPlanChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("week_id")
    private Long weekId;

    @TableField("change_version")
    private Integer changeVersion;

    @TableField("change_reason")
    private String changeReason;

    @TableField("change_description")
    private String changeDescription;

    @TableField("approved_time")
    private Date approvedTime;
}
