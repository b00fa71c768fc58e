package com.lorlalio.business.hrm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A part-time job of a user change or job deduct bill: the person, the job's number among the person's jobs and its state ("1" ends it).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserChangeJobDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String userCode;

    private String userNum;

    private String jobState;
}
