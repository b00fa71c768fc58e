/*
 * Service for project sub rows. It adds nothing, so every operation comes from the inherited
 * template bound to its mapper.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.ProjectSubEntity;
import com.lorlalio.business.dc.mapper.ProjectSubMapper;
import com.lorlalio.business.dc.service.IProjectSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectSubService")
public class ProjectSubServiceImpl extends BaseServiceImpl<ProjectSubMapper, ProjectSubEntity> implements IProjectSubService {
}
