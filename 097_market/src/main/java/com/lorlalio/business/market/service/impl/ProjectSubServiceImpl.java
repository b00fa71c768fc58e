/*
 * Spring service for links between a main project and its sub projects, with generic CRUD
 * inherited from BaseServiceImpl. Its one added method flags links as deleted through a single
 * MyBatis-Plus update.
 */
package com.lorlalio.business.market.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.market.bean.ProjectSubEntity;
import com.lorlalio.business.market.mapper.ProjectSubMapper;
import com.lorlalio.business.market.service.IProjectSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectSubService")
public class ProjectSubServiceImpl extends BaseServiceImpl<ProjectSubMapper, ProjectSubEntity> implements IProjectSubService {
    @Override
    public void delSubById(Long projectId) {
        // Soft-delete every link where the project is either the main or the sub project
        LambdaUpdateWrapper<ProjectSubEntity> wrapper = new LambdaUpdateWrapper<>();
        // Only the dr column is written, set to 1.
        wrapper.set(ProjectSubEntity::getDr, 1);
        // The and(...) wrapper keeps the OR grouped in parentheses, so any condition added to the
        // wrapper cannot bind to one side only.
        wrapper.and(i -> i.eq(ProjectSubEntity::getMainProjectId, projectId).or().eq(ProjectSubEntity::getProjectId, projectId));
        // No entity is passed, so only the set clause applies; the returned result is discarded.
        super.update(wrapper);
    }
}
