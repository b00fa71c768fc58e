/*
 * Maps one plan task row of the plan workbench as a Lombok data class. parentId links tasks into a
 * tree within a project. versionNo is text, like the version number on SrmPlanVersionEntity.
 */
package com.lorlalio.business.market.bean.planworkbench;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 计划工作台的计划任务：所属项目与上级任务、线上（关联功能）或线下任务、负责人、计划起止与工期、进度、任务状态、计划状态与发布版本、最近一次反馈
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_market_srm_plan_task")
public class SrmPlanTaskEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    @TableField("parent_id")
    private Long parentId;

    @TableField("task_name")
    private String taskName;

    @TableField("task_type")
    private String taskType;

    @TableField("related_function_code")
    private String relatedFunctionCode;

    @TableField("owner_id")
    private Long ownerId;

    @TableField("owner_name")
    private String ownerName;

    @TableField("planned_start_date")
    private Date plannedStartDate;

    @TableField("planned_end_date")
    private Date plannedEndDate;

    /**
     * Held apart from the planned dates, so nothing in this entity recomputes it when those dates
     * change.
     */
    @TableField("duration")
    private Integer duration;

    /**
     * A BigDecimal, so fractional progress keeps its exact value. The entity itself sets no range
     * on it.
     */
    @TableField("progress")
    private BigDecimal progress;

    @TableField("task_status")
    private String taskStatus;

    @TableField("plan_status")
    private String planStatus;

    @TableField("version_no")
    private String versionNo;

    /**
     * The newest feedback text and its time are kept on the task row itself, so reading them needs
     * no lookup in the feedback table.
     */
    @TableField("latest_feedback")
    private String latestFeedback;

    @TableField("latest_feedback_time")
    private Date latestFeedbackTime;
}
