package com.lorlalio.foundation.orgcenter.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's user register: one row a user who signs in.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_org_user")
public class UserEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("user_code")
    private String userCode;
    @TableField("user_name")
    private String userName;
    @TableField("user_mobile")
    private String userMobile;
    @TableField("sex")
    private String sex;
    @TableField("source_id")
    private String sourceId;
    @TableField("qq_id")
    private String qqId;
}
