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

    /**
     * Sets the project's status (projectStatus) and settle status (settleStatus, e.g. 8 结算中, 9 已决算) where given;
     * the other statuses are not kept by the stand-in. An error when the project is not in the pool.
     */
    CommonResponse<String> changeProjectStatus(Long projectId, String projectStatus, String constructStatus, String settleStatus,
                                               String finishStatus, String archiveStatus);

    /** The projects of the pool with the ids, with their areas. */
    CommonResponse<List<ProjectPoolDTO>> getProjectListIds(List<Long> projectIds);
}
