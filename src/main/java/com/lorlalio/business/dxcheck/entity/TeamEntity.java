/*
 * Maps one row of the ejc_dxcheck_team table through MyBatis-Plus, with Lombok generating the
 * accessors, both constructors, equals and hashCode. Each field names its column explicitly, so
 * renaming a field leaves its column unchanged. Equality and hash code cover the BaseEntity fields
 * as well as the fields here.
 */
package com.lorlalio.business.dxcheck.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.sql.Date;

/**
 * The all-arguments constructor takes only the fields declared in this class, in declaration
 * order, so reordering or inserting a field changes its parameter list for every caller.
 */
@Data
@TableName("ejc_dxcheck_team")
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class TeamEntity extends BaseEntity {

    @TableField(value = "serial_num")
    private Integer serialNum; //序号

    @TableField(value = "assessment_unit_code")
    private String assessmentUnitCode; //考评单位编码

    @TableField(value = "assessment_unit_name")
    private String assessmentUnitName; //考评单位名称

    @TableField(value = "assessor_job_num")
    private String assessorJobNum; //考评人员工号

    @TableField(value = "assessor_name")
    private String assessorName; //考评人员

    /**
     * Each of the three department leaders is stored as a job number and name pair in separate
     * columns.
     */
    @TableField(value = "leader_info_department_num")
    private String leaderInfoDepartmentNum; //组长（信息管理部门）工号

    @TableField(value = "leader_info_department_name")
    private String leaderInfoDepartmentName; //组长（信息管理部门）

    @TableField(value = "leader_project_management_num")
    private String leaderProjectManagementNum; //组长（项目管理部门）工号

    @TableField(value = "leader_project_management_name")
    private String leaderProjectManagementName; //组长（项目管理部门）

    @TableField(value = "leader_unit_response_num")
    private String leaderUnitResponseNum; //组长（项目响应部门）工号

    @TableField(value = "leader_unit_response_name")
    private String leaderUnitResponseName; //组长（项目响应部门）

    @TableField(value = "modifier_job_num")
    private String modifierJobNum; //修改人工号

    @TableField(value = "modifier_name")
    private String modifierName; //修改人

    /**
     * java.sql.Date holds a calendar date, so this column keeps no time of day.
     */
    @TableField(value = "modify_time")
    private Date modifyTime; //修改日期

    /**
     * A primitive int is never null, so a new entity holds 0 here until it is set.
     */
    @TableField(value = "team_type")
    private int teamType; //考核小组类型

    @TableField(value = "team_name")
    private String teamName; //考核小组名称

    @TableField(value = "team_describe")
    private String teamDescribe; //考核小组描述

    /**
     * Several leader ids share one text column as a comma-separated list, so any splitting or
     * joining happens outside this entity.
     */
    @TableField(value = "team_leader_id")
    private String teamLeaderId; //考核小组组长id 逗号分隔

    @TableField(value = "team_leader_name")
    private String teamLeaderName; //考核小组组长名称

}
