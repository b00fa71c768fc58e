/*
 * Maps ejc_zypms_material_master_plan with the plan's commit user and time and its effective time.
 * Columns follow MyBatis-Plus naming of the fields.
 */
package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;

/**
 * 物资总计划：提交人与提交时间、生效时间
 */
@Data
@TableName("ejc_zypms_material_master_plan")
public class MaterialMasterPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;
}
