/*
 * Spring service for project WBS entities that adds no logic of its own; everything comes from
 * BaseServiceImpl over ProjectWbsMapper, as bean projectWbsService.
 */
package com.lorlalio.business.basedata.service.impl;

import com.lorlalio.business.basedata.bean.ProjectWbsEntity;
import com.lorlalio.business.basedata.mapper.ProjectWbsMapper;
import com.lorlalio.business.basedata.service.IProjectWbsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectWbsService")
public class ProjectWbsServiceImpl extends BaseServiceImpl<ProjectWbsMapper, ProjectWbsEntity> implements IProjectWbsService {
}
