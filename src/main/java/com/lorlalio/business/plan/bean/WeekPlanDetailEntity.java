package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 周计划明细: a node of a week plan (progressId); those without a planState are the plan's own
 * and go into the project's execution plan when the plan is approved.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_week_plan_detail")
public class WeekPlanDetailEntity extends ProgressDetailEntity {

    private static final long serialVersionUID = 1L;

    /** The node's children while TreeUtils rebuilds the tree. */
    @TableField(exist = false)
    private List<WeekPlanDetailEntity> children;
}
