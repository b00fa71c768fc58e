package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 总计划 of a project: on approval it becomes the project's execution plan (sourceId) with its
 * nodes (ejc_zjkjprogress_total_plan_detail, progress_id).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_total_plan")
public class TotalPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    @TableField("start_date")
    private Date startDate;

    @TableField("commit_time")
    private Date commitTime;

    @TableField("approved_time")
    private Date approvedTime;

    /** Days from nine days after the plan's start to its approval. */
    @TableField("finish_flag")
    private Integer finishFlag;

    /** PlanConstant.CHANGE_NO while the plan has no change bill. */
    @TableField("change_status")
    private Integer changeStatus;

    /** The execution plan the plan went into. */
    @TableField("source_id")
    private Long sourceId;
}
