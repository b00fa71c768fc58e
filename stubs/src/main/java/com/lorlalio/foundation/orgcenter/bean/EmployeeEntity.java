package com.lorlalio.foundation.orgcenter.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's employee register: one row an employee, in an org and department
 * of ejc_org_org, signing in as a user of ejc_org_user.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_org_employee")
public class EmployeeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;
    @TableField("name")
    private String name;
    @TableField("user_id")
    private Long userId;
    @TableField("mobile_phone")
    private String mobilePhone;
    @TableField("idcard")
    private String idcard;
    @TableField("sex")
    private Integer sex;
    @TableField("org_id")
    private Long orgId;
    @TableField("dept_id")
    private Long deptId;
    @TableField("post_name")
    private String postName;
    @TableField("source_id")
    private String sourceId;
}
