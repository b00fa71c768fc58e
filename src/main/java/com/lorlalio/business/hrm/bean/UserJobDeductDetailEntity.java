package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A part-time job that a job deduct bill ends (job state "1").
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_hrm_user_job_deduct_detail")
public class UserJobDeductDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String userCode;

    private String userNum;

    private String jobState;
}
