/*
 * Generic BaseServiceImpl data service for ProjectInfoRegisterExamineEntity over its mapper,
 * adding nothing beyond the inherited operations.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.business.outputvalcount.bean.ProjectInfoRegisterExamineEntity;
import com.lorlalio.business.outputvalcount.mapper.ProjectInfoRegisterExamineMapper;
import com.lorlalio.business.outputvalcount.service.IProjectInfoRegisterExamineService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name projectInfoRegisterExamineService, distinct from the workflow hook bean
 * projectInfoRegisterExamine.
 */
@Service("projectInfoRegisterExamineService")
public class ProjectInfoRegisterExamineServiceImpl extends BaseServiceImpl<ProjectInfoRegisterExamineMapper, ProjectInfoRegisterExamineEntity> implements IProjectInfoRegisterExamineService {
}
