package com.lorlalio.ztpcdata.api;

import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the data platform's service of shared master data (the platform itself is not part of
 * this program): answered in-process from the org centre's and file service's tables.
 */
public interface IExternalApi {

    /** The files of a bill in a slot (sourceType), each as its fields. */
    CommonResponse<List<Map<String, Object>>> getAttachmentBySourceIdAndSourceType(Long sourceId, String sourceType);

    /** The employees of the caller's tenant: id, code, name, orgId, deptId, userId. */
    CommonResponse<List<Map<String, Object>>> getMapAllEmployee();

    /**
     * The projects of the caller's tenant (the orgs with a project state): id, code, name, parentId,
     * projectState, and the project department (the project's org) and org above it as
     * project_department_id/_code/_name and org_id/_code/_name.
     */
    CommonResponse<List<Map<String, Object>>> getMapProjLocal();

    /** The departments of the caller's tenant (orgs of type 5): id, code, name, parentId. */
    CommonResponse<List<Map<String, Object>>> queryAllDept();

    /** The orgs of the type in the tree of parentOrgId (itself included), of the project state when given. */
    CommonResponse<List<OrgVO>> getOrgList(Integer orgType, Integer projectState, Long parentOrgId);
}
