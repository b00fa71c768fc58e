package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 执行计划明细: a node of an execution plan (progressId) with its planned, predicted and actual
 * dates.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_exec_plan_detail")
public class ExecPlanDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("progress_id")
    private Long progressId;

    @TableField("node_level")
    private Integer nodeLevel;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("plan_finish")
    private Date planFinish;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("predict_finish")
    private Date predictFinish;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("actual_start")
    private Date actualStart;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("actual_finish")
    private Date actualFinish;

    /** The plan the node came from (PlanConstant: total, year, month, week plan). */
    @TableField("plan_state")
    private Integer planState;

    /** The id of the plan bill that pushed the node. */
    @TableField("source_id")
    private Long sourceId;

    /** 差异值: days of the predicted finish after the planned one. */
    @TableField("diff_value")
    private BigDecimal diffValue;

    /** The node's light (LightTypeEnum code). */
    @TableField("light_type")
    private Integer lightType;
}
