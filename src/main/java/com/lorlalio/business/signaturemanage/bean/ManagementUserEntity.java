package com.lorlalio.business.signaturemanage.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * 印章使用人: a user who may use a seal of {@link ManagementEntity} (pid); userType "user" for
 * the users of this system.
 */
@Getter
@Setter
@TableName("ejc_signmgr_management_user")
public class ManagementUserEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "pid")
    private Long pid;

    @TableField(value = "user_id")
    private Long userId;

    @TableField(value = "user_name")
    private String userName;

    @TableField(value = "user_type")
    private String userType;
}
