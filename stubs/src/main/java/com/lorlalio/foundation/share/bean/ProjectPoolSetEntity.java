package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's project pool entry: one row a project.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_share_project_pool_set")
public class ProjectPoolSetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_department_id")
    private Long projectDepartmentId;

    /** 成本负责人 (user id, name) */
    @TableField("cost_adapter")
    private Long costAdapter;

    @TableField("cost_adapter_name")
    private String costAdapterName;
    @TableField("area")
    private String area;
    @TableField("area_name")
    private String areaName;
    @TableField("code")
    private String code;
    @TableField("name")
    private String name;
    @TableField("org_id")
    private Long orgId;
    @TableField("project_date")
    private Date projectDate;
    @TableField("project_status")
    private String projectStatus;
    @TableField("parent_project_id")
    private Long parentProjectId;
    @TableField("bill_state")
    private Integer billState;

    private String devType;

    private Long engineeringTypeId;

    private String settleStatus;

    private String shortName;

    private String address;

    private String engineeringType;

    private String sourceId;

    private String budgetVer;

    /** The project's chief accountant (an employee id). */
    private Long chiefAccountantId;

    /** The project manager (an employee). */
    private Long projectManagementId;

    private String projectManagementName;
}
