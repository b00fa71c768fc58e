package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 月计划明细历史: a node (monthBid) of a month plan (monthId) as it stood before a change, in its
 * history (progressId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_month_plan_detail_history")
public class MonthPlanDetailHistoryEntity extends ProgressDetailEntity {

    private static final long serialVersionUID = 1L;

    @TableField("month_id")
    private Long monthId;

    @TableField("month_bid")
    private Long monthBid;
}
