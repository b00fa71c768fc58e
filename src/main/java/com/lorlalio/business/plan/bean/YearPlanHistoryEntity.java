package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 年计划历史: a year plan (yearId) as it stood before a change was approved.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_year_plan_history")
public class YearPlanHistoryEntity extends YearPlanEntity {

    private static final long serialVersionUID = 1L;

    @TableField("year_id")
    private Long yearId;
}
