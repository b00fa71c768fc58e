/*
 * Maps a row that the tender cost control keeps for each batch plan row; CostPlanDetailServiceImpl
 * writes planId and builds the plan's rule from the rows that share it.
 */
package com.lorlalio.business.tender.cost.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 招标成本控制的计划行：批量采购计划（planId）交来控制的一行，以其计划行 id 为 id
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_cost_plan_detail")
public class CostPlanDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long planId;
}
