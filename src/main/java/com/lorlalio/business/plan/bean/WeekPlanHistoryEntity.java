package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 周计划历史: a week plan (weekId) as it stood before a change was approved.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_week_plan_history")
public class WeekPlanHistoryEntity extends WeekPlanEntity {

    private static final long serialVersionUID = 1L;

    @TableField("week_id")
    private Long weekId;
}
