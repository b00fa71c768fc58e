package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 年计划 of a project for a year (planYear): its nodes (ejc_zjkjprogress_year_plan_detail,
 * progress_id) go into the project's execution plan (sourceId) on approval; while one stands,
 * the project's total plan cannot be taken back.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_year_plan")
public class YearPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    @TableField("plan_year")
    private Integer planYear;

    @TableField("start_date")
    private Date startDate;

    @TableField("plan_begin_date")
    private Date planBeginDate;

    @TableField("commit_time")
    private Date commitTime;

    @TableField("approved_time")
    private Date approvedTime;

    /** Days from the plan's begin to its approval. */
    @TableField("finish_flag")
    private Integer finishFlag;

    /** PlanConstant.CHANGE_NO while the plan has no change bill. */
    @TableField("change_status")
    private Integer changeStatus;

    /** The version, approval, reason and description of the plan's last approved change. */
    @TableField("change_version")
    private Integer changeVersion;

    @TableField("change_approved_time")
    private Date changeApprovedTime;

    @TableField("change_reason")
    private String changeReason;

    @TableField("change_description")
    private String changeDescription;

    /** The execution plan the plan went into. */
    @TableField("source_id")
    private Long sourceId;
}
