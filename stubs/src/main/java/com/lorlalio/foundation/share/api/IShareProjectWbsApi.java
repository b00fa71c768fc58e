package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.vo.ProjectWbsVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's project WBS (share centre; the platform itself is not part of this
 * program): answered in-process from the table ejc_share_project_wbs.
 */
public interface IShareProjectWbsApi {

    /** The node and all nodes below it. */
    CommonResponse<List<ProjectWbsVO>> queryProjectWbsList(Long wbsId);

    /** The nodes of the project. */
    CommonResponse<List<ProjectWbsVO>> queryByProjectId(Long projectId);
}
