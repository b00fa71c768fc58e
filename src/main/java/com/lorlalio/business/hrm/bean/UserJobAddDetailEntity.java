package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A person's new part-time job of a job add bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_hrm_user_job_add_detail")
public class UserJobAddDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String userCode;
}
