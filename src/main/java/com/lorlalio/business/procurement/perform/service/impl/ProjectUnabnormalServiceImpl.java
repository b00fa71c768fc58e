/*
 * Spring service bean registered as projectUnabnormalService. It has no code of its own: every
 * operation comes from BaseServiceImpl, typed to ProjectUnabnormalMapper and
 * ProjectUnabnormalEntity.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ProjectUnabnormalEntity;
import com.lorlalio.business.procurement.perform.mapper.ProjectUnabnormalMapper;
import com.lorlalio.business.procurement.perform.service.IProjectUnabnormalService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectUnabnormalService")
public class ProjectUnabnormalServiceImpl extends BaseServiceImpl<ProjectUnabnormalMapper, ProjectUnabnormalEntity> implements IProjectUnabnormalService {
}
