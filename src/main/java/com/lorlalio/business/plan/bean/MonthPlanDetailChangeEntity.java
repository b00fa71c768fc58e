package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 月计划变更明细: a node of a month plan change bill (progressId); monthBid is the plan's node it
 * changes, none for a node the change adds.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_month_plan_detail_change")
public class MonthPlanDetailChangeEntity extends ProgressDetailEntity {

    private static final long serialVersionUID = 1L;

    @TableField("month_bid")
    private Long monthBid;
}
