package com.lorlalio.business.zdsmaterial.plan.control.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资总控计划汇总: one a project; its rows (ControlPlanSumDetailEntity) sum the project's control plans.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_control_plan_sum")
public class ControlPlanSumEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Integer billState;
    /** PlanConstant.CHANGE_NO / CHANGE_ING / CHANGE_OVER, with the latest change bill */
    private Integer changeStatus;
    private Long changeId;
    private Date changeTime;
}
