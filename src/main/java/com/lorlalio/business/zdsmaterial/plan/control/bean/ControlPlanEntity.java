package com.lorlalio.business.zdsmaterial.plan.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资总控计划: a project's control plan (billType 1) or a change of it (2, rule ZDS_MATERIAL_CONTROL_PLAN_CHANGE);
 * its rows are ControlPlanDetailEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_control_plan")
public class ControlPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billType;
    private Integer billState;
    private Long projectId;
    private Long orgId;
    private Long exeOrgId;
    private String exeOrgCode;
    private String exeOrgName;
    /** the rows' category names, comma-joined */
    private String materialTypeNames;
    private Long createUserId;
    private String createUserName;
    /** the material recognition run the rows came from */
    private String curIdentifyId;

    @TableField(exist = false)
    @SubEntity(serviceName = "controlPlanDetailService", pidName = "planId")
    private List<ControlPlanDetailEntity> detailList;
}
