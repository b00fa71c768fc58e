/*
 * Spring service bean for ProjectInfoRegisterCommunicationEntity over
 * ProjectInfoRegisterCommunicationMapper; it declares no members, so every operation is inherited
 * from BaseServiceImpl.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.business.outputvalcount.bean.ProjectInfoRegisterCommunicationEntity;
import com.lorlalio.business.outputvalcount.mapper.ProjectInfoRegisterCommunicationMapper;
import com.lorlalio.business.outputvalcount.service.IProjectInfoRegisterCommunicationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Its bean name differs from the projectInfoRegisterCommunication hook bean only by the Service
 * suffix.
 */
@Service("projectInfoRegisterCommunicationService")
public class ProjectInfoRegisterCommunicationServiceImpl extends BaseServiceImpl<ProjectInfoRegisterCommunicationMapper, ProjectInfoRegisterCommunicationEntity> implements IProjectInfoRegisterCommunicationService {
}
