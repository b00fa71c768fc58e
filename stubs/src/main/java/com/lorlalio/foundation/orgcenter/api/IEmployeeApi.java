package com.lorlalio.foundation.orgcenter.api;

import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's employee service (the platform itself is not part of this
 * program): answered in-process from the table ejc_org_employee.
 */
public interface IEmployeeApi {

    CommonResponse<EmployeeVO> getById(Long id);

    /** The employee of the user; null data when none. */
    CommonResponse<EmployeeVO> queryEmployeByUserId(Long userId);

    /** The orgs and departments where the user of the tenant holds a job. */
    CommonResponse<List<Long>> getJobOrgIdsByUserId(Long userId, Long tenantId);

    /** The employees of the caller's tenant with any of the names. */
    CommonResponse<List<EmployeeVO>> queryByNames(List<String> names);

    /** The employees whose ERP id (sourceId) is among the given. */
    CommonResponse<List<EmployeeVO>> getAllBySourceIds(List<String> sourceIds);

    /** The employee of the ERP id (sourceId); null data when none. */
    CommonResponse<EmployeeVO> getOneBySourceId(String sourceId);

    /** The employees of the ids. */
    CommonResponse<List<EmployeeVO>> getByIds(List<Long> ids);

    /** The employees of the codes. */
    CommonResponse<List<EmployeeVO>> getAllByEmployeeCodes(List<String> codes);

    /** The employee of the code; null data when none. */
    CommonResponse<EmployeeVO> getByEmpmloyeeCode(String code);
}
