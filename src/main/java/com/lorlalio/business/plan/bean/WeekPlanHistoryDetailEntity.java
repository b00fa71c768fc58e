package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 周计划明细历史: a node (weekBid) of a week plan (weekId) as it stood before a change, in its
 * history (progressId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_week_plan_history_detail")
public class WeekPlanHistoryDetailEntity extends ProgressDetailEntity {

    private static final long serialVersionUID = 1L;

    @TableField("week_id")
    private Long weekId;

    @TableField("week_bid")
    private Long weekBid;
}
