package com.lorlalio.foundation.permission.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's role-user relation: a user holds a role in an org.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RoleUserRelationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private String userName;
    private Long orgId;
}
