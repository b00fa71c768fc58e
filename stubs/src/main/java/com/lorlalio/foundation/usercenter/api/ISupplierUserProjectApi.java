package com.lorlalio.foundation.usercenter.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the user centre's register of the projects a supplier works on (the platform itself
 * is not part of this program): answered in-process from the table ejc_usercenter_supplier_project.
 */
public interface ISupplierUserProjectApi {

    /** The ids of the projects of the user's tenant. */
    CommonResponse<List<Long>> getProjectIdsByUserId(Long userId);

    /** Registers the project, pushed by the outside system sourceSystemId, for the caller's tenant (once). */
    CommonResponse<String> saveSupplierProject(Long projectId, String projectCode, String projectName, Long sourceSystemId);
}
