/*
 * Maps rows of ejc_hrm_user_add_experience through MyBatis-Plus: one past job with its start and
 * end times, org, dept and post names and a project remark, tied by pid. Equals and hashCode also
 * cover BaseEntity's fields.
 */
package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A work experience of a new employee's onboarding bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_hrm_user_add_experience")
public class UserExperienceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Date startTime;

    private Date endTime;

    private String experienceOrgName;

    private String experienceDeptName;

    private String experiencePostName;

    private String projectRemark;
}
