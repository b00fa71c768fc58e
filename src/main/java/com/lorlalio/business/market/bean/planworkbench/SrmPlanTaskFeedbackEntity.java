/*
 * Maps one feedback entry for a plan task. taskId points at the task, and projectId is stored
 * again on the entry, so feedback can be filtered by project without reading the task row.
 */
package com.lorlalio.business.market.bean.planworkbench;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 计划任务的一次反馈：进度、处理记录、执行状态与操作人
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_market_srm_plan_task_feedback")
public class SrmPlanTaskFeedbackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("task_id")
    private Long taskId;

    @TableField("project_id")
    private Long projectId;

    /**
     * The progress reported with this entry, of the same BigDecimal type as
     * SrmPlanTaskEntity.progress.
     */
    @TableField("progress")
    private BigDecimal progress;

    @TableField("content")
    private String content;

    @TableField("feedback_type")
    private String feedbackType;

    @TableField("execute_status")
    private String executeStatus;

    @TableField("operator_id")
    private Long operatorId;

    @TableField("operator_name")
    private String operatorName;
}
