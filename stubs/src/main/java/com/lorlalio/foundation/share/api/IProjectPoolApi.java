package com.lorlalio.foundation.share.api;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's project pool query service (the platform itself is not part of this
 * program): answered in-process from the table ejc_share_project_pool_set.
 */
public interface IProjectPoolApi {

    /** The pool entries (ProjectPoolSetVO) of the project with the id. */
    CommonResponse<JSONArray> queryProjectPoolById(Long projectId);

    /** The pool entries of the projects with the ids (those that exist), as JSON objects. */
    CommonResponse<JSONArray> queryProjectByIds(java.util.List<Long> projectIds);
}
