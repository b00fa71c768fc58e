package com.lorlalio.business.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 混凝土需用计划明细: a material row of a concrete demand plan, with what later bills have taken of
 * it (occupyNums) and what is left (surplusNums).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_concrete_plan_detail")
public class ConcretePlanDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("plan_id")
    private Long planId;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_name")
    private String materialName;

    @TableField("nums")
    private BigDecimal nums;

    @TableField("occupy_nums")
    private BigDecimal occupyNums;

    @TableField("surplus_nums")
    private BigDecimal surplusNums;

    @TableField("price")
    private BigDecimal price;
}
