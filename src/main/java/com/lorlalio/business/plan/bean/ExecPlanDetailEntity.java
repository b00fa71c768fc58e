package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.business.plan.vo.ExecPlanDetailVO;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 执行计划明细: a node of an execution plan (progressId), pushed there by a plan (planState,
 * sourceId), with its planned, predicted and actual dates and its progress. A day fill's push and
 * its withdrawal clear the actual and estimated dates, the difference and the finished quantity,
 * so those are written even when empty.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_exec_plan_detail")
public class ExecPlanDetailEntity extends ProgressDetailEntity {

    private static final long serialVersionUID = 1L;

    @TableField("node_level")
    private Integer nodeLevel;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("plan_start")
    private Date planStart;

    /** 计划完成 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("plan_finish")
    private Date planFinish;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("predict_start")
    private Date predictStart;

    /** 预计完成 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("predict_finish")
    private Date predictFinish;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField(value = "estimate_finish", updateStrategy = FieldStrategy.IGNORED)
    private Date estimateFinish;

    /** 实际开始 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField(value = "actual_start", updateStrategy = FieldStrategy.IGNORED)
    private Date actualStart;

    /** 实际完成 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField(value = "actual_finish", updateStrategy = FieldStrategy.IGNORED)
    private Date actualFinish;

    /** The id of the plan bill that pushed the node. */
    @TableField("source_id")
    private Long sourceId;

    /** 差异值: days of the predicted finish after the planned one. */
    @TableField("diff_value")
    private BigDecimal diffValue;

    @TableField(value = "diff_num", updateStrategy = FieldStrategy.IGNORED)
    private BigDecimal diffNum;

    /** The defdoc id of the difference's reason. */
    @TableField(value = "diff_type", updateStrategy = FieldStrategy.IGNORED)
    private Long diffType;

    @TableField(value = "diff_resson", updateStrategy = FieldStrategy.IGNORED)
    private String diffResson;

    /** The node's light (LightTypeEnum code). */
    @TableField("light_type")
    private Integer lightType;

    @TableField(value = "finish_num", updateStrategy = FieldStrategy.IGNORED)
    private BigDecimal finishNum;

    @TableField("finish_state")
    private Integer finishState;

    @TableField("next_plan_num")
    private BigDecimal nextPlanNum;

    @TableField("this_percent_complete")
    private BigDecimal thisPercentComplete;

    @TableField("this_plan_num")
    private BigDecimal thisPlanNum;

    @TableField("this_finish_num")
    private BigDecimal thisFinishNum;

    /** Working days of the plan from start to finish. */
    @TableField("duration")
    private Integer duration;

    @TableField("predict_duration")
    private Integer predictDuration;

    @TableField("plan_num")
    private BigDecimal planNum;

    /** The resources the node needs. */
    @TableField("need_num")
    private BigDecimal needNum;

    public static ExecPlanDetailVO convertEntityToVo(ExecPlanDetailEntity entity) {
        return toVo(entity, ExecPlanDetailVO.class);
    }
}
