/*
 * Maps one row of a master plan through MyBatis-Plus; planId points to its MasterPlanEntity
 * header. That header declares no @SubEntity list, so its rows have to be queried by planId.
 */
package com.lorlalio.business.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 总计划明细: a material row of a project's master plan, with its planned price.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_master_plan_detail")
public class MasterPlanDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("material_id")
    private Long materialId;

    @TableField("price")
    private BigDecimal price;

    @TableField("plan_id")
    private Long planId;

    @TableField("material_code")
    private String materialCode;

    @TableField("material_name")
    private String materialName;

    @TableField("spec")
    private String spec;

    @TableField("unit_name")
    private String unitName;

    @TableField("num")
    private BigDecimal num;
}
