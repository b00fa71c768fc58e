package com.lorlalio.foundation.share.api;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.share.vo.ProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's project pool query service (the platform itself is not part of this
 * program): answered in-process from the table ejc_share_project_pool_set.
 */
public interface IProjectPoolApi {

    /** The pool entries (ProjectPoolSetVO) of the project with the id. */
    CommonResponse<JSONArray> queryProjectPoolById(Long projectId);

    /** The pool entries of the projects with the ids (those that exist), as JSON objects. */
    CommonResponse<JSONArray> queryProjectByIds(java.util.List<Long> projectIds);

    /** The ids of the projects under the project (their parent), with the project itself. */
    CommonResponse<List<Long>> queryProjectIdsByParentProjectId(Long projectId);

    /** The same, typed. */
    CommonResponse<List<ProjectPoolSetVO>> queryProjectsByIds(List<Long> projectIds);

    /** The projects whose org is one of the ids (comma separated), not those of the orgs below them. */
    CommonResponse<List<ProjectVO>> queryProjectsByOrgIdWithoutBelow(String orgIds);

    /**
     * The ids of the projects of the org and of the orgs below it. The range and entry date filters
     * have no columns in the stand-in's table and are not applied.
     */
    CommonResponse<List<Long>> queryProjectIdsByorgId(Long orgId, String projectRange, String dateIn);

    /**
     * The pool entries (ProjectPoolSetVO) of the org and the orgs below it (all when orgId is null), of that
     * project status when given; the entry date filter has no column in the stand-in's table and is not applied.
     */
    CommonResponse<JSONArray> queryProjectPoolList(String projectStatus, String dateIn, Long orgId);

    /** The projects of the tenant with that name and code. */
    CommonResponse<List<ProjectPoolSetVO>> queryProjectListByNameAndCodeAndTenantId(String name, String code, Long tenantId);

    /** The projects of the tenant with the name. */
    CommonResponse<List<ProjectPoolSetVO>> queryProjectListByNameAndTenantId(String name, Long tenantId);

    /** The project with the id; an error when none. */
    CommonResponse<ProjectVO> queryDetailById(Long projectId);

    /** The project with the id; an error when none. */
    CommonResponse<ProjectPoolSetVO> getById(Long projectId);

    /** The pool entries (ProjectPoolSetVO) that match the query's params (field names as columns). */
    CommonResponse<JSONArray> getProjectPoolList(com.lorlalio.framework.core.response.QueryParam param);

    /** The project of that ERP id; null data when none. */
    CommonResponse<ProjectPoolSetVO> getOneBySourceId(String sourceId);

    /** The projects whose ERP id is among the given; an empty list when none. */
    CommonResponse<List<ProjectPoolSetVO>> getAllBySourceIds(List<String> sourceIds);

    /** The project of the code in the caller's tenant; null data when none. */
    CommonResponse<ProjectPoolSetVO> getOneByCode(String code);
}
