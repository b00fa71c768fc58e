package com.lorlalio.business.steelstructure.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A control rule of a batch plan (pId) over some of its rows (planIds, comma-separated row ids).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_bat_plan_control")
public class BatPlanControlEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("p_id")
    private Long pId;

    @TableField("plan_ids")
    private String planIds;
}
