package com.lorlalio.foundation.usercenter.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a user of the platform's user centre: one who signs in.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String userCode;
    private String userName;
    private String userMobile;
    private String sex;
    private String sourceId;
    private String qqId;
    /** The org a role is held in (findAllUserByRoleNameList). */
    private Long orgId;
}
