package com.lorlalio.foundation.orgcenter.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for an employee of the platform's org centre: a person of an org and department, with
 * the user he signs in as.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmployeeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private Long userId;
    private String userCode;
    private String userName;
    private String mobilePhone;
    private String idcard;
    private Integer sex;
    private Long orgId;
    private String orgName;
    private Long deptId;
    private String deptName;
    private String postName;
    private String sourceId;
}
