/*
 * Maps one row of a steel material purchase plan. Its owner is a PlanEntity, whose planDetailList
 * names planId as its parent field.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Material row of a steel material purchase plan: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_plan_detail")
public class PlanDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("plan_id")
    private Long planId;

    @TableField("material_id")
    private Long materialId;

    /**
     * The quantity column here is nums, while master plan rows use num. Values moving between the
     * two row types must be mapped by hand, not by same-named properties.
     */
    @TableField("nums")
    private BigDecimal nums;

    @TableField("surplus_nums")
    private BigDecimal surplusNums;
}
