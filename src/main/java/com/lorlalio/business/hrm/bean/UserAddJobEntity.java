package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A part-time job of a new employee's onboarding bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_hrm_user_add_job")
public class UserAddJobEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
}
