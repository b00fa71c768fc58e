package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A part-time job of the person of a user change bill (job state "1" ends it).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_hrm_user_change_job_detail")
public class UserChangeJobDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String userCode;

    private String userNum;

    private String jobState;
}
