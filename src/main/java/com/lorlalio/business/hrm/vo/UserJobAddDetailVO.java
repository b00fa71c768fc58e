package com.lorlalio.business.hrm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A person's new part-time job of a job add bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserJobAddDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String userCode;
}
