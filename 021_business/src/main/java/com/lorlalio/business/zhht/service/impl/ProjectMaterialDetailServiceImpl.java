/*
 * Registers the Spring service bean projectMaterialDetailService for ProjectMaterialDetailEntity
 * records. It declares no members, so all behaviour comes from BaseServiceImpl, bound to
 * ProjectMaterialDetailMapper.
 */
package com.lorlalio.business.zhht.service.impl;

import com.lorlalio.business.zhht.bean.ProjectMaterialDetailEntity;
import com.lorlalio.business.zhht.mapper.ProjectMaterialDetailMapper;
import com.lorlalio.business.zhht.service.IProjectMaterialDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectMaterialDetailService")
public class ProjectMaterialDetailServiceImpl extends BaseServiceImpl<ProjectMaterialDetailMapper, ProjectMaterialDetailEntity> implements IProjectMaterialDetailService {

}
