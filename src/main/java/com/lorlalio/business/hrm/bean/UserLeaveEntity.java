package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A leave (resignation) bill: the person, its library and its last org, dept and post.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_hrm_user_leave")
public class UserLeaveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String userCode;

    private String tableName;

    private String oldOrgName;

    private String oldDeptName;

    private String oldPostName;

    private String oldPostNumCode;

    private Date lastWorkTime;

    private Date submitTime;
}
