/*
 * Maps ejc_zypms_material_master_plan_sub, a detail row whose planId holds its master plan's id.
 */
package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 物资总计划的明细
 */
@Data
@TableName("ejc_zypms_material_master_plan_sub")
public class MaterialMasterPlanSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long planId;
}
