/*
 * Registers the Spring service bean projectMaterialAnalyseService for ProjectMaterialAnalyseEntity
 * records. It declares no members, so all behaviour comes from BaseServiceImpl, bound to
 * ProjectMaterialAnalyseMapper.
 */
package com.lorlalio.business.zhht.service.impl;

import com.lorlalio.business.zhht.bean.ProjectMaterialAnalyseEntity;
import com.lorlalio.business.zhht.mapper.ProjectMaterialAnalyseMapper;
import com.lorlalio.business.zhht.service.IProjectMaterialAnalyseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectMaterialAnalyseService")
public class ProjectMaterialAnalyseServiceImpl extends BaseServiceImpl<ProjectMaterialAnalyseMapper, ProjectMaterialAnalyseEntity> implements IProjectMaterialAnalyseService {

}
