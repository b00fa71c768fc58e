/*
 * Maps one row of the ejc_dxcheck_user table to a MyBatis-Plus entity, with each field bound to
 * its column by an explicit @TableField name. Lombok generates the accessors, constructors, equals
 * and hashCode. The row's base columns come from BaseEntity.
 */
package com.lorlalio.business.dxcheck.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * With callSuper = true, equals and hashCode also use BaseEntity's result. The all-args
 * constructor takes only the fields declared here, in declaration order, so inherited fields must
 * be set separately.
 */
@TableName("ejc_dxcheck_user")
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class UserEntity extends BaseEntity {

    /**
     * As a wrapper Integer, it stays null when the column is empty instead of becoming 0.
     */
    @TableField(value = "serial_num")
    private Integer serialNum;

    @TableField(value = "year")
    private String year;

    @TableField(value = "status")
    private String status;

    @TableField(value = "assessment_unit_code")
    private String assessmentUnitCode;

    @TableField(value = "assessment_unit_name")
    private String assessmentUnitName;

    @TableField(value = "assessment_unit_short_name")
    private String assessmentUnitShortName;

    @TableField(value = "assessment_unit_id")
    private Long assessmentUnitId;

    @TableField(value = "assessment_dept_id")
    private Long assessmentDeptId;

    @TableField(value = "assessment_dept_name")
    private String assessmentDeptName;

    @TableField(value = "assessor_job_num")
    private String assessorJobNum;

    @TableField(value = "assessor_name")
    private String assessorName;

    @TableField(value = "assessor_id")
    private Long assessorId;

    @TableField(value = "assessor_phone")
    private String assessorPhone;

    /**
     * Each of the three leader roles is stored as a number, name and phone triple of plain
     * strings, with no link to a user record.
     */
    @TableField(value = "leader_info_department_num")
    private String leaderInfoDepartmentNum;

    @TableField(value = "leader_info_department_name")
    private String leaderInfoDepartmentName;

    @TableField(value = "leader_info_department_phone")
    private String leaderInfoDepartmentPhone;

    @TableField(value = "leader_project_management_num")
    private String leaderProjectManagementNum;

    @TableField(value = "leader_project_management_name")
    private String leaderProjectManagementName;

    @TableField(value = "leader_project_management_phone")
    private String leaderProjectManagementPhone;

    @TableField(value = "leader_unit_response_num")
    private String leaderUnitResponseNum;

    @TableField(value = "leader_unit_response_name")
    private String leaderUnitResponseName;

    @TableField(value = "leader_unit_response_phone")
    private String leaderUnitResponsePhone;

    @TableField(value = "modifier_job_num")
    private String modifierJobNum;

    @TableField(value = "modifier_name")
    private String modifierName;

    @TableField(value = "modifier_phone")
    private String modifierPhone;

    @TableField(value = "modify_time")
    private Date modifyTime;

    /**
     * As a primitive int, this field can never be null and defaults to 0. MyBatis-Plus's null
     * check therefore never skips it on insert or update.
     */
    @TableField(value = "org_type")
    private int OrgType;
}
