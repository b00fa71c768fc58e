package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 年计划明细历史: a node (yearBid) of a year plan (yearId) as it stood before a change, in its
 * history (progressId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_year_plan_detail_history")
public class YearPlanDetailHistoryEntity extends ProgressDetailEntity {

    private static final long serialVersionUID = 1L;

    @TableField("year_id")
    private Long yearId;

    @TableField("year_bid")
    private Long yearBid;
}
