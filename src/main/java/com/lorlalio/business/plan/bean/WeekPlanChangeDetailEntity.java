package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 周计划变更明细: a node of a week plan change bill (progressId); weekBid is the plan's node it
 * changes, none for a node the change adds.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_week_plan_change_detail")
public class WeekPlanChangeDetailEntity extends ProgressDetailEntity {

    private static final long serialVersionUID = 1L;

    @TableField("week_bid")
    private Long weekBid;
}
