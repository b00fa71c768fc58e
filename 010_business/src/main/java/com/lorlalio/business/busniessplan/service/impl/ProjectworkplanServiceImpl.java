/*
 * Spring service for ProjectworkplanEntity rows that inherits every operation from
 * BaseServiceImpl, typed by ProjectworkplanMapper, and adds no members; it is registered as the
 * bean projectworkplanService.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.ProjectworkplanEntity;
import com.lorlalio.business.busniessplan.mapper.ProjectworkplanMapper;
import com.lorlalio.business.busniessplan.service.IProjectworkplanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectworkplanService")
public class ProjectworkplanServiceImpl extends BaseServiceImpl<ProjectworkplanMapper, ProjectworkplanEntity> implements IProjectworkplanService {
}
