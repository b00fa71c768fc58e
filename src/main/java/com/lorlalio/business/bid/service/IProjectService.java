package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.ProjectEntity;
import com.lorlalio.business.bid.vo.ProjectVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectService extends IBaseService<ProjectEntity> {

    /**
     * Writes the flags of the project that are set on the VO.
     */
    void updateBidStatus(ProjectVO entity);

    /**
     * Sets the effect flag column (a column name) of the project.
     */
    void updateEffectFlag(Long projectId, String column, Integer effectFlag);
}
