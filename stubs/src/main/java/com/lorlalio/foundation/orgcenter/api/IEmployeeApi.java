package com.lorlalio.foundation.orgcenter.api;

import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's employee service (the platform itself is not part of this
 * program): answered in-process from the table ejc_org_employee.
 */
public interface IEmployeeApi {

    CommonResponse<EmployeeVO> getById(Long id);
}
