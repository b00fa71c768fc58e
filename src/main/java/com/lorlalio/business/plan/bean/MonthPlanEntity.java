package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 月计划 of a project: its nodes (ejc_zjkjprogress_month_plan_detail, progress_id) go into the
 * project's execution plan (sourceId) on approval, where they carry the plan's id as their
 * sourceId; the fill message (TransferVO) carries it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_month_plan")
public class MonthPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    @TableField("bill_code")
    private String billCode;

    @TableField("name")
    private String name;

    @TableField("plan_month")
    private Date planMonth;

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

    /** The plan's rows, when a caller loads them (the fill queue's message carries them). */
    @TableField(exist = false)
    private List<MonthPlanDetailEntity> allList;
}
