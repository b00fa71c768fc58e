/*
 * Spring service for ProjectworkplandetailEntity rows that takes every operation from
 * BaseServiceImpl, bound to ProjectworkplandetailMapper, and declares nothing of its own; its bean
 * name is projectworkplandetailService.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.ProjectworkplandetailEntity;
import com.lorlalio.business.busniessplan.mapper.ProjectworkplandetailMapper;
import com.lorlalio.business.busniessplan.service.IProjectworkplandetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectworkplandetailService")
public class ProjectworkplandetailServiceImpl extends BaseServiceImpl<ProjectworkplandetailMapper, ProjectworkplandetailEntity> implements IProjectworkplandetailService {
}
