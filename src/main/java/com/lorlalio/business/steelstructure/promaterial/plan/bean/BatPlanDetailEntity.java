/*
 * Maps a row of ejc_promaterial_bat_plan_detail holding only orgId and planId besides BaseEntity's
 * columns; @TableField binds each field to its snake_case column.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Row of a batch (bid) plan: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_bat_plan_detail")
public class BatPlanDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("org_id")
    private Long orgId;

    @TableField("plan_id")
    private Long planId;
}
