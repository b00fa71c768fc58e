package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 年计划变更明细: a node of a year plan change bill (progressId); yearBid is the plan's node it
 * changes, none for a node the change adds.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_year_plan_detail_change")
public class YearPlanDetailChangeEntity extends ProgressDetailEntity {

    private static final long serialVersionUID = 1L;

    @TableField("year_bid")
    private Long yearBid;
}
