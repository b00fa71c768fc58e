package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.share.vo.dto.ProjectPoolDTO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's project pool (share centre) service (the platform itself is not part
 * of this program): answered in-process from the table ejc_share_project_pool_set.
 */
public interface IProjectSetApi {

    /** The project of the pool with the id. */
    CommonResponse<ProjectPoolSetVO> getProjectId(Long projectId);

    /** The projects of the pool with the ids, with their areas. */
    CommonResponse<List<ProjectPoolDTO>> getProjectListIds(List<Long> projectIds);
}
