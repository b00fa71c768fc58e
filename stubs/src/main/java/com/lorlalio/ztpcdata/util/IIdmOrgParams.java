package com.lorlalio.ztpcdata.util;

import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * What the IDM account centre stand-in takes: the user, the employee and the org they enter.
 */
@Data
@AllArgsConstructor
public class IIdmOrgParams {

    private UserVO user;

    private EmployeeVO employee;

    private Long orgId;
}
