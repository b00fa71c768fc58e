/*
 * Registers the Spring service bean projectMaterialAnalyseDetailService for
 * ProjectMaterialAnalyseDetailEntity records. It adds nothing of its own, so every operation is
 * inherited from BaseServiceImpl, which is typed with ProjectMaterialAnalyseDetailMapper as its
 * mapper.
 */
package com.lorlalio.business.zhht.service.impl;

import com.lorlalio.business.zhht.bean.ProjectMaterialAnalyseDetailEntity;
import com.lorlalio.business.zhht.mapper.ProjectMaterialAnalyseDetailMapper;
import com.lorlalio.business.zhht.service.IProjectMaterialAnalyseDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectMaterialAnalyseDetailService")
public class ProjectMaterialAnalyseDetailServiceImpl extends BaseServiceImpl<ProjectMaterialAnalyseDetailMapper, ProjectMaterialAnalyseDetailEntity> implements IProjectMaterialAnalyseDetailService {

}
