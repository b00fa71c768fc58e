/*
 * Lombok data holder that, unlike UserChangeVO, keeps both codes and names on the old side as well
 * as the new. It also carries a turn type and an apply time, and equals and hashCode include
 * BaseVO state.
 */
package com.lorlalio.business.hrm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A regularization bill handed to the HR system: the person's old and new org, dept, post and social security org.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserTurnBaseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String userCode;

    private String tableName;

    /**
     * A free string; this class fixes no set of allowed values.
     */
    private String turnType;

    private Date applyTime;

    private String oldOrgCode;

    private String oldOrgName;

    private String oldDeptCode;

    private String oldDeptName;

    private String oldPostCode;

    private String oldPostName;

    private String oldPostNumCode;

    private String oldPostNumName;

    private String newOrgCode;

    private String newOrgName;

    private String newDeptCode;

    private String newDeptName;

    private String newPostCode;

    private String newPostName;

    private String newPostNumCode;

    private String newPostNumName;

    private String newSocialOrgCode;

    private String newSocialOrgName;
}
