package com.lorlalio.foundation.permission.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's role-user relation: one row a user holding a role in an org.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_permission_role_user")
public class RoleUserEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("role_id")
    private Long roleId;
    @TableField("user_id")
    private Long userId;
    @TableField("user_name")
    private String userName;
    @TableField("org_id")
    private Long orgId;
}
