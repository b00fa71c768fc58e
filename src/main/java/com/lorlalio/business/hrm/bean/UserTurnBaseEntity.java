/*
 * Maps a row of ejc_hrm_user_turn_base: the person and library table, a turn type and apply time,
 * and the placement before and after as old and new code and name pairs for org, dept, post and
 * post number, plus a new social org and the submit time.
 */
package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A regularization (turn to permanent staff) bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_hrm_user_turn_base")
public class UserTurnBaseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String userCode;

    private String tableName;

    /**
     * Stored as a free String; this class does not check which values are allowed.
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

    private Date submitTime;
}
