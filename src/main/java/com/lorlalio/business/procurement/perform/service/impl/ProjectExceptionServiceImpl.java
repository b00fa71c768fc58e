/*
 * Spring service bean registered as projectExceptionService. It has no code of its own: every
 * operation comes from BaseServiceImpl, typed to ProjectExceptionMapper and
 * ProjectExceptionEntity.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ProjectExceptionEntity;
import com.lorlalio.business.procurement.perform.mapper.ProjectExceptionMapper;
import com.lorlalio.business.procurement.perform.service.IProjectExceptionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectExceptionService")
public class ProjectExceptionServiceImpl extends BaseServiceImpl<ProjectExceptionMapper, ProjectExceptionEntity> implements IProjectExceptionService {
}
