package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 月计划历史: a month plan (monthId) as it stood before a change was approved.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_month_plan_history")
public class MonthPlanHistoryEntity extends MonthPlanEntity {

    private static final long serialVersionUID = 1L;

    @TableField("month_id")
    private Long monthId;
}
