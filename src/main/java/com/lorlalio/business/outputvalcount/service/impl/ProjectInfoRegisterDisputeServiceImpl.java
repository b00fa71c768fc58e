/*
 * Spring service bean for ProjectInfoRegisterDisputeEntity over ProjectInfoRegisterDisputeMapper,
 * adding nothing to what BaseServiceImpl provides.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.business.outputvalcount.bean.ProjectInfoRegisterDisputeEntity;
import com.lorlalio.business.outputvalcount.mapper.ProjectInfoRegisterDisputeMapper;
import com.lorlalio.business.outputvalcount.service.IProjectInfoRegisterDisputeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as projectInfoRegisterDisputeService, apart from the projectInfoRegisterDispute hook
 * bean.
 */
@Service("projectInfoRegisterDisputeService")
public class ProjectInfoRegisterDisputeServiceImpl extends BaseServiceImpl<ProjectInfoRegisterDisputeMapper, ProjectInfoRegisterDisputeEntity> implements IProjectInfoRegisterDisputeService {
}
