/*
 * Maps a 目标成本计划 to ejc_costplan_target_cost, storing only billState and checkDate beyond
 * BaseEntity. Unlike CostClosePlanEntity, it holds no list of detail rows.
 */
package com.lorlalio.business.costplan.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 目标成本计划 of a check date (one a month).
 */
@Data
@TableName("ejc_costplan_target_cost")
public class TargetCostPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Date checkDate;
}
