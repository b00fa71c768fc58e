package com.lorlalio.foundation.permission.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's roles: one row a role; its users are in ejc_permission_role_user.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_permission_role")
public class RoleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;
    @TableField("name")
    private String name;
}
